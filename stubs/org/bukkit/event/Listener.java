// Stand-in for Bukkit 1.7.10's org.bukkit.event.Listener (not the real server).
package org.bukkit.event;

public interface Listener {
}
