/*
 * Builds an ItemStack by chained calls that each return the builder; the display name goes into a
 * separate meta object that only build writes onto the stack.
 */
package tallanor.pin.protect;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;
	private ItemMeta meta;

	public ItemBuilder(Material material) {
		this(material, 1);
	}

	public ItemBuilder(Material material, int amount) {
		item = new ItemStack(material, amount);
		meta = item.getItemMeta();
	}

	public ItemBuilder durability(short durability) {
		item.setDurability(durability);
		return this;
	}

	public ItemBuilder displayname(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemStack build() {
		// getItemMeta hands out a copy, so without this step the display name would never reach
		// the returned stack.
		item.setItemMeta(meta);
		return item;
	}
}
