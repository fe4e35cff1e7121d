package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for the Bukkit API's YAML configuration, read and written with SnakeYAML.
 */
public class YamlConfiguration extends ConfigurationSection {

    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            configuration.load(reader);
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
        return configuration;
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    /**
     * Private in this stub, unlike Bukkit, where load(Reader) is public.
     */
    private void load(Reader reader) throws InvalidConfigurationException {
        try {
            Map<String, Object> loaded = new Yaml().load(reader);
            map.clear();
            if (loaded != null) {
                map.putAll(loaded);
            }
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(map), StandardCharsets.UTF_8);
    }

    /**
     * Each call gives a new Options whose copyDefaults drops its value, unlike Bukkit, which keeps
     * one options object per configuration and stores the flag.
     */
    public Options options() {
        return new Options();
    }

    /**
     * Defaults are never set here, so copying them changes nothing.
     */
    public static class Options {

        public Options copyDefaults(boolean value) {
            return this;
        }
    }
}
