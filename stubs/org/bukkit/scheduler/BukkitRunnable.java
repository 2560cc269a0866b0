// Stand-in for Bukkit 1.7.10's org.bukkit.scheduler.BukkitRunnable (not the real server): its task runs
// on the stand-in server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {

	public BukkitTask runTaskLater(Plugin plugin, long delay) {
		return runTaskTimer(plugin, delay, 0);
	}

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		((CraftServer) Bukkit.getServer()).schedule(this, delay, period);
		return this;
	}

	public void cancel() {
		((CraftServer) Bukkit.getServer()).cancel(this);
	}
}
