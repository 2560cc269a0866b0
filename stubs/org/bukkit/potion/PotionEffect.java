// Stand-in for Bukkit 1.7.10's org.bukkit.potion.PotionEffect (not the real server): the stand-in
// does not time effects out.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;

	/**
	 * Amplifier is ignored.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
