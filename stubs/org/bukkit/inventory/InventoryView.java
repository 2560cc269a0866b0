// Stand-in for Bukkit 1.7.10's org.bukkit.inventory.InventoryView (not the real server): what a player
// has open, "container.crafting" when it is only their own inventory.
package org.bukkit.inventory;

public class InventoryView {
	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top == null ? "container.crafting" : top.getTitle();
	}
}
