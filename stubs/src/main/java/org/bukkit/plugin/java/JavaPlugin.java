package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API's base class of a plug-in's main class. Its resources are read from
 * the class path.
 */
public abstract class JavaPlugin implements Plugin {

    private static JavaPlugin providingPlugin;

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;

    /**
     * Called by the server before it enables the plug-in.
     */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        providingPlugin = this;
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand()));
    }

    /**
     * @return the loaded plug-in, the one that provides every class here
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        // Ignores the class and gives the last plug-in passed to init, unlike Bukkit, which looks
        // the plug-in up by the class's loader.
        return providingPlugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    @Override
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            // A missing resource gives a null stream, so Files.copy fails with
            // NullPointerException, where Bukkit throws IllegalArgumentException.
            try (InputStream stream = getResource(name)) {
                Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(description.getName());
    }
}
