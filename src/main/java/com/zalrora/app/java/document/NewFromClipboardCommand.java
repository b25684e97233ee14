/*
 * Builds a new document from the system clipboard. The command reads the clipboard contents and
 * checks them first for an HTML string flavor, then for a plain string flavor. For whichever
 * matches first, it hands the application a DocumentOpener that creates a "clipboard" document
 * from a ClipboardDataSource reading the same clipboard. The application's openAndShowDocument
 * then runs that opener for the window given at construction. If the clipboard is empty or offers
 * neither flavor, the command does nothing.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.document.Document;
import com.macrofocus.application.document.DocumentOpener;
import com.macrofocus.application.document.OpenDocumentException;
import com.macrofocus.application.window.CPWindow;
import com.macrofocus.common.command.AbstractUICommand;
import com.macrofocus.data.source.ClipboardDataSource;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.sql.SQLException;

public class NewFromClipboardCommand<Window> extends AbstractUICommand {

    private final JavaTreeMapApplication<Window, ?, ?, JavaTreeMapDocument> application;

    private final CPWindow window;

    public NewFromClipboardCommand(final JavaTreeMapApplication<Window, ?, ?, JavaTreeMapDocument> application, CPWindow window) {
        super("New from Clipboard");
        this.application = application;
        this.window = window;
    }

    @Override
    public void execute(Object source) {
        final Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A null result means nothing is on the clipboard, so the command returns without opening
        // anything.
        Transferable t = cb.getContents(null);
        if (t == null) {
            return;
        }
        try {
            // This constructor parses the MIME string and loads its representation class, so it
            // can throw ClassNotFoundException, which is rethrown unchecked below.
            DataFlavor htmlFlavor = new DataFlavor("text/html;class=java.lang.String");
            if (t.isDataFlavorSupported(htmlFlavor)) {

                DocumentOpener documentOpener = new DocumentOpener() {
                    @Override
                    public Document openDocument(CPWindow window) throws OpenDocumentException {

                        ClipboardDataSource dataSource = new ClipboardDataSource(cb);
                        // IOException and SQLException from loading are rewrapped as
                        // OpenDocumentException, the only checked exception openDocument declares.
                        try {
                            return application.createDocument("clipboard", "clipboard", dataSource, dataSource.loadDataFrame(null));
                        } catch (IOException e) {
                            throw new OpenDocumentException("Cannot access clipboard", e);
                        } catch (SQLException e) {
                            throw new OpenDocumentException("Cannot access clipboard", e);
                        }
                    }

                };

                application.openAndShowDocument(window, documentOpener, null);

                // Returning here keeps the plain-string branch from opening a second document for
                // the same clipboard contents.
                return;
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        try {
            // Reached only when the HTML flavor is not offered.
            if (!t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                return;
            }

            DocumentOpener documentOpener = new DocumentOpener() {
                @Override
                public Document openDocument(CPWindow window) throws OpenDocumentException {

                    ClipboardDataSource dataSource = new ClipboardDataSource(cb);
                    try {
                        return application.createDocument("clipboard", "clipboard", dataSource, dataSource.loadDataFrame(null));
                    } catch (IOException e) {
                        throw new OpenDocumentException("Cannot access clipboard", e);
                    } catch (SQLException e) {
                        throw new OpenDocumentException("Cannot access clipboard", e);
                    }
                }

            };

            application.openAndShowDocument(window, documentOpener, null);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

}
