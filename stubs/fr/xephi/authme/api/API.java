// Stand-in for AuthMe's fr.xephi.authme.api.API (not the real AuthMe): a player is authenticated once
// they have logged in (the stand-in console's login).
package fr.xephi.authme.api;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class API {
	private static final Set<Player> loggedIn = new HashSet<>();

	public static boolean isAuthenticated(Player player) {
		return loggedIn.contains(player);
	}

	public static void login(Player player) {
		loggedIn.add(player);
	}
}
