// Stand-in for the framework's docking factory.
package com.macrofocus.docking;

public interface DockingFactory<Component> {
}
