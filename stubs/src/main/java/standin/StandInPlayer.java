package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a server's online player, with the offline-mode UUID made from its name.
 */
public class StandInPlayer extends StandInSender implements Player {

    private final StandInServer server;
    private final UUID uniqueId;
    private final StandInInventory inventory = new StandInInventory(null, 36, "Inventory");
    private StandInView view;
    private ItemStack cursor;

    public StandInPlayer(StandInServer server, String name, boolean op) {
        super(name, op);
        this.server = server;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        view = new StandInView((StandInInventory) inventory, this.inventory, this);
        view.top().viewers.add(this);
        // Fired after the view is set and the player added to the viewers, and it cannot be
        // cancelled, unlike Bukkit's, where cancelling keeps the inventory from opening.
        server.callEvent(new InventoryOpenEvent(view));
        return view;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    /**
     * Fires the close event while the player still views the inventory, then leaves it.
     */
    @Override
    public void closeInventory() {
        if (view != null) {
            StandInView closing = view;
            server.callEvent(new InventoryCloseEvent(closing));
            closing.top().viewers.remove(this);
            if (view == closing) {
                view = null;
            }
        }
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        this.cursor = item;
    }
}
