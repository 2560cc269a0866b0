// Stand-in for Bukkit 1.7.10's org.bukkit.command.Command (not the real server).
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
