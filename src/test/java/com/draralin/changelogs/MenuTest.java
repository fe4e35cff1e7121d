package com.draralin.changelogs;

import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.bukkit.event.inventory.ClickType.RIGHT;
import static org.bukkit.event.inventory.ClickType.SHIFT_LEFT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draralin.changelogs.config.ConfigManager;
import com.draralin.changelogs.logs.ChangeLog;

import java.io.IOException;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class MenuTest {

    private static final StandInServer SERVER = TestServer.start(true);
    private static final ConfigManager CONFIG = ChangeLogPlugin.getInstance().getConfigManager();

    /**
     * An instance field, so the player joins again for each test; item() always reads this
     * player's open menu.
     */
    private final StandInPlayer admin = SERVER.join("Ada", true);

    @BeforeEach
    void emptyTheLog() {
        // Only the manager's map is cleared, not logs.json; checks on saved texts rely on a later
        // add, edit or delete saving the map.
        ChangeLogPlugin.getInstance().getChangeLogManager().getEntity().clear();
    }

    @Test
    void opensTheListWithBorderEntriesAndSort() {
        // Long enough to wrap onto a second lore line.
        SERVER.dispatchCommand(admin, "changelogs add added The spawn moved to the north side of the map");
        SERVER.dispatchCommand(admin, "changelogs");
        assertEquals(page(1, 1), admin.getOpenInventory().getTitle());
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, item(0).getType());
        assertEquals(Material.EMERALD, item(10).getType());
        assertEquals(CONFIG.getConfig("gui-item-name").replace("%type%", "§aAdded"), item(10).getItemMeta().getDisplayName());
        String date = ChangeLogPlugin.getInstance().getChangeLogManager().getEntity().values().iterator().next().getDate();
        // The lore is a blank line, the text wrapped with its first line after Texts.LINE and
        // later lines indented as '   §7', another blank line, then gui-desc filled with the
        // author's name and the entry's date.
        assertEquals(List.of(" ", Texts.LINE + "The spawn moved to the north", "   §7side of the map", " ",
            CONFIG.getConfig("gui-desc").replace("%name%", "Ada").replace("%date%", date)), item(10).getItemMeta().getLore());
        assertEquals(Material.HOPPER, item(31).getType());

        int before = SERVER.getConsoleSender().getMessages().size();
        // The console gets neither a menu nor a message from the bare command.
        SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs");
        assertEquals(before, SERVER.getConsoleSender().getMessages().size());
    }

    @Test
    void sortGoesThroughTheTypesAndBackToEverything() {
        for (String type : List.of("added", "changed", "removed")) {
            SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add " + type + " Text");
        }
        SERVER.dispatchCommand(admin, "changelogs");
        // Each left click on the hopper moves the filter one step from everything through added,
        // changed and removed; after the first only the emerald entry remains, and the hopper lore
        // marks the current choice with '§a> '.
        SERVER.click(admin, 31, LEFT);
        assertEquals(Material.EMERALD, item(10).getType());
        assertNull(item(11));
        assertTrue(item(31).getItemMeta().getLore().contains("§a> Added"));
        SERVER.click(admin, 31, LEFT);
        // Four clicks in all bring the filter back to everything, so all three entries show again,
        // the third at slot 12.
        SERVER.click(admin, 31, LEFT);
        SERVER.click(admin, 31, LEFT);
        assertNotNull(item(12));
        assertEquals("§a> " + CONFIG.getConfig("gui-sort-everything"), item(31).getItemMeta().getLore().get(0));
    }

    @Test
    void pageButtonsShowOnlyWhereThereIsAPageToGoTo() {
        for (int i = 1; i <= 15; i++) {
            // Fifteen entries make two pages, and page two holds only the last one at slot 10, so
            // a page shows 14 entries.
            SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add changed Entry " + i);
        }
        SERVER.dispatchCommand(admin, "changelogs");
        assertEquals(page(1, 2), admin.getOpenInventory().getTitle());
        // With no earlier page, slot 0 stays a border pane.
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, item(0).getType());
        assertEquals(CONFIG.getConfig("gui-next-page"), item(35).getItemMeta().getDisplayName());
        SERVER.click(admin, 35, LEFT);
        assertEquals(page(2, 2), admin.getOpenInventory().getTitle());
        assertEquals(Material.PAPER, item(10).getType());
        assertNull(item(11));
        assertEquals(CONFIG.getConfig("gui-prev-page"), item(0).getItemMeta().getDisplayName());
        // On the last page slot 35 falls back to a pane.
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, item(35).getType());
        SERVER.click(admin, 0, LEFT);
        assertEquals(page(1, 2), admin.getOpenInventory().getTitle());
    }

    @Test
    void adminRightClickRetypesTheEntryInChat() throws IOException {
        SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add added Old text");
        SERVER.dispatchCommand(admin, "changelogs");
        // An admin's right click closes the menu and waits for the new text in chat; '&a' in it is
        // saved as '§a'.
        SERVER.click(admin, 10, RIGHT);
        assertNull(admin.getOpenInventory());
        SERVER.chat(admin, "New &atext");
        assertEquals(List.of(CONFIG.getMessage("update-log-info"), CONFIG.getMessage("update-log-success")), admin.getMessages());
        SERVER.dispatchCommand(admin, "changelogs");
        SERVER.click(admin, 10, RIGHT);
        // Typing exit during a second edit leaves the text as it was.
        SERVER.chat(admin, "exit");
        assertEquals(List.of("New §atext"), savedTexts());
    }

    @Test
    void clicksWithoutTheAdminPermissionChangeNothing() throws IOException {
        SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add added Kept");
        StandInPlayer reader = SERVER.join("Ben", false);
        SERVER.dispatchCommand(reader, "changelogs");
        // Without the admin permission neither a right nor a shift-left click starts an edit or a
        // delete: the menu stays open, the next chat line is broadcast as usual and the entry
        // stays.
        SERVER.click(reader, 10, RIGHT);
        SERVER.click(reader, 10, SHIFT_LEFT);
        SERVER.chat(reader, "Changed");
        assertEquals(page(1, 1), reader.getOpenInventory().getTitle());
        assertEquals(List.of("<Ben> Changed"), reader.getMessages());
        assertEquals(List.of("Kept"), savedTexts());
    }

    @Test
    void deleteAsksFirstAndDeclineKeepsTheFilter() throws IOException {
        SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add added Gone");
        SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add changed Stays");
        SERVER.dispatchCommand(admin, "changelogs");
        // Filtering to added first shows that declining returns to the list with that filter kept.
        SERVER.click(admin, 31, LEFT);
        SERVER.click(admin, 10, SHIFT_LEFT);
        assertEquals(CONFIG.getConfig("gui-confirm-title"), admin.getOpenInventory().getTitle());
        // The confirmation menu has 45 slots, with decline as the red block at 10 and confirm as
        // the lime one at 16.
        assertEquals(45, admin.getOpenInventory().getTopInventory().getSize());
        assertEquals(Material.RED_TERRACOTTA, item(10).getType());
        assertEquals(Material.LIME_TERRACOTTA, item(16).getType());
        SERVER.click(admin, 10, LEFT);
        assertTrue(item(31).getItemMeta().getLore().contains("§a> Added"));
        SERVER.click(admin, 10, SHIFT_LEFT);
        // Confirming closes the menu, sends log-deleted as the only message (declining sent none)
        // and removes just that entry.
        SERVER.click(admin, 16, LEFT);
        assertNull(admin.getOpenInventory());
        assertEquals(List.of(CONFIG.getMessage("log-deleted")), admin.getMessages());
        assertEquals(List.of("Stays"), savedTexts());
    }

    @Test
    void everyClickInBothMenusIsCancelled() {
        SERVER.dispatchCommand(SERVER.getConsoleSender(), "changelogs add added Fixed");
        SERVER.dispatchCommand(admin, "changelogs");
        assertTrue(SERVER.click(admin, 0, LEFT).isCancelled());
        // This shift-left opens the confirmation menu, so the click on slot 13 is checked there.
        assertTrue(SERVER.click(admin, 10, SHIFT_LEFT).isCancelled());
        assertTrue(SERVER.click(admin, 13, LEFT).isCancelled());
        // A cancelled click must leave nothing on the cursor.
        assertNull(admin.getItemOnCursor());
    }

    private ItemStack item(int slot) {
        // Throws a NullPointerException when the admin has no menu open.
        return admin.getOpenInventory().getTopInventory().getItem(slot);
    }

    private static String page(int current, int max) {
        return CONFIG.getConfig("gui-title").replace("%current%", String.valueOf(current)).replace("%max%", String.valueOf(max));
    }

    private static List<String> savedTexts() throws IOException {
        return TestServer.savedLogs().values().stream().map(ChangeLog::getLog).toList();
    }
}
