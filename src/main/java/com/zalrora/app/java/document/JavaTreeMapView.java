/*
 * Adds entries to a tree map document view's file menus: a "new from clipboard" action, fixed open
 * actions for a database, a directory and a spreadsheet, and an "Open Dataset" submenu filled per
 * server. The server list comes from a comma-separated application property. For each server, a
 * populate command runs in the background; its callback then hands the command list to the UI
 * thread, which adds a submenu named after the server. Both menu hooks call the subclass-supplied
 * getApplication to look up the window that holds this view.
 */
package com.zalrora.app.java.document;

import com.macrofocus.application.document.DocumentBasedApplication;
import com.macrofocus.application.menu.CPMenu;
import com.macrofocus.application.properties.DocumentBasedApplicationProperties;
import com.macrofocus.application.window.CPWindow;
import com.macrofocus.colormap.ColorMapFactory;
import com.macrofocus.common.command.Command;
import com.macrofocus.common.command.UICommand;
import com.macrofocus.crossplatform.CPFactory;
import com.macrofocus.docking.DockingFactory;
import com.zalrora.AlgorithmFactory;
import com.zalrora.app.document.AbstractTreeMapView;

import java.util.List;

public abstract class JavaTreeMapView<Window, Component, Row, Column, Value, Color, Font> extends AbstractTreeMapView<Component, JavaTreeMapDocument, Row, Column, Value, Color, Font> {

    public JavaTreeMapView(DockingFactory<Component> dockingFactory, CPFactory<Component, Font, ?, Color> factory, ColorMapFactory<Color> colorMapFactory, AlgorithmFactory algorithmFactory, boolean expertMode, DocumentBasedApplicationProperties properties) {
        // The last argument is passed as null.
        super(dockingFactory, factory, colorMapFactory, algorithmFactory, expertMode, properties, null);
    }

    public abstract JavaTreeMapApplication<Window, Component, ?, JavaTreeMapDocument> getApplication();

    @Override
    public void customizeFileNew(CPMenu<Component> fileMenu) {
        CPWindow<Window, Component> window = getApplication().getApplicationState().getWindow(this);
        fileMenu.addAction(new NewFromClipboardCommand(getApplication(), window));
    }

    @Override
    public void customizeFileOpen(CPMenu<Component> fileMenu) {
        CPWindow<Window, Component> window = getApplication().getApplicationState().getWindow(this);
        fileMenu.addAction("Open Database...", null, new OpenDatabaseCommand(getApplication(), window));
        fileMenu.addAction("Open Directory...", null, new OpenDirectoryCommand(getApplication(), window));
        fileMenu.addAction("Open Google Spreadsheet...", null, new OpenGoogleSpreadsheetCommand(getApplication(), window));

        // Created right away and captured as final so the later UI-thread callbacks can add to it;
        // it stays empty when the property is missing or no server yields commands.
        final CPMenu<Component> onlineMenu = fileMenu.addMenu("Open Dataset");

        String servers = (String) getApplication().getResourcesModel().getPropertiesModel().getValue("treemap.servers");
        // Without the property, the loop is skipped and only the fixed open entries appear.
        if (servers != null) {

            // A value of "a,b" starts two background tasks, one per server, and each fills its own
            // submenu independently as it finishes.
            for (final String server : servers.split(",")) {
                getApplication().runAsyncBackground(new PopulateOpenDatasetCommand<Window, Component>(getApplication(), window, server),
                        new DocumentBasedApplication.Callback<PopulateOpenDatasetCommand<Window,Component>, Object>() {
                            @Override
                            public Object execute(final PopulateOpenDatasetCommand<Window,Component> arg) {
                                // The callback only receives the finished populate command; the
                                // menu change itself is posted to the UI thread.
                                getApplication().runAsyncUIThread(new Command() {
                                    @Override
                                    public void execute() {
                                        List<UICommand> commands = arg.getCommands();
                                        // A null or empty command list adds nothing, so a server
                                        // with no datasets leaves no empty submenu behind.
                                        if (commands != null && commands.size() > 0) {
                                            CPMenu<Component> serverMenu = onlineMenu.addMenu(server);
                                            for (UICommand command : commands) {
                                                serverMenu.addAction(command);
                                            }
                                        }
                                    }
                                });
                                // The callback has no result to give, so it returns null.
                                return null;
                            }
                        });

            }
        }
    }

}
