// Stand-in for Bukkit 1.7.10's org.bukkit.event.inventory.InventoryInteractEvent (not the real server).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public abstract class InventoryInteractEvent {
	private final HumanEntity who;
	private final Inventory inventory;
	private boolean cancelled;

	protected InventoryInteractEvent(HumanEntity who, Inventory inventory) {
		this.who = who;
		this.inventory = inventory;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Bukkit reads this as getResult() == DENY; here a plain flag.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
