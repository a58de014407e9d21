// Stand-in for the Bukkit API's scheduler, not the real one: the stand-in server runs no scheduled tasks.
package org.bukkit.scheduler;

public class BukkitScheduler {
    public void cancelAllTasks() {
    }
}
