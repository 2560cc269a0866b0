// Stand-in for Bukkit 1.7.10's org.bukkit.command.CommandExecutor (not the real server).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
