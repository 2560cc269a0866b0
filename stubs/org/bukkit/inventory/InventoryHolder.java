// Stand-in for Bukkit 1.7.10's org.bukkit.inventory.InventoryHolder (not the real server).
package org.bukkit.inventory;

public interface InventoryHolder {
}
