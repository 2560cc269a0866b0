/*
 * Drives /pin by console lines and checks both the exact chat reply and the YAML file under
 * PinCode that holds each player's PIN. Admin is allowed through the base class's config, and Bob
 * is not.
 */
package tallanor.pin.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

// Jobs 1-6: the start and /pin, with the PINs in YAML files.
public class PinCommandTest extends ServerTestBase {
	/**
	 * Printed for a /pin line with a wrong word count or no arguments, so a change to that text
	 * must be mirrored here.
	 */
	private static final String HELP = "[Admin] /pin set <player> <pin> - sets the PIN of a player\n"
			+ "[Admin] /pin check <player> - shows the PIN of a player\n"
			+ "[Admin] /pin remove <player> - removes the PIN of a player\n"
			+ "[Admin] /pin reload - reloads the messages\n";

	@Test
	public void startSavesTheConfigMakesThePinFolderAndShowsTheVersion() throws Exception {
		String shown = launch();
		assertTrue(shown.contains("[CONSOLE] Pin Protector has been enabled!\n"));
		assertTrue(shown.contains("[CONSOLE] Version: 1.0\n"));
		assertTrue(file("config.yml").isFile());
		assertTrue(file("PinCode").isDirectory());
		// With the config the plugin saved itself, the console gets the no-permission reply.
		assertEquals("[CONSOLE] [PinProtector] You are not allowed to use this command.\n", type("/pin reload"));
	}

	@Test
	public void setStoresThePinOfAPlayerWhoIsAway() throws Exception {
		start();
		assertEquals("[Admin] [PinProtector] The PIN of Bob is set to 1234.\n", type("join Admin", "Admin /pin set Bob 1234"));
		// Bob never joined, yet the PIN lands in his file as the string 1234.
		assertEquals("1234", pins("Bob").get("Pin"));
	}

	@Test
	public void setRefusesACodeThatIsNoNumberAndAWrongWordCount() throws Exception {
		start();
		type("join Admin");
		// A code that is no whole number gets its own message and stores nothing.
		assertEquals("[Admin] 12a does not look like a integer to me.\n", type("Admin /pin set Bob 12a"));
		assertEquals(HELP, type("Admin /pin set Bob"));
		assertEquals(HELP, type("Admin /pin check"));
		assertNull(pins("Bob").get("Pin"));
	}

	@Test
	public void checkShowsThePinOrThatThereIsNone() throws Exception {
		start();
		type("join Admin", "Admin /pin set Bob 1234");
		assertEquals("[Admin] [PinProtector] The PIN of Bob is 1234.\n", type("Admin /pin check Bob"));
		assertEquals("[Admin] [PinProtector] Carl has no PIN.\n", type("Admin /pin check Carl"));
		// A file holding only an Ip key still counts as no PIN, so check looks at the Pin key, not
		// at whether the file exists.
		YamlConfiguration ipOnly = pins("Carl");
		ipOnly.set("Ip", "127.0.0.1");
		ipOnly.save(pinFile("Carl"));
		assertEquals("[Admin] [PinProtector] Carl has no PIN.\n", type("Admin /pin check Carl"));
	}

	@Test
	public void removeDeletesThePin() throws Exception {
		start();
		type("join Admin", "Admin /pin set Bob 1234");
		assertEquals("[Admin] [PinProtector] The PIN of Bob is removed.\n", type("Admin /pin remove Bob"));
		assertFalse(pinFile("Bob").exists());
		// Remove deletes the whole file, so a second remove finds no PIN.
		assertEquals("[Admin] [PinProtector] Bob has no PIN.\n", type("Admin /pin remove Bob"));
	}

	@Test
	public void reloadRereadsTheMessages() throws Exception {
		start();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		// The reply can only match if reload reads this message from config.yml again.
		config.set("Message.pinReload", "&aRead again.");
		config.save(file("config.yml"));
		assertEquals("[Admin] [PinProtector] Read again.\n", type("join Admin", "Admin /pin reload"));
	}

	@Test
	public void pinAloneShowsTheHelpAndASenderNotAllowedGetsNoPermOnly() throws Exception {
		start();
		assertTrue(type("join Admin", "Admin /pin").startsWith(HELP));
		// Bob is not in Protect.CommandAllow, so he gets only the refusal and no PIN is stored.
		assertEquals("[Bob] [PinProtector] You are not allowed to use this command.\n", type("join Bob", "Bob /pin set Bob 1234"));
		assertNull(pins("Bob").get("Pin"));
	}
}
