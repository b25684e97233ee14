// Stand-in for the framework's cross-platform factory.
package com.macrofocus.crossplatform;

public interface CPFactory<Component, Font, Image, Color> {
}
