// Stand-in for Bukkit 1.7.10's org.bukkit.plugin.Plugin (not the real server).
package org.bukkit.plugin;

public interface Plugin {
}
