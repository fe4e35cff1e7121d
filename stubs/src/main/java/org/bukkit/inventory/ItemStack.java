package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

/**
 * Stand-in for the Bukkit API's item: a type and its meta, which is copied in and out.
 */
public class ItemStack {

    private final Material type;
    private StandInItemMeta meta = new StandInItemMeta();

    public ItemStack(Material type) {
        // Holds no amount; Bukkit's item starts at one.
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = ((StandInItemMeta) meta).copy();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.meta = meta.copy();
        return copy;
    }
}
