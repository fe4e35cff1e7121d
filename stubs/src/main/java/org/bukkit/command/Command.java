package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's command.
 */
public abstract class Command {
}
