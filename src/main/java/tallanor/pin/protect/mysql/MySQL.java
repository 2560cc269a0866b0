/*
 * Keeps one JDBC connection, built from the static host, port, database, username and password,
 * which must be set before the first call. update and query each reconnect first. update prints
 * SQL errors, while query throws them and returns its ResultSet with the Statement still open.
 */
package tallanor.pin.protect.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

	public static String host;
	public static String port;
	public static String database;
	public static String username;
	public static String password;
	private static Connection con;

	// opens the connection, and opens it again when the server has closed it
	public static void connect() {
		try {
			// The short-circuit keeps isValid off a null connection, and isValid waits at most two
			// seconds.
			if (!isConnected() || !con.isValid(2)) {
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static boolean isConnected() {
		return con != null;
	}

	public static void update(String qry) {
		connect();
		try (Statement statement = con.createStatement()) {
			statement.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static ResultSet query(String qry) throws SQLException {
		connect();
		return con.createStatement().executeQuery(qry);
	}
}
