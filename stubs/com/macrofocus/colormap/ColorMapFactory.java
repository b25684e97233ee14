// Stand-in for the framework's color map factory.
package com.macrofocus.colormap;

public interface ColorMapFactory<Color> {
}
