package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for the Bukkit API's open inventory: the top inventory over the player's own.
 */
public interface InventoryView {

    Inventory getTopInventory();

    /**
     * @return the inventory that holds the raw slot, or null outside both
     */
    Inventory getInventory(int rawSlot);

    HumanEntity getPlayer();

    String getTitle();
}
