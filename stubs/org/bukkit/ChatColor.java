// Stand-in for Bukkit 1.7.10's org.bukkit.ChatColor (not the real server): the colours the plugin uses.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED('c'), GREEN('a'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * Keeps letter case; Bukkit lowercases codes.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
