/*
 * Keeps the plugin's YAML configuration. The constructor copies the bundled config.yml into the
 * data folder if it is absent and loads it. It then adds any keys the bundled copy has but the
 * file lacks, and builds the changelog types from the changelog-types section. Lookups translate &
 * colour codes and first hand strings containing # to HexText. getConfig yields an empty string
 * for a missing key, while getMessage puts the configured prefix in front. The types are also
 * numbered into the static SORT_OPTIONS map that the GUI's sort button cycles through.
 */
package com.draralin.changelogs.config;

import com.draralin.changelogs.logs.ChangeLogType;
import com.draralin.hopemisc.core.hex.HexText;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {

    private static final Map<String, String> RELOCATED_SETTINGS_LOCATIONS = new HashMap<>();

    /**
     * Index 0 holds null, meaning no filter; the configured types follow from 1 in file order.
     */
    public static Map<Integer, ChangeLogType> SORT_OPTIONS = new HashMap<>();

    private final Map<String, ChangeLogType> typeMap;
    private final Plugin plugin;
    private File file;
    /**
     * True only after the file has parsed; it gates writing back in generateSettings.
     */
    private boolean loaded;

    private YamlConfiguration fileConfiguration;

    public ConfigManager(Plugin plugin) {
        this.plugin = plugin;
        createCustomConfig();
        generateSettings();
        this.typeMap = getTypes();
    }

    private void createCustomConfig() {
        file = new File(getPlugin().getDataFolder(), "config.yml");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            // saveResource copies the config.yml bundled in the plugin jar.
            plugin.saveResource("config.yml", false);
        }
        fileConfiguration = new YamlConfiguration();
        try {
            getFileConfiguration().options().copyDefaults(true);
            // A load failure is only printed, which leaves an empty configuration in use; the
            // defaults are then added to it, but it is never saved over the unreadable file.
            fileConfiguration.load(file);
            loaded = true;
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    @SneakyThrows
    private void generateSettings() {
        boolean save = false;

        // relocating old settings
        RELOCATED_SETTINGS_LOCATIONS.forEach((originalKey, newKey) -> {
            // Each old key's value moves to its new path and the old key is cleared, unless the
            // new path is already set.
            if (fileConfiguration.contains(newKey)) {
                return;
            }
            fileConfiguration.set(newKey, fileConfiguration.get(originalKey));
            fileConfiguration.set(originalKey, null);
        });

        // updating missing config values aka update config
        InputStream defConfigStream = plugin.getResource("config.yml");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream));
            defConfigStream.close();
            // check if settings is missing
            for (String string : defConfig.getKeys(true)) {
                if (!fileConfiguration.contains(string)) {
                    fileConfiguration.set(string, defConfig.get(string));
                    save = true;
                }
            }
        }
        // Writes only when something was added to a file that loaded, so the user's file is left
        // alone otherwise.
        if (save && loaded) {
            saveData();
        }
    }

    public Map<String, ChangeLogType> getTypes() {
        ConfigurationSection section = getFileConfiguration().getConfigurationSection("changelog-types");
        Set<String> keys = section.getKeys(false);
        // LinkedHashMap keeps the file order; for keys added and fixed, SORT_OPTIONS becomes {0:
        // null, 1: added, 2: fixed}. These hold the same instances as the returned map, so the
        // GUI's equality checks match.
        Map<String, ChangeLogType> groupList = new LinkedHashMap<>();
        int index = 1;
        SORT_OPTIONS.put(0, null);
        for (String key : keys) {
            ChangeLogType type = new ChangeLogType();
            type.setDisplay(getConfig("changelog-types." + key + ".display"));
            type.setItem(getConfig("changelog-types." + key + ".item"));
            type.setColor(getConfig("changelog-types." + key + ".color"));
            groupList.put(key, type);
            SORT_OPTIONS.put(index, type);
            index++;
        }
        return groupList;
    }

    @SuppressWarnings("unchecked")
    public List<String> getList(String tag) {
        List<String> list = new ArrayList<>();
        List<String> key = (List<String>) getFileConfiguration().getList(tag);
        for (String line : key) {
            list.add(translate(line));
        }
        return list;
    }

    public String getMessage(String tag) {
        try {
            String key = getFileConfiguration().getString(tag);
            // A missing key makes translate fail on null. The exception is printed and the caller
            // gets the red error text instead.
            return getConfig("prefix") + translate(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "§4ERROR!";
    }

    public String getConfig(String tag) {
        try {
            String key = getFileConfiguration().getString(tag);
            if (key == null) {
                return "";
            }

            return translate(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String translate(String conf) {
        String line = conf;
        if (conf.contains("#")) {
            line = new HexText(conf).getHex();
        }
        // For example, "&aAdded" becomes "§aAdded".
        return ChatColor.translateAlternateColorCodes('&', line);
    }

    public void save() {
        // Re-reads the file from disk, replacing the in-memory configuration; the type map built
        // in the constructor is kept.
        createCustomConfig();
    }

    @SneakyThrows
    public void saveData() {
        fileConfiguration.options().copyDefaults(true);
        // Through SneakyThrows, an IOException escapes unchecked to the caller.
        fileConfiguration.save(file);
    }

    public Map<String, ChangeLogType> getTypeMap() {
        return typeMap;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public File getFile() {
        return file;
    }

    public YamlConfiguration getFileConfiguration() {
        return fileConfiguration;
    }
}
