// Stand-in for the Bukkit API's scheduler, not the real one: the stand-in server runs no scheduled tasks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public void cancelTasks(Plugin plugin) {
    }
}
