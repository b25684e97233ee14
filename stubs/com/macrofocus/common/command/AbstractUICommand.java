// Stand-in for the framework's named command.
package com.macrofocus.common.command;

public abstract class AbstractUICommand implements UICommand {
    private final String name;

    public AbstractUICommand(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
