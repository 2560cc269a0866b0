// Stand-in for Bukkit 1.7.10's org.bukkit.inventory.ItemStack (not the real server): getItemMeta
// gives a copy, setItemMeta stores it.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private String displayName;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta() {
			private String name = displayName;

			public String getDisplayName() {
				return name;
			}

			public void setDisplayName(String name) {
				this.name = name;
			}
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	/**
	 * Bukkit prints ItemStack{TYPE x amount}; here the display name, if set.
	 */
	public String toString() {
		return displayName != null ? displayName : amount + " " + type + ":" + durability;
	}
}
