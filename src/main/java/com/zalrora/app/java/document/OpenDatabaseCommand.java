/*
 * Asks for a JDBC URL and a query, runs the query, and copies its column labels and rows into a
 * table model that becomes a document named after the query. An SQLException becomes an
 * OpenDocumentException thrown from the opener handed to openAndShowDocument.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.document.OpenDocumentException;
import com.macrofocus.application.window.CPWindow;
import com.macrofocus.common.command.Command;
import java.sql.*;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/** Opens the result of an SQL query on a JDBC database as a new document. */
public record OpenDatabaseCommand(JavaTreeMapApplication application, CPWindow window) implements Command {

    @Override
    public void execute() {
        String url = JOptionPane.showInputDialog("JDBC URL:");
        // Cancelling the URL dialog gives null and skips the query dialog; an empty answer still
        // goes on and fails at connecting.
        String query = url == null ? null : JOptionPane.showInputDialog("SQL query:");
        if (query != null) {
            open(url, query);
        }
    }

    void open(String url, String query) {
        application.openAndShowDocument(window, w -> {
            try (Connection connection = DriverManager.getConnection(url); ResultSet result = connection.createStatement().executeQuery(query)) {
                // One array holds the labels and then each record in turn; addRow copies it into a
                // new Vector, so later records don't overwrite earlier rows. JDBC columns count
                // from 1, hence column + 1.
                Object[] row = new Object[result.getMetaData().getColumnCount()];
                for (int column = 0; column < row.length; column++) {
                    row[column] = result.getMetaData().getColumnLabel(column + 1);
                }
                DefaultTableModel dataFrame = new DefaultTableModel(row, 0);
                while (result.next()) {
                    for (int column = 0; column < row.length; column++) {
                        row[column] = result.getObject(column + 1);
                    }
                    dataFrame.addRow(row);
                }
                // For "SELECT S FROM T WHERE N = 'b'" the table has the header S and one row
                // holding 2.
                return application.createDocument(query, url, url, dataFrame);
            } catch (SQLException e) {
                throw new OpenDocumentException("Cannot query " + url, e);
            }
        }, null);
    }
}
