package org.bukkit.inventory.meta;

/**
 * Stand-in for the Bukkit API's meta of a player head.
 */
public interface SkullMeta extends ItemMeta {

    boolean setOwner(String owner);
}
