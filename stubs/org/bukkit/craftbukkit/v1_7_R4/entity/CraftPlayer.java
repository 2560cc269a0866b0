// Stand-in for CraftBukkit 1.7.10's org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer (not the real
// server): the one player class; what the player is shown goes to the stand-in server's output.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final InetSocketAddress address;
	private final EntityPlayer handle;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private Inventory open;

	public CraftPlayer(CraftServer server, String name, InetSocketAddress address, int version) {
		this.server = server;
		this.name = name;
		this.address = address;
		this.handle = new EntityPlayer(version);
	}

	public String getName() {
		return name;
	}

	// the offline-mode UUID of the name
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void sendMessage(String message) {
		server.print(name, message);
	}

	/**
	 * Replaces any inventory already open without an InventoryCloseEvent and fires no
	 * InventoryOpenEvent, whereas CraftBukkit fires both.
	 */
	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		StringBuilder items = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				items.append(' ').append(slot).append('=').append(inventory.getItem(slot));
			}
		}
		server.print(name, "opened \"" + inventory.getTitle() + "\":" + items);
		return getOpenInventory();
	}

	public InventoryView getOpenInventory() {
		return new InventoryView(open);
	}

	public void closeInventory() {
		Inventory closed = open;
		if (closed != null) {
			open = null;
			server.print(name, "closed \"" + closed.getTitle() + "\"");
			server.callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	public void kickPlayer(String message) {
		// Fires no PlayerKickEvent before removing the player, unlike CraftBukkit.
		server.print(name, "kicked: " + message);
		server.quit(this);
	}

	public boolean teleport(Location location) {
		server.print(name, "teleported");
		return true;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// A new effect replaces one of the same type, whereas Bukkit's addPotionEffect without
		// force returns false when that type is already active.
		effects.put(effect.getType(), effect);
		server.print(name, "effect " + effect.getType().getName() + " added");
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		if (effects.remove(type) != null) {
			server.print(name, "effect " + type.getName() + " removed");
		}
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}
}
