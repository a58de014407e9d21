// Stand-in for the Bukkit API's Player, not the real one: a named player whose messages are printed.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player whose messages print with its name prefixed; setHealth keeps any value, where Bukkit
 * throws outside zero to maximum health.
 */
public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final Set<String> permissions = new HashSet<String>();
    private final PlayerInventory inventory = new PlayerInventory();
    private double health = 20;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    /** Grants a permission, as a permissions plug-in would. */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public Player getPlayer() {
        return this;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
