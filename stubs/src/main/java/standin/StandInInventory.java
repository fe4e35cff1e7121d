package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a server's inventory: a chest made by Bukkit.createInventory, or a player's own.
 */
public class StandInInventory implements PlayerInventory {

    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;
    final List<HumanEntity> viewers = new ArrayList<>();
    private ItemStack offHand;

    public StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack item) {
        // Keeps the caller's own item, so later changes to it show in the slot, unlike a real
        // server, which stores a copy.
        items[slot] = item;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public List<HumanEntity> getViewers() {
        return new ArrayList<>(viewers);
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ItemStack getItemInOffHand() {
        return offHand;
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        this.offHand = item;
    }
}
