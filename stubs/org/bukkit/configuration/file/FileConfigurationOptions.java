// Stand-in for Bukkit 1.7.10's org.bukkit.configuration.file.FileConfigurationOptions (not the real
// server): the stand-in keeps no defaults, so there are none to copy.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
