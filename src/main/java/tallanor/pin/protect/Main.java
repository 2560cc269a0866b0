/*
 * Starts the plugin. onEnable stores the singleton, writes and merges the default config,
 * registers the event listener and the pin command executor, creates the data folders, prints a
 * banner, loads settings and then may open the database. The order matters:
 * ProtectorConfig.setMessages and the listener both read Main.getInstance(), and fetchConfig fills
 * the MySQL static fields before SetupMySQL uses them.
 */
package tallanor.pin.protect;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import tallanor.pin.protect.mysql.MySQL;

public class Main extends JavaPlugin {
	
	/**
	 * Set at the start of onEnable and null before then, so getInstance returns nothing useful
	 * until the plugin is enabled.
	 */
	private static Main instance;
	public static MySQL mysql;
	private ConsoleCommandSender ccs = getServer().getConsoleSender();
	
	public static Main getInstance() {
        return instance;
    }
	
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		this.onLoadConfiguration();
		this.registerListeners();
		this.registerCommands();
		this.setupDirectories();
		this.consoleMsg();
		this.fetchConfig();
		ProtectorConfig.setMessages();
		this.SetupMySQL();
	}
	
    public void onLoadConfiguration(){
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
    
	private void registerListeners() {
		PluginManager manager = this.getServer().getPluginManager();
		manager.registerEvents(new ProtectorListener(), this);
	}
	
	private void registerCommands(){
		this.getCommand("pin").setExecutor(new ProtectorCommand());
	}

	public void setupDirectories() {
		if (!this.getDataFolder().exists()) {
			this.getDataFolder().mkdir();
		}
		File pinFolder = new File(this.getDataFolder(), "PinCode");
		if (!pinFolder.exists()) {
			pinFolder.mkdir();
		}
	}
	private void consoleMsg() {
		ccs.sendMessage(ChatColor.RED + "-------------------------------");
		ccs.sendMessage(ChatColor.GREEN + "Pin Protector has been enabled!");
		ccs.sendMessage(ChatColor.GREEN + "Author: pindev");
		ccs.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.GREEN + this.getDescription().getVersion());
		ccs.sendMessage(ChatColor.RED + "-------------------------------");
	}
	
	public void fetchConfig(){
		// Reads config.yml from disk rather than from getConfig(). The earlier saveDefaultConfig
		// and saveConfig calls make sure the file exists, and any missing key leaves its field
		// null.
		File file = new File(this.getDataFolder().getPath(), "config.yml");
		YamlConfiguration configFile = YamlConfiguration.loadConfiguration(file);

		MySQL.host = configFile.getString("MySQL.hostname");
		MySQL.port = configFile.getString("MySQL.port");
		MySQL.database = configFile.getString("MySQL.database");
		MySQL.username = configFile.getString("MySQL.username");
		MySQL.password = configFile.getString("MySQL.password");
		
	}
	
	public void SetupMySQL(){
		// Nothing connects unless MySQL.enable is true. IF NOT EXISTS lets every enable run the
		// same statement without failing once the table exists.
		if(getConfig().getBoolean("MySQL.enable")){
			mysql = new MySQL();
			MySQL.connect();
			MySQL.update("CREATE TABLE IF NOT EXISTS PinProtector (UUID VARCHAR(255), Pin BIGINT(20), Session BIGINT(20), Ip VARCHAR(40))");
		}
	}
}
