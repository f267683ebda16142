// Stand-in for Bukkit's Material: the item types the plug-in and its example config.yml name.
package org.bukkit;

public enum Material {
	PAPER, IRON_INGOT, GOLD_INGOT, DIAMOND, GREEN_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE;

	/**
	 * The material of that exact name, or null for an unknown or null name.
	 */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
