package org.bukkit;

/**
 * Stand-in for the Bukkit API's item types: only those the plug-in and its config name.
 */
public enum Material {
    AIR,
    EMERALD,
    GRAY_STAINED_GLASS_PANE,
    HOPPER,
    LIME_TERRACOTTA,
    PAPER,
    PLAYER_HEAD,
    RED_TERRACOTTA,
    REDSTONE
}
