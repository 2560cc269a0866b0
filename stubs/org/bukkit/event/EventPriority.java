// Stand-in for Bukkit 1.7.10's org.bukkit.event.EventPriority (not the real server).
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit has six.
	 */
	NORMAL, HIGHEST
}
