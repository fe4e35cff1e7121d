/*
 * Builds a five-row confirmation chest GUI with a block of red decline buttons at columns 1–3 and
 * lime accept buttons at columns 5–7 (rows 1–3), plus a grey glass pane filler. Clicking a decline
 * item calls the callback's onCancel and clicking an accept item calls onSubmit. The constructor
 * stores the labels and callback before initialize runs, because the item lambdas and names read
 * those fields.
 */
package com.draralin.changelogs.gui.submit;

import com.draralin.changelogs.ChangeLogPlugin;
import com.draralin.hopemisc.spigot.item.ItemCreator;

import com.github.stefvanschie.inventoryframework.gui.GuiItem;
import com.github.stefvanschie.inventoryframework.gui.type.ChestGui;
import com.github.stefvanschie.inventoryframework.pane.OutlinePane;
import com.github.stefvanschie.inventoryframework.pane.StaticPane;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SubmitInventory extends ChestGui {
    private SubmitCallback submitCallback;
    private ItemStack infoItem;

    private final String accept;
    private final String decline;

    public SubmitInventory(final Player player, final String accept, final String decline, SubmitCallback submitCallback) {
        // Five rows of nine slots; the title text comes from the config key "gui-confirm-title".
        super(5, ChangeLogPlugin.getInstance().getConfigManager().getConfig("gui-confirm-title"));
        this.accept = accept;
        this.decline = decline;
        this.submitCallback = submitCallback;
        initialize();
    }

    private void initialize() {
        // Cancelling every click keeps players from taking or moving any item out of this GUI; the
        // per-item handlers still fire.
        setOnGlobalClick(inventoryClickEvent -> inventoryClickEvent.setCancelled(true));
        addContent();

        StaticPane pane = new StaticPane(0, 0, 9, 5);
        pane.fillWith( new ItemCreator().setMaterial(Material.GRAY_STAINED_GLASS_PANE).setName(" ").build());
        addPane(pane);
    }

    private void addContent() {
        // Each OutlinePane spans a 3x3 area starting at row 1, leaving column 4 between the two
        // blocks.
        OutlinePane decline = new OutlinePane(1, 1, 3, 3);
        OutlinePane accept = new OutlinePane(5, 1, 3, 3);

        for (int i = 0; i <= 9; i++) {
            // The "§c" prefix colours the decline label red; "§a" below colours the accept label
            // green.
            decline.addItem(new GuiItem(new ItemCreator().setMaterial(Material.RED_TERRACOTTA)
                .setName("§c" + this.decline).build(), inventoryClickEvent -> submitCallback.onCancel()));
        }

        for (int i = 0; i <= 9; i++) {
            accept.addItem(new GuiItem(new ItemCreator().setMaterial(Material.LIME_TERRACOTTA)
                .setName("§a" + this.accept).build(), inventoryClickEvent -> submitCallback.onSubmit()));
        }

        // Decline and accept are added before the filler pane that initialize adds afterwards.
        addPane(decline);
        addPane(accept);
    }

    public interface SubmitCallback {
        void onSubmit();
        void onCancel();
    }
}
