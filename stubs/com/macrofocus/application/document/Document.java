// Stand-in for the framework's document.
package com.macrofocus.application.document;

public interface Document {
}
