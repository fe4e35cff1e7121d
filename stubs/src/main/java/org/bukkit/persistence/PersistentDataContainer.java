package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

/**
 * Stand-in for the Bukkit API's store of plug-in data on an item.
 */
public interface PersistentDataContainer {

    <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value);

    <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type);
}
