// Stand-in for Bukkit 1.7.10's org.bukkit.entity.Player (not the real server): the members the plugin calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
	InetSocketAddress getAddress();

	void kickPlayer(String message);

	boolean teleport(Location location);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();
}
