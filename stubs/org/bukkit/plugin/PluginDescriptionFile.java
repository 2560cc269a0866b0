// Stand-in for Bukkit 1.7.10's org.bukkit.plugin.PluginDescriptionFile (not the real server): plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> map;

	/**
	 * Bukkit rejects plugin.yml without name, main or version; no check here.
	 */
	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public String getName() {
		return (String) map.get("name");
	}

	public String getMain() {
		return (String) map.get("main");
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) map.get("commands");
	}
}
