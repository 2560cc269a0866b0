/*
 * Holds configuration values in static fields that the command and the listener read directly.
 * setMessages re-reads config.yml from disk every time it runs, at enable and on /pin reload, so
 * edits to the file take effect without a restart.
 */
package tallanor.pin.protect;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class ProtectorConfig {

	public static String InventoryName;
	
	public static String pinPrefix;
	public static String pinNoPerm;
	public static String pinAccept;
	public static String pinKick;
	public static String pinSession;
	public static String pinSet;
	public static String pinCheck;
	public static String pinRemove;
	public static String pinNotExist;
	public static String pinReload;
	
	public static boolean authme;
	public static boolean session;
	/**
	 * Multiplied by 60 in ProtectorListener before it is passed to ProtectorUtils.setSession.
	 */
	public static int sessionTime;
	
	public static List<String> Help;
	/**
	 * Exact sender names allowed to run /pin. An empty or missing list blocks everyone.
	 */
	public static List<String> commandAllow;

	@SuppressWarnings("deprecation")
	public static void setMessages(){
		File file = new File(Main.getInstance().getDataFolder().getPath(), "config.yml");
        YamlConfiguration Config = YamlConfiguration.loadConfiguration(file);
        // The listener builds and matches the keypad title from Main's in-memory getConfig(), not
        // from this field, so a reload does not change the title it uses.
        ProtectorConfig.InventoryName = Config.getString("Protect.Inventory-name");
        ProtectorConfig.pinPrefix = Config.getString("Message.pinPrefix");
        ProtectorConfig.pinNoPerm = Config.getString("Message.pinNoPerm");
        ProtectorConfig.pinAccept = Config.getString("Message.pinAccept");
        ProtectorConfig.pinKick = Config.getString("Message.pinKick");
        ProtectorConfig.pinSession = Config.getString("Message.pinSession");
        ProtectorConfig.pinSet = Config.getString("Message.pinSet");
        ProtectorConfig.pinCheck = Config.getString("Message.pinCheck");
        ProtectorConfig.pinNotExist = Config.getString("Message.pinNotExist");
        ProtectorConfig.pinReload = Config.getString("Message.pinReload");
        ProtectorConfig.pinRemove = Config.getString("Message.pinRemove");
        // Missing keys get Bukkit defaults: false for booleans, 0 for ints, null for strings and
        // an empty list for string lists.
        ProtectorConfig.authme = Config.getBoolean("Protect.AuthMe");
        ProtectorConfig.session = Config.getBoolean("Protect.Session.enable");
        ProtectorConfig.sessionTime = Config.getInt("Protect.Session.time");
        ProtectorConfig.Help = Config.getStringList("Help");
        ProtectorConfig.commandAllow = Config.getStringList("Protect.CommandAllow");
    }
}
