package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit API's kinds of click.
 */
public enum ClickType {
    LEFT,
    SHIFT_LEFT,
    RIGHT
}
