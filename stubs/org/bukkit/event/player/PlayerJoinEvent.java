// Stand-in for Bukkit 1.7.10's org.bukkit.event.player.PlayerJoinEvent (not the real server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
