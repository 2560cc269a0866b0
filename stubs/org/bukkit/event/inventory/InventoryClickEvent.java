// Stand-in for Bukkit 1.7.10's org.bukkit.event.inventory.InventoryClickEvent (not the real server).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends InventoryInteractEvent {
	private final int slot;
	private final ClickType click;

	/**
	 * Bukkit's constructor takes an InventoryView, not player and inventory.
	 */
	public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot, ClickType click) {
		super(who, inventory);
		this.slot = slot;
		this.click = click;
	}

	public int getSlot() {
		return slot;
	}

	public ClickType getClick() {
		return click;
	}
}
