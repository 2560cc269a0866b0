// Stand-in for Bukkit 1.7.10's org.bukkit.command.ConsoleCommandSender (not the real server).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
