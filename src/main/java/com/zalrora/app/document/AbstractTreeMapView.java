package com.zalrora.app.document;

import com.macrofocus.application.menu.CPMenu;

/** Tree map view of a document, whose File menu the subclasses fill. */
public abstract class AbstractTreeMapView<Component, Document, Row, Column, Value, Color, Font> {

    /**
     * The arguments are not kept; the application passes null for each of them.
     */
    public AbstractTreeMapView(Object dockingFactory, Object factory, Object colorMapFactory, Object algorithmFactory, boolean expertMode, Object properties, Object options) {
    }

    /**
     * showDocument calls this before customizeFileOpen, so the New entries come first in the File
     * menu.
     */
    public abstract void customizeFileNew(CPMenu<Component> fileMenu);

    public abstract void customizeFileOpen(CPMenu<Component> fileMenu);
}
