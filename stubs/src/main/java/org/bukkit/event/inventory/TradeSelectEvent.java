package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for the Bukkit API's trade selection event; InventoryFramework listens for it, nothing
 * here fires it.
 */
public class TradeSelectEvent extends InventoryInteractEvent {

    public TradeSelectEvent(InventoryView view) {
        super(view);
    }
}
