/*
 * Reads and writes rows of the PinProtector table, one per player UUID, with Pin, Session and Ip
 * columns, running every statement through MySQL.query or MySQL.update. Each setter makes sure a
 * row exists first by inserting one with '0' in all three columns when playerExists is false, and
 * then runs an UPDATE. The getters return "0", or 0 for the session, when no row exists. Only the
 * PIN passes through escape before it is placed in a statement.
 */
package tallanor.pin.protect.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ProtectorAPI {

	/**
	 * True only when a row is found and its UUID column is non-null; a SQLException is printed and
	 * the result is false.
	 */
	public static boolean playerExists(String uuid) {
		try {
			ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
			if (rs.next())
				if (rs.getString("UUID") != null)
					return true;
			return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void createPlayer(String uuid) {
		// The '0' values are placeholders that the caller's UPDATE overwrites right afterwards.
		MySQL.update("INSERT INTO PinProtector (UUID, Pin, Session, Ip) VALUES ('" + uuid + "', '0', '0', '0');");
	}

	public static void removePlayer(String uuid) {
		if (playerExists(uuid))
			MySQL.update("DELETE FROM PinProtector WHERE UUID='" + uuid + "'");
	}

	/**
	 * The playerExists check before rs.next() makes sure the cursor lands on a row; String.valueOf
	 * turns a null column into "null".
	 */
	public static String getPin(String uuid) {
		String pin = "0";
		if (playerExists(uuid))
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
				rs.next();
				pin = String.valueOf(rs.getString("Pin"));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		return pin;
	}

	public static String getIp(String uuid) {
		String ip = "0";
		if (playerExists(uuid))
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
				rs.next();
				ip = String.valueOf(rs.getString("Ip"));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		return ip;
	}

	public static long getSession(String uuid) {
		String session = "0";
		if (playerExists(uuid))
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
				rs.next();
				session = String.valueOf(rs.getString("Session"));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		// The column holds the epoch millisecond text written by setSession; with no row the
		// default "0" parses to 0.
		return Long.valueOf(session);
	}

	public static void setPin(String uuid, String pin) {
		if (playerExists(uuid)) {
			MySQL.update("UPDATE PinProtector SET Pin='" + escape(pin) + "' WHERE UUID='" + uuid + "'");
		} else {
			// The insert must come first, since UPDATE on a missing UUID changes no rows.
			createPlayer(uuid);
			MySQL.update("UPDATE PinProtector SET Pin='" + escape(pin) + "' WHERE UUID='" + uuid + "'");
		}
	}

	public static void setSession(String uuid, long session) {
		if (playerExists(uuid)) {
			MySQL.update("UPDATE PinProtector SET Session='" + session + "' WHERE UUID='" + uuid + "'");
		} else {
			createPlayer(uuid);
			MySQL.update("UPDATE PinProtector SET Session='" + session + "' WHERE UUID='" + uuid + "'");
		}
	}

	public static void setIp(String uuid, String address) {
		if (playerExists(uuid)) {
			MySQL.update("UPDATE PinProtector SET Ip='" + address + "' WHERE UUID='" + uuid + "'");
		} else {
			createPlayer(uuid);
			MySQL.update("UPDATE PinProtector SET Ip='" + address + "' WHERE UUID='" + uuid + "'");
		}
	}

	// Escapes backslashes and quotes so user input stays inside its SQL string literal
	private static String escape(String value) {
		if (value == null)
			return null;
		// Backslashes are doubled first so the quote step adds no extra backslash; for example
		// a'b\c becomes a''b\\c.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
}
