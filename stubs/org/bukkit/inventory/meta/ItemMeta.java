// Stand-in for Bukkit 1.7.10's org.bukkit.inventory.meta.ItemMeta (not the real server).
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);
}
