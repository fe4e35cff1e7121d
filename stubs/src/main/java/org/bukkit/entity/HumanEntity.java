package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit API's human entity: its inventory and the inventory it has open.
 */
public interface HumanEntity extends CommandSender {

    UUID getUniqueId();

    PlayerInventory getInventory();

    /**
     * Closes the inventory open before, then opens this one.
     */
    InventoryView openInventory(Inventory inventory);

    /**
     * @return the open view, or null when none is open
     */
    InventoryView getOpenInventory();

    void closeInventory();

    ItemStack getItemOnCursor();

    void setItemOnCursor(ItemStack item);
}
