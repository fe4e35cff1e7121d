package org.bukkit;

import java.util.UUID;

/**
 * Stand-in for the Bukkit API's player who may be offline.
 */
public interface OfflinePlayer {

    /**
     * @return the name, or null for a player this server has never seen
     */
    String getName();

    UUID getUniqueId();
}
