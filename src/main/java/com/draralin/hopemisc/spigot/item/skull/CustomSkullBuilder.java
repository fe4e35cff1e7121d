/*
 * Creates a PLAYER_HEAD stack, sets its owner to the name held by the chosen CustomSkulls constant
 * and its display name, then stores the meta back on the stack.
 */
package com.draralin.hopemisc.spigot.item.skull;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds a player head of one of the CustomSkulls with a display name.
 */
public class CustomSkullBuilder {

    private final CustomSkulls skull;
    private String displayName;

    public CustomSkullBuilder(CustomSkulls skull) {
        this.skull = skull;
    }

    public CustomSkullBuilder setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public ItemStack build() {
        ItemStack itemStack = new ItemStack(Material.PLAYER_HEAD);
        // The cast holds because the meta of a PLAYER_HEAD stack is a SkullMeta.
        SkullMeta meta = (SkullMeta) itemStack.getItemMeta();
        meta.setOwner(skull.getOwner());
        meta.setDisplayName(displayName);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
