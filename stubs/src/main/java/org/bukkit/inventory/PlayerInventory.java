package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's player inventory.
 */
public interface PlayerInventory extends Inventory {

    ItemStack getItemInOffHand();

    void setItemInOffHand(ItemStack item);
}
