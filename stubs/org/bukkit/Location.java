// Stand-in for Bukkit 1.7.10's org.bukkit.Location (not the real server): a place a player stands at.
package org.bukkit;

public class Location {
}
