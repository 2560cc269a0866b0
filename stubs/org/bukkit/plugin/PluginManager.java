// Stand-in for Bukkit 1.7.10's org.bukkit.plugin.PluginManager (not the real server).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
