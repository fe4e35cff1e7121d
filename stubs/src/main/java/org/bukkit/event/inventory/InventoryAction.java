package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit API's outcomes of a click; a click here picks up what is in the slot.
 */
public enum InventoryAction {
    PICKUP_ALL
}
