// Stand-in for the data library's clipboard source: tab-separated text, first row the names.
package com.macrofocus.data.source;

import java.awt.datatransfer.*;
import java.io.IOException;
import java.sql.SQLException;
import javax.swing.table.DefaultTableModel;

public class ClipboardDataSource {
    private final Clipboard clipboard;

    public ClipboardDataSource(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    public DefaultTableModel loadDataFrame(Object progress) throws IOException, SQLException {
        try {
            String[] lines = ((String) clipboard.getData(DataFlavor.stringFlavor)).split("\r?\n");
            DefaultTableModel dataFrame = new DefaultTableModel(lines[0].split("\t"), 0);
            for (int i = 1; i < lines.length; i++) {
                dataFrame.addRow(lines[i].split("\t"));
            }
            return dataFrame;
        } catch (UnsupportedFlavorException e) {
            throw new IOException(e);
        }
    }
}
