/*
 * Runs a Swing tree map application whose documents are tables. main opens one empty window, and
 * openURL reads tab-separated text into a table model that createDocument wraps with its name.
 * Each shown document, or none, gets its own frame with a File menu filled by a view that reaches
 * back to this application, so commands chosen there open further documents and frames.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.document.*;
import com.macrofocus.application.menu.CPMenu;
import com.macrofocus.application.window.CPWindow;
import java.io.*;
import java.net.URL;
import javax.swing.*;
import javax.swing.table.*;

/** Tree map application: a window for each document, each with the File menu. */
public class JavaTreeMapApplication<Window, Component, Icon, D extends JavaTreeMapDocument> extends DocumentBasedApplication<Window, Component, Icon, D> {

    public static void main(String[] args) {
        // Swing components must be built on the event thread; a null document gives a frame titled
        // "Tree Map" with only the menu.
        SwingUtilities.invokeLater(() -> new JavaTreeMapApplication<>().showDocument(null));
    }

    public JavaTreeMapDocument createDocument(String name, String location, Object dataSource, TableModel dataFrame) {
        // Only the name and the table are kept; location and data source are dropped.
        return new JavaTreeMapDocument(name, dataFrame);
    }

    public void openURL(CPWindow window, String name, String url) {
        openAndShowDocument(window, w -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
                // The first line gives the column names. String.split drops trailing empty fields,
                // and DefaultTableModel pads short rows with nulls to the header's width.
                DefaultTableModel dataFrame = new DefaultTableModel(reader.readLine().split("\t"), 0);
                reader.lines().forEach(line -> dataFrame.addRow(line.split("\t")));
                return createDocument(name, url, url, dataFrame);
            } catch (IOException e) {
                throw new OpenDocumentException("Cannot open " + url, e);
            }
        }, null);
    }

    @Override
    protected void showDocument(D document) {
        JFrame frame = new JFrame(document == null ? "Tree Map" : document.name());
        // Returning this application lets the view's menu commands open documents in it.
        JavaTreeMapView view = new JavaTreeMapView(null, null, null, null, false, null) {
            @Override
            public JavaTreeMapApplication getApplication() {
                return JavaTreeMapApplication.this;
            }
        };
        CPMenu fileMenu = new CPMenu("File");
        view.customizeFileNew(fileMenu);
        view.customizeFileOpen(fileMenu);
        frame.setJMenuBar(new JMenuBar());
        frame.getJMenuBar().add(fileMenu);
        if (document != null) {
            frame.add(new JScrollPane(new JTable(document.dataFrame())));
        }
        // Closing a frame disposes only that document's window, not the other frames.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setSize(640, 480);
        frame.setVisible(true);
    }
}
