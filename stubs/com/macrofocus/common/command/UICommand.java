// Stand-in for the framework's menu command.
package com.macrofocus.common.command;

public interface UICommand {
    String getName();

    void execute(Object source);
}
