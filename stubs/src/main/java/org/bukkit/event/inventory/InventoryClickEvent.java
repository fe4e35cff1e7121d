package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's click on a slot of an open inventory view.
 */
public class InventoryClickEvent extends InventoryInteractEvent {

    private final int rawSlot;
    private final ClickType click;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType type, int rawSlot, ClickType click, InventoryAction action) {
        super(view);
        this.rawSlot = rawSlot;
        // The slot type and action are dropped here; Bukkit keeps them.
        this.click = click;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /**
     * @return the slot in the inventory clicked: raw slots below the top inventory's end are its
     * slots, then the player's storage rows from slot 9 and the hot bar from slot 0
     */
    public int getSlot() {
        int slot = rawSlot - getInventory().getSize();
        return slot < 0 ? rawSlot : slot < 27 ? slot + 9 : slot - 27;
    }

    public ItemStack getCurrentItem() {
        Inventory inventory = getView().getInventory(rawSlot);
        return inventory == null ? null : inventory.getItem(getSlot());
    }

    public ClickType getClick() {
        return click;
    }
}
