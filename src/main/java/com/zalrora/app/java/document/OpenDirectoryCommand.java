/*
 * Lets the user pick a directory and walks it recursively, adding one row per regular file: its
 * path relative to that directory and its length in bytes. Directories are filtered out, and a
 * failed walk becomes an OpenDocumentException.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.document.OpenDocumentException;
import com.macrofocus.application.window.CPWindow;
import com.macrofocus.common.command.Command;
import java.io.*;
import java.nio.file.*;
import java.util.stream.Stream;
import javax.swing.JFileChooser;
import javax.swing.table.DefaultTableModel;

/** Opens the list of files under a directory, with their sizes, as a new document. */
public record OpenDirectoryCommand(JavaTreeMapApplication application, CPWindow window) implements Command {

    @Override
    public void execute() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            open(chooser.getSelectedFile());
        }
    }

    void open(File directory) {
        application.openAndShowDocument(window, w -> {
            DefaultTableModel dataFrame = new DefaultTableModel(new Object[]{"Path", "Size"}, 0);
            // Files.walk keeps directory handles open until its stream is closed, hence the try
            // block.
            try (Stream<Path> files = Files.walk(directory.toPath())) {
                // Relativizing data/sub/export against data gives sub/export, written with the
                // platform's separator; File.length() is boxed as a Long.
                files.filter(Files::isRegularFile).forEach(file -> dataFrame.addRow(new Object[]{directory.toPath().relativize(file).toString(), file.toFile().length()}));
            } catch (IOException e) {
                throw new OpenDocumentException("Cannot read " + directory, e);
            }
            return application.createDocument(directory.getPath(), directory.getPath(), directory, dataFrame);
        }, null);
    }
}
