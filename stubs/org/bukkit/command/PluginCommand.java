// Stand-in for Bukkit 1.7.10's org.bukkit.command.PluginCommand (not the real server): a command of
// plugin.yml; false from its executor shows the usage.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			// Sent even when empty, unlike Bukkit.
			sender.sendMessage(usage.replace("<command>", label));
		}
		return true;
	}
}
