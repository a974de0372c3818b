// Stand-in for the game server's API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // Operators hold undeclared permissions.
    public boolean hasPermission(String permission) {
        // Ignores the name, so non-operators are refused even a permission declared with default
        // true, which Bukkit grants them.
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }
}
