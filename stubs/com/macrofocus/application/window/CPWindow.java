// Stand-in for the framework's window.
package com.macrofocus.application.window;

public interface CPWindow<Window, Component> {
}
