/*
 * Keeps change-log entries in a map keyed by a random 5-character code and persists the map to
 * logs.json in the plugin's folder through GsonConfig. Every add, update and remove saves the
 * whole file at once. Dates come from the configured "date-format" pattern.
 */
package com.draralin.changelogs.logs;

import com.draralin.changelogs.ChangeLogPlugin;
import com.draralin.changelogs.config.ConfigManager;
import com.draralin.changelogs.util.StringUtil;
import com.draralin.hopemisc.core.file.json.GsonConfig;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ChangeLogManager extends GsonConfig<Map<String, ChangeLog>> {

    private final ConfigManager manager;
    public static Map<UUID, Integer> SORTED_PLAYERS;

    static {
        SORTED_PLAYERS = new HashMap<>();
    }

    public ChangeLogManager(Plugin plugin) {
        // The trailing slash matters because GsonConfig joins path and file name directly, e.g.
        // "plugins/ChangeLogs/" + "logs" gives "plugins/ChangeLogs/logs.json".
        super("plugins/" + plugin.getDescription().getName() + "/", "logs");
        // Assigned only after the superclass constructor has loaded or created the file, so
        // getDefault and save must not use this field.
        manager = ChangeLogPlugin.getInstance().getConfigManager();
    }

    public void addLog(Player player, String type, String log) {
        ChangeLog changeLog = new ChangeLog();
        changeLog.setType(type);
        // A null player records the entry under the coloured text "§aServer" instead of a UUID
        // string.
        changeLog.setUuid(player == null ? "§aServer" : player.getUniqueId().toString());
        changeLog.setLog(ChatColor.translateAlternateColorCodes('&', log));
        changeLog.setDate(getToday());
        // Map.put replaces any existing entry that already has the same generated code.
        getEntity().put(StringUtil.generateCode(5), changeLog);
        save();
    }

    public void updateLog(String id, String log) {
        // An unknown id makes get return null, so this throws NullPointerException and nothing is
        // saved.
        getEntity().get(id).setLog(ChatColor.translateAlternateColorCodes('&', log));
        save();
    }

    public void removeLog(Player player, String id) {
        getEntity().remove(id);
        save();
    }

    public String getToday() {
        // The pattern is read from config on each call; an invalid pattern makes ofPattern throw
        // IllegalArgumentException.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern(manager.getConfig("date-format"));
        LocalDateTime now = LocalDateTime.now();
        return dtf.format(now);
    }

    @Override
    public Map<String, ChangeLog> getDefault() {
        return new HashMap<>();
    }
}
