package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * Stand-in for the Bukkit API's plug-in.
 */
public interface Plugin {

    PluginDescriptionFile getDescription();

    File getDataFolder();

    InputStream getResource(String name);

    void saveResource(String name, boolean replace);

    Logger getLogger();
}
