// Stand-in for Bukkit 1.7.10's org.bukkit.Server (not the real server): the members the plugin reaches.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	Player getPlayer(String name);

	OfflinePlayer getOfflinePlayer(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
