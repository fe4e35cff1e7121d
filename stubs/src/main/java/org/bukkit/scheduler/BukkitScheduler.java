package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's scheduler.
 */
public interface BukkitScheduler {

    /**
     * Runs the task on the next tick: here, once the current action is done.
     */
    BukkitTask runTask(Plugin plugin, Runnable task);
}
