package standin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Stand-in for a Minecraft server: it loads the plug-in that plugin.yml on the class path names,
 * with its data folder plugins/NAME/ under the working directory, runs its command, hands events
 * to the listeners and keeps the players. Tasks run after each action, as on the next tick.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private static final Logger LOGGER = Logger.getLogger("Server");

    private record Handler(Listener listener, Method method, EventHandler annotation) {
    }

    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<UUID, StandInPlayer> knownPlayers = new HashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final StandInSender console = new StandInSender("console", true);
    private JavaPlugin plugin;

    /**
     * Loads and enables the plug-in.
     */
    public JavaPlugin start() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File("plugins", description.getName()));
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        plugin.onDisable();
        callEvent(new PluginDisableEvent(plugin));
        // Queued tasks still run after disabling; a real server cancels a disabled plug-in's
        // tasks.
        runTasks();
    }

    public StandInPlayer join(String name, boolean op) {
        StandInPlayer player = new StandInPlayer(this, name, op);
        players.put(name, player);
        knownPlayers.put(player.getUniqueId(), player);
        return player;
    }

    public StandInPlayer getPlayer(String name) {
        return players.get(name);
    }

    public void quit(StandInPlayer player) {
        player.closeInventory();
        callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
        runTasks();
    }

    /**
     * Runs a command line without its slash.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Only commands named in plugin.yml are known here, without aliases or the server's own
        // commands.
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        runTasks();
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = plugin.getCommand(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * The player says the message; unless a handler cancels it, every player receives it.
     */
    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        // Called on this thread, with no way to change the message, format or recipients, unlike
        // Bukkit's chat event.
        callEvent(event);
        if (!event.isCancelled()) {
            players.values().forEach(receiver -> receiver.sendMessage("<" + player.getName() + "> " + message));
        }
        runTasks();
    }

    /**
     * The player clicks the raw slot of its open inventory; unless a handler cancels the click,
     * the player picks up what is in the slot.
     */
    public InventoryClickEvent click(StandInPlayer player, int rawSlot, ClickType click) {
        InventoryView view = player.getOpenInventory();
        // Every click is treated as picking up the whole stack onto the cursor, whatever the click
        // type, unlike a real server, where for example a shift-click moves the stack.
        InventoryClickEvent event = new InventoryClickEvent(view, InventoryType.SlotType.CONTAINER, rawSlot, click, InventoryAction.PICKUP_ALL);
        ItemStack item = event.getCurrentItem();
        callEvent(event);
        if (!event.isCancelled() && item != null) {
            player.setItemOnCursor(item);
            view.getInventory(rawSlot).setItem(event.getSlot(), null);
        }
        runTasks();
        return event;
    }

    /**
     * Calls the handlers of the event in priority order; one that throws is logged.
     */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            boolean cancelled = event instanceof Cancellable cancellable && cancellable.isCancelled();
            // Delivers by instance of the parameter type; Bukkit delivers by each event class's
            // own handler list, so a superclass handler there can miss subclass events.
            if (!handler.method().getParameterTypes()[0].isInstance(event) || cancelled && handler.annotation().ignoreCancelled()) {
                continue;
            }
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                LOGGER.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getName(), e.getCause());
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null) {
                handlers.add(new Handler(listener, method, annotation));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.annotation().priority()));
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
        return new BukkitTask() {
        };
    }

    private void runTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        // Any size is accepted; Bukkit rejects a size that is not a multiple of 9 up to 54.
        return new StandInInventory(holder, size, title);
    }

    @Override
    public StandInSender getConsoleSender() {
        return console;
    }

    /**
     * @return a player who joined since the start, or one with no name
     */
    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        StandInPlayer player = knownPlayers.get(id);
        return player != null ? player : new OfflinePlayer() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }
        };
    }
}
