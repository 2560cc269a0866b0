// Stand-in for Bukkit 1.7.10's org.bukkit.command.CommandSender (not the real server).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
