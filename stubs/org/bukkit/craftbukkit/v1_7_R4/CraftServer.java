// Stand-in for CraftBukkit 1.7.10's server (not the real one): loads the plugin that plugin.yml names
// and calls onEnable, keeps the players, hands each event to every @EventHandler that takes it, runs
// tasks on its ticks (20 a second) and reads the console lines of README.md from standard input.
// It is the console and the plugin manager too; what it prints has the colour codes removed.
package org.bukkit.craftbukkit.v1_7_R4;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import fr.xephi.authme.api.API;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CraftServer implements Server, PluginManager, ConsoleCommandSender {
	public final File folder;
	private final PrintStream out;
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	public CraftServer(File folder, PrintStream out) throws ReflectiveOperationException {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		String main = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), System.out);
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			Scanner in = new Scanner(System.in, "UTF-8");
			while (in.hasNextLine()) {
				lines.add(in.nextLine());
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				try {
					if (!server.console(line)) {
						return;
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			server.tick();
			Thread.sleep(50);
		}
	}

	// one console line; false once the server stops
	public boolean console(String line) {
		String[] words = line.trim().split(" +");
		CraftPlayer player = players.get(words.length > 1 ? words[1] : "");
		if (words[0].equals("stop")) {
			return false;
		} else if (words[0].startsWith("/")) {
			command(this, words, 0);
		} else if (words[0].equals("join") && words.length > 1) {
			join(words[1], words.length > 2 ? words[2] : "127.0.0.1", words.length > 3 ? Integer.parseInt(words[3]) : 5);
		} else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
			player = players.get(words[0]);
			callEvent(new PlayerCommandPreprocessEvent(player));
			if (player == players.get(words[0])) {
				command(player, words, 1);
			}
		} else if (player != null && words[0].equals("quit")) {
			quit(player);
		} else if (player != null && words[0].equals("login")) {
			API.login(player);
		} else if (player != null && words[0].equals("click") && player.getOpenInventory().getTopInventory() != null) {
			callEvent(new InventoryClickEvent(player, player.getOpenInventory().getTopInventory(), Integer.parseInt(words[2]), ClickType.LEFT));
		} else if (player != null && words[0].equals("close")) {
			player.closeInventory();
		} else if (player != null && words[0].equals("move")) {
			callEvent(new PlayerMoveEvent(player, new Location(), new Location()));
		} else if (!words[0].isEmpty()) {
			out.println("Ignored (see README.md): " + line);
		}
		return true;
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	private void join(String name, String ip, int version) {
		if (players.containsKey(name)) {
			players.get(name).kickPlayer("You logged in from another location");
		}
		CraftPlayer player = new CraftPlayer(this, name, new InetSocketAddress(ip, 0), version);
		players.put(name, player);
		callEvent(new PlayerJoinEvent(player));
	}

	public void quit(CraftPlayer player) {
		if (players.remove(player.getName(), player)) {
			callEvent(new PlayerQuitEvent(player));
		}
	}

	// one tick: runs the tasks that are due
	public void tick() {
		for (BukkitRunnable task : new ArrayList<>(tasks.keySet())) {
			long[] time = tasks.get(task);
			if (time != null && --time[0] <= 0) {
				// A period above 0 re-arms the countdown; 0 or less runs the task once and drops
				// it, while Bukkit's runTaskTimer turns a period of 0 into one tick and repeats.
				if (time[1] > 0) {
					time[0] = time[1];
				} else {
					tasks.remove(task);
				}
				task.run();
			}
		}
	}

	public void schedule(BukkitRunnable task, long delay, long period) {
		tasks.put(task, new long[] {Math.max(1, delay), period});
	}

	public void cancel(BukkitRunnable task) {
		tasks.remove(task);
	}

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * The plugin argument is ignored, whereas Bukkit throws IllegalPluginAccessException for a
	 * plugin that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void print(String name, String text) {
		out.println("[" + name + "] " + text.replaceAll("\u00a7.", ""));
	}

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		print(getName(), message);
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return players.containsKey(name) ? players.get(name) : new CraftPlayer(this, name, null, 0);
	}

	/**
	 * Any size is accepted and the owner is dropped, while CraftBukkit rejects a size that is not
	 * a multiple of 9 with IllegalArgumentException.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		ItemStack[] items = new ItemStack[size];
		return new Inventory() {
			public int getSize() {
				return size;
			}

			public ItemStack getItem(int index) {
				return items[index];
			}

			public void setItem(int index, ItemStack item) {
				items[index] = item;
			}

			public String getTitle() {
				return title;
			}
		};
	}
}
