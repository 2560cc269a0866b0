/*
 * Plays joins through the PIN screen by console lines that name slots, whose digits SCREEN lays
 * out. Each test first sets Bob's PIN through Admin. It then checks chat, effects and files after
 * joins, clicks, moves, closes and quits, under session, AuthMe and client-version settings.
 */
package tallanor.pin.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Test;

// Jobs 7-12: the PIN screen on join, with Bob's PIN 1234 in a YAML file; Bob joins with a 1.8 client
// (protocol 47) unless the test is about 1.7 clients.
public class PinScreenTest extends ServerTestBase {

	/**
	 * settings go to start as path-value pairs, and Admin's /pin set then gives Bob the PIN 1234.
	 */
	private void startWithBobsPin(Object... settings) throws Exception {
		start(settings);
		type("join Admin", "Admin /pin set Bob 1234");
	}

	@Test
	public void aPlayerWithAPinIsBlindedAndShownTheScreenOneWithoutIsNot() throws Exception {
		startWithBobsPin();
		assertEquals(BLIND + SCREEN, type("join Bob 127.0.0.1 47"));
		assertEquals("", type("join Carl 127.0.0.1 47", "move Carl"));
	}

	@Test
	public void aPlayerWhoQuitsMidEntryGetsAFreshScreen() throws Exception {
		startWithBobsPin();
		// The 9 entered at slot 32 before quitting must not carry over, or 1234 would fail.
		type("join Bob 127.0.0.1 47", "click Bob 32", "quit Bob");
		assertEquals(BLIND + SCREEN, type("join Bob 127.0.0.1 47"));
		assertEquals(ACCEPTED, type(PIN_1234));
	}

	@Test
	public void theRightPinClosesTheScreenAndStoresTheIp() throws Exception {
		startWithBobsPin();
		type("join Bob 127.0.0.1 47");
		assertEquals(ACCEPTED, type(PIN_1234));
		assertEquals("127.0.0.1", pins("Bob").get("Ip"));
		assertEquals("", type("move Bob"));
	}

	@Test
	public void clearEmptiesTheDigitsAndAWrongPinKicksWithThem() throws Exception {
		startWithBobsPin();
		// After CLEAR at 39, slots 12 and 13 enter 1 and 2, so the kick names 12.
		type("join Bob 127.0.0.1 47", "click Bob 32", "click Bob 39", "click Bob 12", "click Bob 13");
		server.console("click Bob 41");
		// Nothing is printed within four ticks of ENTER, and the kick appears on the fifth.
		for (int tick = 0; tick < 4; tick++) {
			server.tick();
		}
		assertEquals("", type());
		server.tick();
		assertEquals("[Bob] kicked: [PinProtector] Wrong PIN: 12\n", type());
	}

	@Test
	public void aLockedPlayerIsTeleportedBackGetsTheScreenAgainAndIsKickedForACommand() throws Exception {
		startWithBobsPin();
		type("join Bob 127.0.0.1 47");
		assertEquals("[Bob] teleported\n", type("move Bob"));
		assertEquals("[Bob] closed \"Enter your PIN\"\n" + SCREEN, type("close Bob"));
		Player bob = Bukkit.getPlayer("Bob");
		InventoryClickEvent click = new InventoryClickEvent(bob, bob.getOpenInventory().getTopInventory(), 0, ClickType.LEFT);
		server.callEvent(click);
		assertTrue(click.isCancelled());
		// Any command while locked kicks, with an empty digit list because nothing was entered.
		assertEquals("[Bob] kicked: [PinProtector] Wrong PIN: \n", type("Bob /pin check Bob"));
	}

	@Test
	public void aSessionSkipsTheScreenFromTheSameIpOnlyUntilItEnds() throws Exception {
		startWithBobsPin("Protect.Session.enable", true);
		type("join Bob 127.0.0.1 47");
		type(PIN_1234);
		String shown = type("quit Bob", "join Bob 127.0.0.1 47");
		// One second less is accepted too, as a second may pass between login and rejoin.
		assertTrue(shown, shown.matches("\\[Bob\\] \\[PinProtector\\] Your session is still valid for (29 minutes 59 seconds|30 minutes)\\.\n.*\n"));
		assertEquals(BLIND + SCREEN, type("quit Bob", "join Bob 127.0.0.2 47"));
		type(PIN_1234);
		YamlConfiguration pin = pins("Bob");
		pin.set("Session", System.currentTimeMillis() - 1);
		pin.save(pinFile("Bob"));
		assertEquals(BLIND + SCREEN, type("quit Bob", "join Bob 127.0.0.2 47"));
	}

	@Test
	public void withAuthMeTheScreenWaitsForTheLogin() throws Exception {
		startWithBobsPin("Protect.AuthMe", true);
		// With AuthMe on, the join shows nothing until the stub's login marks Bob authenticated.
		assertEquals("", type("join Bob 127.0.0.1 47"));
		assertEquals(BLIND + SCREEN, type("login Bob"));
	}

	@Test
	public void oldClientsGetTheScreenReopenedAfterEachClick() throws Exception {
		startWithBobsPin();
		// Protocol 5 is a 1.7 client, where each click reopens the screen, while a 1.8 client
		// keeps it open.
		type("join Bob 127.0.0.1 5");
		assertEquals(SCREEN, type("click Bob 12"));
		type("quit Bob", "join Bob 127.0.0.1 47");
		assertEquals("", type("click Bob 12"));
	}
}
