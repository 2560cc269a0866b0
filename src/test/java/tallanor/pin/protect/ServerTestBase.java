package tallanor.pin.protect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Starts the stand-in server with the plugin on a temporary folder, as the start command does; the
// tests type console lines and read what was printed.
public abstract class ServerTestBase {
	/**
	 * Digits sit at slots 12-14, 21-23 and 30-32, so PIN_1234 clicks 12, 13, 14 and 21 for 1, 2, 3
	 * and 4, then 41 for ENTER.
	 */
	protected static final String BLIND = "[Bob] effect BLINDNESS added\n";
	protected static final String SCREEN = "[Bob] opened \"Enter your PIN\": 12=1 13=2 14=3 21=4 22=5 23=6 30=7 31=8 32=9 39=CLEAR 41=ENTER\n";
	protected static final String ACCEPTED = "[Bob] closed \"Enter your PIN\"\n[Bob] [PinProtector] PIN accepted.\n"
			+ "[Bob] (Pin Protector plugin coded by pindev!)\n[Bob] effect BLINDNESS removed\n";
	protected static final String[] PIN_1234 = {"click Bob 12", "click Bob 13", "click Bob 14", "click Bob 21", "click Bob 41"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected CraftServer server;

	// starts the server on a config.yml that lets Admin use /pin, with settings: pairs of path and value
	protected String start(Object... settings) throws Exception {
		// The shipped config.yml is the base, so settings a test leaves alone have the plugin's
		// own defaults.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("src/main/resources/config.yml"));
		config.set("Protect.CommandAllow", Arrays.asList("Admin"));
		// settings alternate path and value; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < settings.length; i += 2) {
			config.set((String) settings[i], settings[i + 1]);
		}
		file("config.yml").getParentFile().mkdirs();
		// The file is written before launch, so the plugin reads these settings.
		config.save(file("config.yml"));
		return launch();
	}

	protected String launch() throws Exception {
		// Autoflush makes everything printed land in out before type reads it.
		server = new CraftServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		return type();
	}

	// types each line and lets a second of ticks pass; gives what was printed
	protected String type(String... lines) throws Exception {
		for (String line : lines) {
			server.console(line);
			// 20 ticks make one second at the 20 ticks per second a server runs.
			for (int tick = 0; tick < 20; tick++) {
				server.tick();
			}
		}
		String printed = out.toString("UTF-8");
		// The buffer is reset, so each call gives only what was printed since the last one.
		out.reset();
		return printed;
	}

	protected File file(String name) {
		return new File(folder.getRoot(), "plugins/PinProtector/" + name);
	}

	protected String uuid(String name) {
		return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
	}

	protected File pinFile(String name) {
		return file("PinCode/" + uuid(name) + ".yml");
	}

	protected YamlConfiguration pins(String name) {
		return YamlConfiguration.loadConfiguration(pinFile(name));
	}
}
