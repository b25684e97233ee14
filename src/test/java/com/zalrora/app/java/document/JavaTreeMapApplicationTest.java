/*
 * Drives each command directly, without dialogs, against files under src/test/resources, an
 * in-memory H2 database and the system clipboard. The application subclass records the document it
 * is asked to show instead of opening a frame. Each test reads cells of that table right after the
 * call, so openAndShowDocument must call showDocument before returning.
 */
package com.zalrora.app.java.document;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.sql.DriverManager;
import org.junit.*;
import org.junit.rules.Timeout;

/** Runs each job of the File menu through its command. */
public class JavaTreeMapApplicationTest {

    @Rule
    public Timeout timeout = Timeout.seconds(60);

    private JavaTreeMapDocument document;

    private final JavaTreeMapApplication<Object, Object, Object, JavaTreeMapDocument> application = new JavaTreeMapApplication<>() {
        @Override
        protected void showDocument(JavaTreeMapDocument shown) {
            document = shown;
        }
    };

    /**
     * Relative to the working directory, so the tests must run from the project root.
     */
    private final File folder = new File("src/test/resources");

    private Object value(int row, int column) {
        return document.dataFrame().getValueAt(row, column);
    }

    @Test
    public void newFromClipboard() {
        // The header is N, S, followed by the rows a, 1 and b, 2, so cell (1, 0) is "b". The
        // system clipboard is unavailable in a headless environment.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("N\tS\na\t1\nb\t2"), null);
        new NewFromClipboardCommand<>(application, null).execute(null);
        assertEquals("b", value(1, 0));
    }

    @Test
    public void openDatabase() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the
        // command's own connection sees the table made here.
        String url = "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1";
        DriverManager.getConnection(url).createStatement().execute("CREATE TABLE T(N VARCHAR, S INT); INSERT INTO T VALUES ('a', 1), ('b', 2)");
        new OpenDatabaseCommand(application, null).open(url, "SELECT S FROM T WHERE N = 'b'");
        assertEquals(2, value(0, 0));
    }

    @Test
    public void openDirectory() {
        new OpenDirectoryCommand(application, null).open(new File(folder, "data"));
        // Expects the first regular file found to be sub/export, 18 bytes long, written with a
        // slash.
        assertEquals("sub/export", value(0, 0));
        assertEquals(18L, value(0, 1));
    }

    @Test
    public void openGoogleSpreadsheet() {
        // toURI of an existing directory ends with a slash, so the command rewrites
        // ".../data/sub/edit#gid=0" to ".../data/sub/export?format=tsv".
        new OpenGoogleSpreadsheetCommand(application, null).open(new File(folder, "data/sub").toURI() + "edit#gid=0");
        assertEquals("b", value(1, 0));
    }

    @Test
    public void openDataset() {
        var command = new PopulateOpenDatasetCommand<>(application, null, folder.toURI() + "datasets");
        command.execute();
        command.getCommands().get(0).execute(null);
        assertEquals("b", value(1, 0));
        // A listing that can't be read leaves getCommands returning null.
        var missing = new PopulateOpenDatasetCommand<>(application, null, folder.toURI() + "missing");
        missing.execute();
        assertNull(missing.getCommands());
    }
}
