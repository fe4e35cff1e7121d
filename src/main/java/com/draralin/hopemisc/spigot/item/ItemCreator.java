/*
 * Collects a material, a display name and lore lines through chained setters, then build creates
 * the ItemStack, writes the name and lore into its meta and stores that meta back on the stack.
 */
package com.draralin.hopemisc.spigot.item;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Chainable builder of an item with a display name and lore.
 */
public class ItemCreator {

    private Material material;
    private String name;
    /**
     * Lore only grows and build does not clear it, so a creator reused for a second item keeps the
     * first item's lines.
     */
    private final List<String> lore = new ArrayList<>();

    public ItemCreator setMaterial(Material material) {
        this.material = material;
        return this;
    }

    public ItemCreator setName(String name) {
        this.name = name;
        return this;
    }

    public ItemCreator addLore(String line) {
        lore.add(line);
        return this;
    }

    public ItemStack build() {
        ItemStack itemStack = new ItemStack(material);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
