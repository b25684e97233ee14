// Stand-in for the framework's properties.
package com.macrofocus.application.properties;

public interface DocumentBasedApplicationProperties {
}
