package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for the Bukkit API's command declared in plugin.yml. With no tab completer of its own,
 * the executor completes when it is a TabCompleter.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // No permission or usage handling, unlike Bukkit.
        return executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return executor instanceof TabCompleter completer ? completer.onTabComplete(sender, this, label, args) : List.of();
    }
}
