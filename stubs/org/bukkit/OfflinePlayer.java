// Stand-in for Bukkit 1.7.10's org.bukkit.OfflinePlayer (not the real server).
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();
}
