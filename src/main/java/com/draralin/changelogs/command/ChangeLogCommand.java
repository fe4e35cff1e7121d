/*
 * Handles /changelogs. With no arguments, a player gets the log browser with the sort reset.
 * "about" prints the version and credits. "add" lets holders of the configured admin permission
 * record a log under one of the configured types. Tab completion offers the subcommands and type
 * keys only to that permission.
 */
package com.draralin.changelogs.command;

import com.draralin.changelogs.ChangeLogPlugin;
import com.draralin.changelogs.config.ConfigManager;
import com.draralin.changelogs.gui.ChangeLogGUI;
import com.draralin.changelogs.logs.ChangeLogManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.craftbukkit.libs.org.apache.commons.lang3.StringUtils;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChangeLogCommand implements CommandExecutor, TabCompleter {

    private final ConfigManager manager;

    public ChangeLogCommand() {
        // Needs the plugin's config manager to exist already, so the executor is created only
        // after onEnable has built it.
        this.manager = ChangeLogPlugin.getInstance().getConfigManager();
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {
        if (args.length == 0 && sender instanceof Player player) {
            // Index 0 maps to no type in the sort options, so the browser opens unfiltered.
            ChangeLogManager.SORTED_PLAYERS.put(player.getUniqueId(), 0);
            ChangeLogGUI gui = new ChangeLogGUI(manager, player, 1);
            gui.show(player);
            return true;
        } else if (args.length == 0) {
            return true;
        } else if (args[0].equalsIgnoreCase("about")) {
            sender.sendMessage(manager.getConfig("prefix") + "§7Version§8: §e" + ChangeLogPlugin.getInstance().getDescription().getVersion());
            sender.sendMessage(manager.getConfig("prefix") + "§7Made by§8: §aArlo Vent");
        } else if (args[0].equalsIgnoreCase("add")) {
            if (!sender.hasPermission(manager.getConfig("admin-permission"))) {
                sender.sendMessage(manager.getMessage("no-permission"));
                return true;
            }
            if (args.length >= 3) {
                // Type keys match exactly, case included, as they are written under
                // changelog-types.
                if (!manager.getTypeMap().containsKey(args[1])) {
                    sender.sendMessage(manager.getMessage("changelog-fail"));
                    return true;
                }
                // Joins the arguments from the third one on; for "add fixed spawn door" the text
                // is "spawn door".
                String log = StringUtils.join(args, ' ', 2, args.length);
                // Console senders pass null as the author.
                ChangeLogPlugin.getInstance().getChangeLogManager().addLog(sender instanceof Player player ? player : null,args[1], log);
                sender.sendMessage(manager.getMessage("log-added").replace("%log%", log));
            } else {
                sender.sendMessage(manager.getMessage("changelog-fail"));
            }
        }
        // Always true, so Bukkit never prints the usage line, even for unknown subcommands.
        return true;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String s, @NotNull String[] args) {
        List<String> list = new ArrayList<>();
        if (sender.hasPermission(manager.getConfig("admin-permission"))) {
            if (args.length == 1) {
                list.add("add");
                list.add("about");
            } else if (args.length == 2) {
                // Offered whatever the first argument is.
                list.addAll(manager.getTypeMap().keySet());
            }
        }
        return list;
    }
}
