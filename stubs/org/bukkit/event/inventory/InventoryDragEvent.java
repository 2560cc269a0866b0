// Stand-in for Bukkit 1.7.10's org.bukkit.event.inventory.InventoryDragEvent (not the real server).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryInteractEvent {
	public InventoryDragEvent(HumanEntity who, Inventory inventory) {
		super(who, inventory);
	}
}
