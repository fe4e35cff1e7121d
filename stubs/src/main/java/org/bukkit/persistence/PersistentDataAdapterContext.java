package org.bukkit.persistence;

/**
 * Stand-in for the Bukkit API's context of a data conversion.
 */
public interface PersistentDataAdapterContext {
}
