// Stand-in for the framework's document opener.
package com.macrofocus.application.document;

import com.macrofocus.application.window.CPWindow;

public interface DocumentOpener {
    Document openDocument(CPWindow window) throws OpenDocumentException;
}
