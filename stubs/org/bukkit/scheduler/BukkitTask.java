// Stand-in for Bukkit 1.7.10's org.bukkit.scheduler.BukkitTask (not the real server).
package org.bukkit.scheduler;

public interface BukkitTask {
}
