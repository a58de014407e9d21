// Stand-in for the Bukkit API's JavaPlugin, not the real one: description, data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static Map<?, ?> loading;
    // Set up here, before the subclass's own field initialisers run.
    private final Map<?, ?> description = loading;
    private final File dataFolder = new File(Bukkit.getServer().getPluginFolder(), (String) description.get("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private final Map<String, Command> commands = new HashMap<String, Command>();
    private FileConfiguration config;

    protected JavaPlugin() {
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            for (Object name : declared.keySet()) {
                commands.put(name.toString().toLowerCase(), new Command(name.toString()));
            }
        }
    }

    /** Creates the main class of a plug-in from its plugin.yml, as a server does. */
    public static JavaPlugin create(Class<?> main, Map<?, ?> description) throws ReflectiveOperationException {
        loading = description;
        return (JavaPlugin) main.getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again, over the jar's bundled config.yml as defaults. */
    public void reloadConfig() {
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml");
             InputStream file = configFile.exists() ? Files.newInputStream(configFile.toPath()) : null) {
            config = new FileConfiguration(read(file), read(bundled));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<?, ?> read(InputStream in) {
        Map<?, ?> values = in == null ? null : new Yaml().<Map<?, ?>>load(in);
        return values == null ? new HashMap<Object, Object>() : values;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the bundled config.yml into the data folder only when none is there yet. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
