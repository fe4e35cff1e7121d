package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's event base class.
 */
public abstract class Event {
}
