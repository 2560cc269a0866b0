package tallanor.pin.protect.mysql;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ProtectorAPI {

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
		MySQL.update("INSERT INTO PinProtector (UUID, Pin, Session, Ip) VALUES ('" + uuid + "', '0', '0', '0');");
	}

	public static void removePlayer(String uuid) {
		if (playerExists(uuid))
			MySQL.update("DELETE FROM PinProtector WHERE UUID='" + uuid + "'");
	}

	public static String getPin(String uuid) {
		String i = String.valueOf(0);
		if (playerExists(uuid))
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
				if (rs.next())
					String.valueOf(rs.getString("Pin"));
				i = String.valueOf(rs.getString("Pin")).toString();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		return String.valueOf(i);
	}

	public static String getIp(String uuid) {
		String i = String.valueOf(0);
		if (playerExists(uuid))
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
				if (rs.next())
					String.valueOf(rs.getString("Ip"));
				i = String.valueOf(rs.getString("Ip")).toString();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		return String.valueOf(i);
	}

	public static long getSession(String uuid) {
		String i = String.valueOf(0);
		if (playerExists(uuid))
			try {
				ResultSet rs = MySQL.query("SELECT * FROM PinProtector WHERE UUID='" + uuid + "'");
				if (rs.next())
					String.valueOf(rs.getString("Session"));
				i = String.valueOf(rs.getString("Session"));
			} catch (SQLException e) {
				e.printStackTrace();
			}
		return Long.valueOf(i);
	}

	public static void setPin(String uuid, String pin) {
		if (playerExists(uuid)) {
			MySQL.update("UPDATE PinProtector SET Pin='" + escape(pin) + "' WHERE UUID='" + uuid + "'");
		} else {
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

	public static void setIp(String uuid, String adress) {
		if (playerExists(uuid)) {
			MySQL.update("UPDATE PinProtector SET Ip='" + adress + "' WHERE UUID='" + uuid + "'");
		} else {
			createPlayer(uuid);
			MySQL.update("UPDATE PinProtector SET Ip='" + adress + "' WHERE UUID='" + uuid + "'");
		}
	}

	// Escapes backslashes and quotes so user input stays inside its SQL string literal
	private static String escape(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}
}
