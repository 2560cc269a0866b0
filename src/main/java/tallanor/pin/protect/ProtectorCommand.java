/*
 * Runs /pin with the subcommands reload, check <player>, set <player> <pin> and remove <player>,
 * and hands the real work to ProtectorUtils. Access depends on the sender's name being listed in
 * Protect.CommandAllow, not on permission nodes. Each target is looked up as an online player
 * first, with the offline record as the fallback.
 */
package tallanor.pin.protect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ProtectorCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			if(!ProtectorConfig.commandAllow.contains(sender.getName())) {
				sender.sendMessage(ProtectorUtils.config(ProtectorConfig.pinNoPerm));
				return true;
			}
			
			Player player = (Player) sender;
			// With no arguments, help is sent and execution falls through to return false, so
			// Bukkit also prints the command's usage. An unknown subcommand reaches the same
			// return false.
			if(args.length < 1){
				this.sendHelp(player);
			}
			
			if (args.length >= 1) {
				//Reload
				if (args[0].equalsIgnoreCase("reload")) {
					ProtectorConfig.setMessages();
					sender.sendMessage(ProtectorUtils.config(ProtectorConfig.pinReload));
					return true;
				}
				
				//Check Pin
				if (args[0].equalsIgnoreCase("check")) {
					if (args.length == 2) {
						String target = args[1];
						// Bukkit.getPlayer can match a name prefix among online players, so the
						// online match is tried before the offline lookup, which is always
						// computed.
						Player targetOnline = Bukkit.getPlayer(target);
						OfflinePlayer targetOffline = Bukkit.getOfflinePlayer(target);
						
						if (targetOnline != null) {
							ProtectorUtils.checkPin(player, targetOnline);
							return true;
						}
						
						ProtectorUtils.checkPin(player, targetOffline);
						return true;
					}
					this.sendHelp(player);
					return true;
				}
				
				//Set Pin
				if (args[0].equalsIgnoreCase("set")) {
					if (args.length == 3) {
						String target = args[1];
						String code = args[2];
						int pin = 0;
						try {
							// Parsing normalizes the code before it is stored: "007" becomes 7 and
							// is passed on as "7". Text, or a value outside the int range, raises
							// NumberFormatException, which is a subclass of the caught
							// IllegalArgumentException.
							pin = Integer.valueOf(code);
						} catch (IllegalArgumentException e) {
							player.sendMessage(ChatColor.RED + code + " does not look like a integer to me.");
							return true;
						}
						
						Player targetOnline = Bukkit.getPlayer(target);
						OfflinePlayer targetOffline = Bukkit.getOfflinePlayer(target);
						
						if (targetOnline != null) {
							ProtectorUtils.setPin(player, targetOnline, String.valueOf(pin));
							return true;
						}
						
						ProtectorUtils.setPin(player, targetOffline, String.valueOf(pin));
						return true;
					}
					this.sendHelp(player);
					return true;
				}
				
				//Remove Pin
				if (args[0].equalsIgnoreCase("remove")) {
					if (args.length == 2) {
						String target = args[1];
						Player targetOnline = Bukkit.getPlayer(target);
						OfflinePlayer targetOffline = Bukkit.getOfflinePlayer(target);
						
						if (targetOnline != null) {
							ProtectorUtils.removePin(player, targetOnline);
							return true;
						}
						
						ProtectorUtils.removePin(player, targetOffline);
						return true;
					}
					this.sendHelp(player);
					return true;
				}
			}
			return false;
	}
	
    private void sendHelp(Player player){
        for (String helpLine : ProtectorConfig.Help)
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', helpLine));
    }

}
