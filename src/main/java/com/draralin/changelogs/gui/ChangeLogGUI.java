/*
 * Shows every stored change log as an item in a four-row chest, framed by glass panes, with paging
 * arrows and a hopper that cycles the type filter. The filter comes from the player's index in
 * ChangeLogManager.SORTED_PLAYERS, looked up in ConfigManager.SORT_OPTIONS. Holders of the admin
 * permission can right-click an item to retype its text through a chat prompt. They can also
 * shift-left-click it to delete it after a confirmation screen. Re-sorting and cancelling a delete
 * both open a fresh GUI rather than redrawing this one.
 */
package com.draralin.changelogs.gui;

import com.draralin.changelogs.ChangeLogPlugin;
import com.draralin.changelogs.Texts;
import com.draralin.changelogs.config.ConfigManager;
import com.draralin.changelogs.gui.submit.SubmitInventory;
import com.draralin.changelogs.logs.ChangeLog;
import com.draralin.changelogs.logs.ChangeLogManager;
import com.draralin.changelogs.logs.ChangeLogType;
import com.draralin.changelogs.util.StringUtil;
import com.draralin.changelogs.util.chat.InputChat;
import com.draralin.hopemisc.spigot.item.ItemCreator;
import com.draralin.hopemisc.spigot.item.skull.CustomSkullBuilder;
import com.draralin.hopemisc.spigot.item.skull.CustomSkulls;

import com.github.stefvanschie.inventoryframework.gui.GuiItem;
import com.github.stefvanschie.inventoryframework.gui.type.ChestGui;
import com.github.stefvanschie.inventoryframework.pane.PaginatedPane;
import com.github.stefvanschie.inventoryframework.pane.Pane;
import com.github.stefvanschie.inventoryframework.pane.PatternPane;
import com.github.stefvanschie.inventoryframework.pane.StaticPane;
import com.github.stefvanschie.inventoryframework.pane.util.Pattern;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class ChangeLogGUI extends ChestGui {

    /**
     * '1' marks the border slots bound to glass panes. The 7 by 2 block of '0's is where the
     * paginated pane sits, so a page holds 14 logs.
     */
    Pattern pattern = new Pattern("111111111", "100000001", "100000001", "111111111");

    /**
     * Built once when the class loads, so it takes the config text current at that time and needs
     * the plugin instance already enabled.
     */
    private static final ItemStack PREV_SITE = new CustomSkullBuilder(CustomSkulls.ARROW_LEFT).setDisplayName(ChangeLogPlugin.getInstance().getConfigManager().getConfig("gui-prev-page")).build();
    private static final ItemStack NEXT_SITE = new CustomSkullBuilder(CustomSkulls.ARROW_RIGHT).setDisplayName(ChangeLogPlugin.getInstance().getConfigManager().getConfig("gui-next-page")).build();
    private static final ItemStack PANE_ITEM = new ItemCreator().setMaterial(Material.GRAY_STAINED_GLASS_PANE).setName(" ").build();

    private final ConfigManager manager;
    private final ChangeLogManager changeLogManager;

    /**
     * Null means no filter, matching sort index 0.
     */
    private final ChangeLogType type;

    private StaticPane nextSite;
    /**
     * Tracks the shown page for the previous arrow. That arrow appears only past the first page,
     * which takes a next click, and that click overwrites the constructor's value first.
     */
    private int page;

    public ChangeLogGUI(ConfigManager manager, Player player, int page) {
        // The placeholders start at 1 of 1. updateTitle replaces them only when logs exist, so an
        // empty log list keeps this title and shows neither arrows nor the sort hopper.
        super(4, manager.getConfig("gui-title")
                .replace("%current%", "1")
                .replace("%max%", "1"));
        this.manager = manager;
        this.changeLogManager = ChangeLogPlugin.getInstance().getChangeLogManager();
        this.type = ConfigManager.SORT_OPTIONS.get(ChangeLogManager.SORTED_PLAYERS.get(player.getUniqueId()));
        this.page = page;
        buildGUI();
    }

    private void buildGUI() {
        // Cancels every click so no item can be taken out of the chest.
        setOnGlobalClick(event -> event.setCancelled(true));
        PatternPane pane = new PatternPane(0, 0, 9, 4, pattern);


        // Lowest priority lets the arrows and hopper placed on border slots cover the glass.
        pane.setPriority(Pane.Priority.LOWEST);
        pane.bindItem('1', new GuiItem(PANE_ITEM));
        nextSite = new StaticPane(0, 0, 9, 4);

        PaginatedPane paginated = new PaginatedPane(1, 1, 7, 2);

        final List<GuiItem> items = new LinkedList<>();

        Map<String, ChangeLog> changeLogs = changeLogManager.getEntity();
        if (!changeLogs.isEmpty()) {
            for (Map.Entry<String, ChangeLog> entry : changeLogs.entrySet()) {
                ChangeLog log = entry.getValue();
                ChangeLogType type = manager.getTypeMap().get(log.getType());
                if (this.type != null) {
                    // Both types come from the same getTypes pass, so a filtered type matches its
                    // own logs' type.
                    if (!type.equals(this.type)) {
                        continue;
                    }
                }

                // The configured item must name a Material constant exactly, as valueOf throws
                // otherwise.
                Material material = Material.valueOf(type.getItem());
                ItemCreator creator = new ItemCreator().setMaterial(material);
                creator.setName(manager.getConfig("gui-item-name").replace("%type%", type.getColor() + type.getDisplay()));
                creator.addLore(" ");
                List<String> split = StringUtil.splitString(log.getLog(), 30);
                boolean first = false;
                // The first piece from splitString gets the Texts.LINE bullet and later pieces a
                // plain indent, so wrapped text lines up under the bullet.
                for (String line : split) {
                    if (!first) {
                        creator.addLore(Texts.LINE + line);
                        first = true;
                    } else {
                        creator.addLore("   §7" + line);
                    }
                }
                creator.addLore(" ");

                // Logs whose author id contains "Server" skip the UUID lookup. Those, and players
                // with no known name, show as Server.
                OfflinePlayer player = log.getUuid().contains("Server") ? null : Bukkit.getOfflinePlayer(UUID.fromString(log.getUuid()));
                String name = player == null || player.getName() == null ? "§aServer" : player.getName();
                creator.addLore(manager.getConfig("gui-desc").replace("%name%", name).replace("%date%", log.getDate()));

                items.add(new GuiItem(creator.build(), event -> {
                    Player clicker = (Player) event.getWhoClicked();
                    if (clicker.hasPermission(manager.getConfig("admin-permission"))) {
                        // Only right-click and shift-left-click act; other click types do nothing.
                        if (event.getClick().equals(ClickType.RIGHT)) {
                            clicker.closeInventory();
                            clicker.sendMessage(manager.getMessage("update-log-info"));

                            InputChat chat = new InputChat(clicker, new InputChat.InputChatCallback() {
                                @Override
                                public boolean onChat(AsyncPlayerChatEvent event, String message, String noSpaceMessage) {
                                    // Uses the clicked log's key captured from the loop. Returning
                                    // true ends the prompt after this one message.
                                    changeLogManager.updateLog(entry.getKey(), message);
                                    clicker.sendMessage(manager.getMessage("update-log-success"));
                                    return true;
                                }
                            });
                            chat.start();
                        } else if (event.getClick().equals(ClickType.SHIFT_LEFT)) {
                            SubmitInventory inventory = new SubmitInventory(clicker,
                                    manager.getConfig("gui-confirm-delete"),
                                    manager.getConfig("gui-confirm-abort"),
                                    new SubmitInventory.SubmitCallback() {
                                        @Override
                                        public void onSubmit() {
                                            changeLogManager.removeLog(clicker, entry.getKey());
                                            clicker.sendMessage(manager.getMessage("log-deleted"));
                                            clicker.closeInventory();
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Reopens with the player's stored sort, but starting
                                            // from the first page.
                                            ChangeLogGUI gui = new ChangeLogGUI(manager, clicker, 1);
                                            gui.show(clicker);
                                        }
                                    });
                            inventory.show(clicker);
                        }
                    }
                }));
            }
            paginated.populateWithGuiItems(items);
            addPane(paginated);

            // update title, page buttons and sort item
            updateTitle(paginated);
        }

        addPane(pane);
    }

    private void updateTitle(PaginatedPane paginatedPane) {
        // With a filter that matches no log, the pane has zero pages and the title shows 1 of 1
        // rather than 1 of 0.
        int number = paginatedPane.getPages() == 0 ? 1 : paginatedPane.getPages();
        setTitle(manager.getConfig("gui-title")
                .replace("%current%", String.valueOf(paginatedPane.getPage() + 1))
                .replace("%max%", String.valueOf(number)));

        // update previous site button
        if (paginatedPane.getPage() > 0) {
            nextSite.addItem(new GuiItem(PREV_SITE, event -> {
                // Clamped at 0, so it never goes below the first page.
                int page = this.page == 0 ? 0 : this.page - 1;
                paginatedPane.setPage(page);
                this.page = page;
                updateTitle(paginatedPane);
            }), 0, 0);
        } else {
            nextSite.removeItem(0, 0);
        }

        // update next site button
        if (paginatedPane.getPage() + 1 < paginatedPane.getPages()) {
            nextSite.addItem(new GuiItem(NEXT_SITE, event -> {
                try {
                    int page = paginatedPane.getPage() + 1;
                    paginatedPane.setPage(page);
                    this.page = page;
                    updateTitle(paginatedPane);
                } catch (Exception ignored) { }
            }), 8, 3);
        } else {
            nextSite.removeItem(8, 3);
        }

        Map<String, ChangeLogType> map = manager.getTypeMap();
        ItemCreator creator = new ItemCreator().setMaterial(Material.HOPPER);
        creator.setName(manager.getConfig("gui-sort-title"));
        // The active choice is marked green and the rest grey, in the same file order as the sort
        // indices.
        creator.addLore(this.type == null ? "§a> " + manager.getConfig("gui-sort-everything") : "§7> " + manager.getConfig("gui-sort-everything"));
        for (ChangeLogType type : map.values()) {
            creator.addLore(type.equals(this.type) ? "§a> " + type.getDisplay() : "§7> " + type.getDisplay());
        }

        nextSite.addItem(new GuiItem(creator.build(), event -> {
            Player player = (Player) event.getWhoClicked();
            // Unboxes the stored index, so the player must have a SORTED_PLAYERS entry.
            int current = ChangeLogManager.SORTED_PLAYERS.get(player.getUniqueId());
            Collection<ChangeLogType> list = ConfigManager.SORT_OPTIONS.values();
            current++;
            // SORT_OPTIONS has one slot more than there are types, so with two types the index
            // runs 0, 1, 2 and then wraps to 0.
            if (current == list.size()) {
                current = 0;
            }
            ChangeLogManager.SORTED_PLAYERS.put(player.getUniqueId(), current);
            ChangeLogGUI gui = new ChangeLogGUI(manager, player, 1);
            gui.show(player);
        }), 4, 3);

        addPane(nextSite);
        // Redraws the open inventory with the new title and buttons.
        update();
    }

    public ConfigManager getManager() {
        return manager;
    }
}
