// Stand-in for the framework's application, its own state and properties.
package com.macrofocus.application.document;

import com.macrofocus.application.window.CPWindow;
import com.macrofocus.common.command.Command;
import javax.swing.*;

public abstract class DocumentBasedApplication<Window, Component, Icon, D extends Document> {
    public interface Callback<A, R> {
        R execute(A arg);
    }

    public DocumentBasedApplication getApplicationState() {
        return this;
    }

    public CPWindow<Window, Component> getWindow(Object view) {
        return new CPWindow<>() {};
    }

    public DocumentBasedApplication getResourcesModel() {
        return this;
    }

    public DocumentBasedApplication getPropertiesModel() {
        return this;
    }

    public Object getValue(String key) {
        return System.getProperty(key);
    }

    public <C extends Command, R> void runAsyncBackground(C command, Callback<C, R> callback) {
        new Thread(() -> {
            command.execute();
            callback.execute(command);
        }).start();
    }

    public void runAsyncUIThread(Command command) {
        SwingUtilities.invokeLater(command::execute);
    }

    public void openAndShowDocument(CPWindow window, DocumentOpener opener, Object options) {
        try {
            showDocument((D) opener.openDocument(window));
        } catch (OpenDocumentException e) {
            JOptionPane.showMessageDialog(null, e.getMessage() + ": " + e.getCause());
        }
    }

    protected abstract void showDocument(D document);
}
