package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit API's inventory types, with the kinds of slot.
 */
public enum InventoryType {
    ;

    public enum SlotType {
        CONTAINER
    }
}
