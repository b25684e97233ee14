// Stand-in for the framework's command.
package com.macrofocus.common.command;

public interface Command {
    void execute();
}
