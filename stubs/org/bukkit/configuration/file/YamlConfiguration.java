// Stand-in for Bukkit 1.7.10's org.bukkit.configuration.file.YamlConfiguration (not the real server),
// on SnakeYAML; a missing file loads empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Object root = new Yaml().load(in);
				if (root instanceof Map) {
					configuration.root = (Map<String, Object>) root;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return configuration;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Writes without creating the parent folder, unlike Bukkit, which makes missing parent
		// directories before saving.
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
	}
}
