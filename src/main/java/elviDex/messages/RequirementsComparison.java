/*
 * Works out which rank requirements a player still lacks for a group and writes them as gold lore
 * lines into the list shared with RanksGui. For each requirement it reads the player's balance or
 * statistic, compares it with the group's value under <group>.requirements in Main.config, and
 * adds a line with the shortfall. The method returns nothing, and callers read the shared list
 * afterwards, so the list reflects only the most recent call.
 */
package elviDex.messages;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;

import elviDex.Gui.RanksGui;
import elviDex.Main;

public class RequirementsComparison {
	
	Economy eco = Main.getEconomy();
	Permission perm = Main.getPermissions();
	
	/**
	 * Refers to the list that RanksGui.stillNeededLore held when this object was made, so clear
	 * and add here change the list RanksGui displays.
	 */
	ArrayList<String> stillNeeded = RanksGui.stillNeededLore;
	
	public void requirementsReturnMessage(Player p, String group) {
		
		double balance = eco.getBalance(p);
		double moneyForRank = Main.config.getDouble(group + ".requirements.money");
				
		// PLAY_ONE_MINUTE counts ticks, and 20 ticks a second times 60 gives 1200 per minute. For
		// example, 72000 ticks become 60 minutes, and integer division drops partial minutes.
		int playtime = (p.getStatistic(Statistic.PLAY_ONE_MINUTE))/1200;
		int playtimeNeeded = Main.config.getInt(group + ".requirements.playtime");
				
		int mobKills = p.getStatistic(Statistic.MOB_KILLS);
		int mobKillsNeeded = Main.config.getInt(group + ".requirements.mobkills");
				
		int playerKills = p.getStatistic(Statistic.PLAYER_KILLS);
		int playerKillsNeeded = Main.config.getInt(group + ".requirements.playerkills");
				
		int animalsBred = p.getStatistic(Statistic.ANIMALS_BRED);
		int animalsBredNeeded = Main.config.getInt(group + ".requirements.animalsbred");
				
		int fishCaught = p.getStatistic(Statistic.FISH_CAUGHT);
		int fishCaughtNeeded = Main.config.getInt(group + ".requirements.fishcaught");
				
		double damageDealt = p.getStatistic(Statistic.DAMAGE_DEALT);
		double damageDealtNeeded = Main.config.getDouble(group + ".requirements.damagedealt");
				
		int numberOfJumps = p.getStatistic(Statistic.JUMP);
		int numberOfJumpsNeeded = Main.config.getInt(group + ".requirements.jumps");
						
		// Only walking and sprinting centimetres are summed. For example, 50000 walked plus 30000
		// sprinted gives 80000, which is compared directly with distancetraveled.
		int distanceTraveled = (p.getStatistic(Statistic.WALK_ONE_CM) 
						+ (p.getStatistic(Statistic.SPRINT_ONE_CM)));
		int distanceTraveledNeeded = Main.config.getInt(group + ".requirements.distancetraveled");
		
		// Cleared first so that lines from an earlier player or group don't remain.
		stillNeeded.clear();
		
		// A missing key reads as 0, and a value of zero or less counts as no requirement.
		// Otherwise, a required 500 with a balance of 120.5 adds "- 379.5 more money", and a
		// balance of 500 or more adds nothing.
		if (moneyForRank <= 0 || moneyForRank - balance <= 0) {}
		else {			
		stillNeeded.add(ChatColor.GOLD + "- " + (moneyForRank - balance) + " more money");	
		}
	
		// Integer checks use the same rule as money: a line appears only when the required value
		// is positive and still above the player's count, e.g. 30 needed with 12 played gives "18
		// more Playtime".
		if (playtimeNeeded > 0 && playtimeNeeded - playtime > 0) {
			stillNeeded.add(ChatColor.GOLD + "- " + (playtimeNeeded - playtime) + " more Playtime");
		}
		
		if (mobKillsNeeded > 0 && mobKillsNeeded - mobKills > 0) {
			stillNeeded.add(ChatColor.GOLD + "- " + (mobKillsNeeded - mobKills) + " more mobKills");
		}
		
		if (playerKillsNeeded > 0 && playerKillsNeeded - playerKills > 0) {
			stillNeeded.add(ChatColor.GOLD + "- " + (playerKillsNeeded - playerKills) + " more PlayerKills");
		}
		
		if (animalsBredNeeded > 0 && animalsBredNeeded - animalsBred > 0) {
			stillNeeded.add(ChatColor.GOLD + "- To breed " + (animalsBredNeeded - animalsBred) + " more animals");	
		}
		
		if (fishCaughtNeeded > 0 && fishCaughtNeeded - fishCaught > 0) {
			stillNeeded.add(ChatColor.GOLD + "- To Catch " + (fishCaughtNeeded - fishCaught) + " more fish");
		}
		
		// DAMAGE_DEALT is compared as read, with no unit conversion, using the same unset-or-met
		// test as money.
		if (damageDealtNeeded <= 0 || damageDealtNeeded - damageDealt <= 0) {}
		else {			
		stillNeeded.add(ChatColor.GOLD + "- " + (damageDealtNeeded - damageDealt) + " more damage dealt");
		}
		
		if (numberOfJumpsNeeded > 0 && numberOfJumpsNeeded - numberOfJumps > 0) {
			stillNeeded.add(ChatColor.GOLD + "- " + (numberOfJumpsNeeded - numberOfJumps) + " more jumps");
		}
		
		if (distanceTraveledNeeded > 0 && distanceTraveledNeeded - distanceTraveled > 0) {
			stillNeeded.add(ChatColor.GOLD + "- To travel " + (distanceTraveledNeeded - distanceTraveled) + " more");
		}			
	}
	
}
