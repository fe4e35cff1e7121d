package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's player who may be offline.
 */
public interface OfflinePlayer {

    /**
     * @return the name, or null for a player this server has never seen
     */
    String getName();

    UUID getUniqueId();

    Player getPlayer();
}
