// Stand-in for Bukkit 1.7.10's org.bukkit.Material (not the real server): the material the plugin uses.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE
}
