package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for a Minecraft server's console and its players: starts the stand-in server with the
 * plug-in, then reads one action a line from standard input (see README).
 */
public class Console {

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        StandInPlayer actor = null;
        for (String line = reader.readLine(); line != null && !line.equals("stop"); line = reader.readLine()) {
            String[] words = line.split(" ");
            try {
                switch (words[0]) {
                    case "join" -> actor = server.join(words[1], words.length > 2 && words[2].equals("op"));
                    case "as" -> actor = server.getPlayer(words[1]);
                    case "console" -> server.dispatchCommand(server.getConsoleSender(), line.substring(8).replaceFirst("^/", ""));
                    case "tab" -> System.out.println(server.tabComplete(actor, line.substring(4).replaceFirst("^/", "")));
                    case "click" -> server.click(actor, Integer.parseInt(words[1]), words.length > 2 ? ClickType.valueOf(words[2]) : ClickType.LEFT);
                    case "quit" -> server.quit(actor);
                    // Unlike a real server console, a line without a slash is chat from the
                    // current player, and only a line starting with console runs as the console.
                    default -> {
                        if (line.startsWith("/")) {
                            server.dispatchCommand(actor, line.substring(1));
                        } else {
                            server.chat(actor, line);
                        }
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("Could not do that: " + e);
            }
            printOpenInventory(actor);
        }
        server.stop();
    }

    private static void printOpenInventory(StandInPlayer player) {
        InventoryView view = player == null ? null : player.getOpenInventory();
        if (view == null) {
            return;
        }
        System.out.println("== " + view.getTitle());
        Inventory inventory = view.getTopInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                System.out.println(slot + " " + item.getType() + " " + meta.getDisplayName() + " " + meta.getLore());
            }
        }
    }
}
