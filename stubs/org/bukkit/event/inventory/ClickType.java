// Stand-in for Bukkit 1.7.10's org.bukkit.event.inventory.ClickType (not the real server).
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT;

	public boolean isLeftClick() {
		return this == LEFT;
	}
}
