package org.bukkit.scheduler;

/**
 * Stand-in for the Bukkit API's scheduled task.
 */
public interface BukkitTask {
}
