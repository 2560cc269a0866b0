// Stand-in for Bukkit 1.7.10's org.bukkit.event.player.PlayerQuitEvent (not the real server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
