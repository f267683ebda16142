// Stand-in for PlaceholderAPI: fills the one placeholder the plug-in's texts use.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public final class PlaceholderAPI {

	private PlaceholderAPI() {
	}

	/**
	 * Replaces %player_name% with the player's name; with no player the text stays as it is.
	 */
	public static String setPlaceholders(Player player, String text) {
		return player == null || text == null ? text : text.replace("%player_name%", player.getName());
	}
}
