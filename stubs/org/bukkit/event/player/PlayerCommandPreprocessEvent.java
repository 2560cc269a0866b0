// Stand-in for Bukkit 1.7.10's org.bukkit.event.player.PlayerCommandPreprocessEvent (not the real server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	public PlayerCommandPreprocessEvent(Player player) {
		super(player);
	}
}
