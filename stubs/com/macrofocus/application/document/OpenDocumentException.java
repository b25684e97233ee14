// Stand-in for the framework's error opening a document.
package com.macrofocus.application.document;

public class OpenDocumentException extends Exception {
    public OpenDocumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
