package com.zalrora.app.java.document;

import com.macrofocus.application.document.Document;
import javax.swing.table.TableModel;

/** A named table, opened as a document of the application. */
public record JavaTreeMapDocument(String name, TableModel dataFrame) implements Document {
}
