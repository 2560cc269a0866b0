// Stand-in for Bukkit 1.7.10's org.bukkit.inventory.Inventory (not the real server).
package org.bukkit.inventory;

public interface Inventory {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	String getTitle();
}
