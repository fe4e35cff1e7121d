package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the Bukkit API's namespaced key: a plug-in's name and a key, lower case.
 */
public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(Plugin plugin, String key) {
        // Unlike Bukkit, invalid keys pass unchecked.
        this(plugin.getDescription().getName().toLowerCase(Locale.ROOT), key.toLowerCase(Locale.ROOT));
    }
}
