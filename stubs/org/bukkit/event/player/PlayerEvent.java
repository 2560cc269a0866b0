// Stand-in for Bukkit 1.7.10's org.bukkit.event.player.PlayerEvent (not the real server).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private final Player player;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
