/*
 * Turns a spreadsheet's edit URL into its tab-separated export URL and opens that through openURL,
 * keeping the edit URL as the document name.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.window.CPWindow;
import com.macrofocus.common.command.Command;
import javax.swing.JOptionPane;

/** Opens a Google spreadsheet, through its tab-separated export, as a new document. */
public record OpenGoogleSpreadsheetCommand(JavaTreeMapApplication application, CPWindow window) implements Command {

    @Override
    public void execute() {
        String url = JOptionPane.showInputDialog("Google Spreadsheet URL:");
        if (url != null && url.contains("/edit")) {
            open(url);
        }
    }

    void open(String url) {
        // Everything from the first "/edit" on is replaced, so ".../d/KEY/edit#gid=0" becomes
        // ".../d/KEY/export?format=tsv".
        application.openURL(window, url, url.replaceAll("/edit.*", "/export?format=tsv"));
    }
}
