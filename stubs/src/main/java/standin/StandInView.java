package standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for a server's open inventory view: the top inventory over the player's own.
 */
public record StandInView(StandInInventory top, Inventory bottom, HumanEntity player) implements InventoryView {

    @Override
    public Inventory getTopInventory() {
        return top;
    }

    @Override
    public Inventory getInventory(int rawSlot) {
        // Any out-of-range slot gives null here; Bukkit throws for most such slots.
        if (rawSlot < 0 || rawSlot >= top.getSize() + bottom.getSize()) {
            return null;
        }
        return rawSlot < top.getSize() ? top : bottom;
    }

    @Override
    public HumanEntity getPlayer() {
        return player;
    }

    @Override
    public String getTitle() {
        return top.getTitle();
    }
}
