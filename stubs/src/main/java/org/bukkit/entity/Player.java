package org.bukkit.entity;

import org.bukkit.OfflinePlayer;

/**
 * Stand-in for the Bukkit API's online player.
 */
public interface Player extends HumanEntity, OfflinePlayer {
}
