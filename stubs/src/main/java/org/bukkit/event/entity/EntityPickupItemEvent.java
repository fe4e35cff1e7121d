package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit API's item pickup event; InventoryFramework listens for it, nothing here
 * fires it.
 */
public class EntityPickupItemEvent extends Event {
}
