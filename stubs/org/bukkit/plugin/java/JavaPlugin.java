// Stand-in for Bukkit 1.7.10's org.bukkit.plugin.java.JavaPlugin (not the real server): plugin.yml and
// config.yml come from the plugin's class path, its data folder is plugins/<name> in the server's folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private final Server server = Bukkit.getServer();
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File(((CraftServer) server).folder, "plugins/" + description.getName());
	}

	public PluginCommand getCommand(String name) {
		Map<String, Object> command = description.getCommands().get(name);
		return command == null ? null : commands.computeIfAbsent(name, key -> new PluginCommand(String.valueOf(command.get("usage"))));
	}

	private File configFile() {
		return new File(getDataFolder(), "config.yml");
	}

	public void saveDefaultConfig() {
		File file = configFile();
		if (!file.exists()) {
			try {
				getDataFolder().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Reads only the data folder's file, so keys missing there stay absent; Bukkit's
			// reloadConfig also sets the jar's config.yml as defaults.
			config = YamlConfiguration.loadConfiguration(configFile());
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
