/*
 * Stores and reads each player's PIN, session expiry and IP, choosing the backend on every call:
 * when MySQL.isConnected() is true the work goes through ProtectorAPI's table rows, otherwise
 * through a YAML file named after the player's UUID inside the plugin data folder's PinCode
 * directory. The YAML keys "Pin", "Session" and "Ip" mirror the database columns, so callers get
 * the same kinds of values from either path. Chat replies are built by config, which puts the
 * colour-translated prefix in front of each message template and then fills its <player> and <pin>
 * placeholders.
 */
package tallanor.pin.protect;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

import tallanor.pin.protect.mysql.MySQL;
import tallanor.pin.protect.mysql.ProtectorAPI;

public class ProtectorUtils {

	/**
	 * Players added by isVersion; callers reach it through getVersion.
	 */
	private static Set<Player> version = new HashSet<>();
	
	public static Set<Player> getVersion() {
		return version;
	}

	/**
	 * sender receives the reply while player is the account whose PIN is written, so one player
	 * can set another's PIN.
	 */
	public static void setPin(Player sender, OfflinePlayer player, String pin) {
		if (MySQL.isConnected()) {
			ProtectorAPI.setPin(player.getUniqueId().toString(), pin);
			sender.sendMessage(config(ProtectorConfig.pinSet).replace("<player>", String.valueOf(player.getName())).replace("<pin>", pin));
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		if (!(file.exists()))
			try {
				// The file is created before loading so that save writes to an existing path.
				file.createNewFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		configuration.set("Pin", pin);
		// The confirmation goes out before save runs, so a save IOException is only printed and
		// the sender still sees success.
		sender.sendMessage(config(ProtectorConfig.pinSet).replace("<player>", String.valueOf(player.getName())).replace("<pin>", pin));
		try {
			configuration.save(file);
		} catch (IOException ex2) {
			ex2.printStackTrace();
		}
		}
	}

	public static void removePin(Player sender, OfflinePlayer player) {
		if (MySQL.isConnected()) {
			// ProtectorAPI.removePlayer checks existence itself too; this check is here to choose
			// between the removed and not-exist messages.
			if(ProtectorAPI.playerExists(player.getUniqueId().toString())) {
				ProtectorAPI.removePlayer(player.getUniqueId().toString());
				sender.sendMessage(config(ProtectorConfig.pinRemove).replace("<player>", String.valueOf(player.getName())));
			} else {
				sender.sendMessage(config(ProtectorConfig.pinNotExist).replace("<player>", String.valueOf(player.getName())));
			}
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		if (file.exists()) {
			file.delete();
			sender.sendMessage(config(ProtectorConfig.pinRemove).replace("<player>", String.valueOf(player.getName())));
		} else {
			sender.sendMessage(config(ProtectorConfig.pinNotExist).replace("<player>", String.valueOf(player.getName())));
		}
		}
	}

	public static void checkPin(Player sender, OfflinePlayer player) {
		if (MySQL.isConnected()) {
			if(ProtectorAPI.playerExists(player.getUniqueId().toString())) {
				String pin = ProtectorAPI.getPin(player.getUniqueId().toString());
				// String.valueOf turns a null column into the text "null" instead of throwing in
				// replace.
				sender.sendMessage(config(ProtectorConfig.pinCheck).replace("<player>", String.valueOf(player.getName())).replace("<pin>", String.valueOf(pin)));
			} else {
				sender.sendMessage(config(ProtectorConfig.pinNotExist).replace("<player>", String.valueOf(player.getName())));
			}
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		// A file that exists but has no Pin key counts as no PIN, the same as a missing file.
		if (!(file.exists()) || YamlConfiguration.loadConfiguration(file).get("Pin") == null) {
			sender.sendMessage(config(ProtectorConfig.pinNotExist).replace("<player>", String.valueOf(player.getName())));
		} else {
			YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
			sender.sendMessage(config(ProtectorConfig.pinCheck).replace("<player>", String.valueOf(player.getName())).replace("<pin>", configuration.getString("Pin")));
		}
		}
	}

	/**
	 * Returns null when the player has no record, so a caller can tell that no PIN is set;
	 * otherwise returns the stored PIN.
	 */
	public static Object checkPinJoin(Player player) {
		if (MySQL.isConnected()) {
			if (ProtectorAPI.playerExists(player.getUniqueId().toString())) {
				return ProtectorAPI.getPin(player.getUniqueId().toString());
			} else {
				return null;
			}
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		if (!(file.exists())) return null;
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		return configuration.get("Pin");
		}
	}

	/**
	 * Unlike checkPinJoin there is no existence check: on MySQL a missing row gives the default
	 * "0" from ProtectorAPI.getPin, and in YAML a missing key gives null.
	 */
	public static Object checkPinEnter(Player player) {
		if (MySQL.isConnected()) {
			return ProtectorAPI.getPin(player.getUniqueId().toString());
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		return configuration.get("Pin");
		}
	}

	/**
	 * Stores an absolute expiry in epoch milliseconds: with time = 300 the stored value is now +
	 * 300 * 1000 = now + 300000.
	 */
	public static void setSession(Player player, long time, InventoryClickEvent e) {
		if (MySQL.isConnected()) {
			ProtectorAPI.setSession(player.getUniqueId().toString(), System.currentTimeMillis() + time * 1000L);
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		configuration.set("Session", System.currentTimeMillis() + time * 1000L);
		try {
			configuration.save(file);
		} catch (IOException ex2) {
			ex2.printStackTrace();
		}
		}
	}

	/**
	 * Returns the expiry saved by setSession, or 0 when nothing is stored, because both
	 * ProtectorAPI.getSession and getLong fall back to 0.
	 */
	public static long checkSession(Player player) {
		if (MySQL.isConnected()) {
			return ProtectorAPI.getSession(player.getUniqueId().toString());
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		return configuration.getLong("Session");
		}
	}

	public static String checkIP(Player player) {
		// getAddress().toString() has the form "hostname/address:port" with an empty hostname
		// allowed; square brackets are removed before splitting.
		String ipAddress = player.getAddress().toString().replace("]", "").replace("[", "");
		// Index 1 after splitting on "/" is "address:port", and index 0 after splitting on ":"
		// keeps only the address.
		return ipAddress.split("/")[1].split(":")[0];
	}

	/**
	 * Returns the IP stored by setIP, "0" from the database when there is no row, or null from
	 * YAML when the key is absent.
	 */
	public static Object checkIPYml(Player player) {
		if (MySQL.isConnected()) {
			return ProtectorAPI.getIp(player.getUniqueId().toString());
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		return configuration.get("Ip");
		}
	}

	public static void setIP(Player player) {
		if (MySQL.isConnected()) {
			// The address is parsed here in the same way as checkIP, so the stored and compared
			// values match.
			String ipAddress = player.getAddress().toString().replace("]", "").replace("[", "");
			ProtectorAPI.setIp(player.getUniqueId().toString(),ipAddress.split("/")[1].split(":")[0]);
		} else {
		File pinFolder = new File(Main.getInstance().getDataFolder(), File.separator + "PinCode");
		File file = new File(pinFolder, File.separator + player.getUniqueId().toString() + ".yml");
		YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);
		String ipAddress = player.getAddress().toString().replace("]", "").replace("[", "");
		configuration.set("Ip", ipAddress.split("/")[1].split(":")[0]);
		try {
			configuration.save(file);
		} catch (IOException ex2) {
			ex2.printStackTrace();
		}
		}
	}

	// Remembers players connecting with protocol version 4 or 5
	public static void isVersion(Player player) {
		CraftPlayer craftPlayer = (CraftPlayer)player;
		if(craftPlayer.getHandle().playerConnection.networkManager.getVersion() == 5 || craftPlayer.getHandle().playerConnection.networkManager.getVersion() == 4) {
			version.add(player);
		}
	}
	/**
	 * Example: prefix "&6[Pin]" and message "&aDone" give the colour-coded prefix, a space, and
	 * the colour-coded message.
	 */
	public static String config(String string) {
		return ChatColor.translateAlternateColorCodes('&', ProtectorConfig.pinPrefix)+" "+ChatColor.translateAlternateColorCodes('&', string);
	}
}
