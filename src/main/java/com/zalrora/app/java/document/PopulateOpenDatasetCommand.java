/*
 * On execute, reads the server's listing and keeps one named command per line; running one of them
 * resolves its name against the server URL and opens the result through openURL. commands stays
 * null until a read succeeds, and a failed read leaves it as it was.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.window.CPWindow;
import com.macrofocus.common.command.*;
import java.io.*;
import java.net.*;
import java.util.List;

/** Reads a dataset server's dataset names, one per line, and makes a command that opens each. */
public class PopulateOpenDatasetCommand<Window, Component> implements Command {

    private final JavaTreeMapApplication<Window, Component, ?, JavaTreeMapDocument> application;

    private final CPWindow<Window, Component> window;

    private final String server;

    private List<UICommand> commands;

    public PopulateOpenDatasetCommand(JavaTreeMapApplication<Window, Component, ?, JavaTreeMapDocument> application, CPWindow<Window, Component> window, String server) {
        this.application = application;
        this.window = window;
        this.server = server;
    }

    @Override
    public void execute() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(server).openStream(), "UTF-8"))) {
            // Stream.toList gives an unmodifiable list; the source passed to each command is
            // ignored.
            commands = reader.lines().map(name -> (UICommand) new AbstractUICommand(name) {
                @Override
                public void execute(Object source) {
                    // Resolution replaces the server URL's last segment: name x against
                    // ".../resources/datasets" gives ".../resources/x".
                    application.openURL(window, name, URI.create(server).resolve(name).toString());
                }
            }).toList();
        } catch (IOException e) {
            // A server that can't be read leaves no commands: no submenu.
        }
    }

    public List<UICommand> getCommands() {
        return commands;
    }
}
