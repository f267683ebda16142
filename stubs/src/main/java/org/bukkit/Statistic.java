// Stand-in for Bukkit's Statistic: the player statistics the plug-in reads.
package org.bukkit;

public enum Statistic {
	PLAY_ONE_MINUTE, MOB_KILLS, PLAYER_KILLS, ANIMALS_BRED, FISH_CAUGHT, DAMAGE_DEALT, JUMP, WALK_ONE_CM, SPRINT_ONE_CM
}
