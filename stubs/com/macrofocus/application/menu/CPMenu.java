// Stand-in for the framework's menu: a Swing menu.
package com.macrofocus.application.menu;

import com.macrofocus.common.command.*;
import javax.swing.*;

public class CPMenu<Component> extends JMenu {
    public CPMenu(String name) {
        super(name);
    }

    public void addAction(UICommand command) {
        add(command.getName()).addActionListener(e -> command.execute(e.getSource()));
    }

    public void addAction(String name, Icon icon, Command command) {
        add(new JMenuItem(name, icon)).addActionListener(e -> command.execute());
    }

    public CPMenu<Component> addMenu(String name) {
        CPMenu<Component> menu = new CPMenu<>(name);
        add(menu);
        return menu;
    }
}
