/*
 * Each test opens its own JDBC session to read what the plugin wrote. tableWasThere is taken
 * before the plugin starts and picks the cleanup: if the table already existed, only Bob's and
 * Carl's rows go; otherwise the whole table is dropped.
 */
package tallanor.pin.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Job 13: jobs 2-4, 7, 8 and 10 with MySQL.enable, against the MariaDB on localhost (root, no password,
// database test); the table is left as it was found.
public class MySQLStoreTest extends ServerTestBase {
	private Connection db;
	private boolean tableWasThere;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/test", "root", "");
		tableWasThere = db.getMetaData().getTables(null, null, "PinProtector", null).next();
	}

	@After
	public void leaveTheTableAsItWas() throws Exception {
		// Rows are matched by the UUIDs the server gives Bob and Carl, the only players whose PINs
		// these tests set.
		db.createStatement().executeUpdate(tableWasThere ? "DELETE FROM PinProtector WHERE UUID IN ('" + uuid("Bob") + "', '" + uuid("Carl") + "')"
				: "DROP TABLE IF EXISTS PinProtector");
		db.close();
	}

	@Test
	public void pinsSessionsAndIpsAreRowsOfTheTable() throws Exception {
		start("MySQL.enable", true, "Protect.Session.enable", true);
		type("join Admin", "Admin /pin set Bob 1234", "Admin /pin set Carl 77");
		assertEquals("[Admin] [PinProtector] The PIN of Bob is 1234.\n", type("Admin /pin check Bob"));
		assertEquals("[Admin] [PinProtector] The PIN of Carl is removed.\n", type("Admin /pin remove Carl"));
		assertEquals("[Admin] [PinProtector] Carl has no PIN.\n", type("Admin /pin check Carl"));

		assertEquals(BLIND + SCREEN, type("join Bob 127.0.0.1 47"));
		assertEquals(ACCEPTED, type(PIN_1234));
		ResultSet row = db.createStatement().executeQuery("SELECT * FROM PinProtector WHERE UUID='" + uuid("Bob") + "'");
		assertTrue(row.next());
		assertEquals(1234, row.getLong("Pin"));
		// Session holds an end time in milliseconds, so right after a login it lies in the future.
		assertTrue(row.getLong("Session") > System.currentTimeMillis());
		assertEquals("127.0.0.1", row.getString("Ip"));

		assertTrue(type("quit Bob", "join Bob 127.0.0.1 47").contains("Your session is still valid"));
		// From a new IP the session does not count: the screen opens, and slot 22 enters 5, which
		// the kick then shows.
		type("quit Bob", "join Bob 127.0.0.2 47", "click Bob 22");
		assertEquals("[Bob] kicked: [PinProtector] Wrong PIN: 5\n", type("click Bob 41"));
		// With MySQL on, no player file is written to the PinCode folder.
		assertEquals(0, file("PinCode").list().length);
	}

	@Test
	public void aConnectionThatTheServerClosedIsOpenedAgain() throws Exception {
		start("MySQL.enable", true);
		// Every other connection to the test database is taken to be the plugin's and killed, so
		// its next statement must reconnect.
		ResultSet plugin = db.createStatement().executeQuery("SELECT ID FROM information_schema.PROCESSLIST WHERE DB='test' AND ID<>CONNECTION_ID()");
		while (plugin.next()) {
			db.createStatement().executeUpdate("KILL CONNECTION " + plugin.getLong(1));
		}
		// These succeed only if connect finds the killed connection invalid and opens a new one.
		type("join Admin", "Admin /pin set Bob 1234");
		assertEquals("[Admin] [PinProtector] The PIN of Bob is 1234.\n", type("Admin /pin check Bob"));
	}
}
