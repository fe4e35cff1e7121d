/*
 * Boots the plugin: it loads the configuration, builds the log manager, wires up the command
 * executor and the chat listener, and reports the startup time to the console. Other classes reach
 * the config and log managers through the static instance. Those managers must therefore exist
 * before anything that reads them is created, which is why the steps run in this order.
 */
package com.draralin.changelogs;

import com.draralin.changelogs.bukkitlistener.PlayerInputChatListener;
import com.draralin.changelogs.command.ChangeLogCommand;
import com.draralin.changelogs.config.ConfigManager;
import com.draralin.changelogs.logs.ChangeLogManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ChangeLogPlugin extends JavaPlugin {

    private static ChangeLogPlugin instance;
    private ConfigManager configManager;
    private ChangeLogManager changeLogManager;

    @Override
    public void onEnable() {
        // Set first, because the command and GUI classes read it through getInstance while they
        // are being built.
        instance = this;
        long startupTimeStamp = System.currentTimeMillis();

        this.configManager = new ConfigManager(this);

        Bukkit.getConsoleSender().sendMessage(getConfigManager().getConfig("prefix") + "§7Starting §aChangeLogs§7...");

        this.changeLogManager = new ChangeLogManager(this);
        registerSetup();

        long startupTime = System.currentTimeMillis() - startupTimeStamp;
        Bukkit.getConsoleSender().sendMessage(configManager.getConfig("prefix") + "§aDone! §8(§e" + startupTime + "ms§8)");

        super.onEnable();
    }

    private void registerSetup() {
        // getCommand returns null unless the command is declared in the plugin description.
        getCommand("changelogs").setExecutor(new ChangeLogCommand());
        getServer().getPluginManager().registerEvents(new PlayerInputChatListener(), this);
    }

    public static ChangeLogPlugin getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public ChangeLogManager getChangeLogManager() {
        return changeLogManager;
    }
}
