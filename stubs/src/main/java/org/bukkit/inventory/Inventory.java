package org.bukkit.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for the Bukkit API's inventory.
 */
public interface Inventory {

    int getSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack item);

    void clear();

    /**
     * @return a copy of the list of players who have it open
     */
    List<HumanEntity> getViewers();

    InventoryHolder getHolder();
}
