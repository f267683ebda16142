/*
 * Sends or builds the player-facing rank-up messages from the language file, and carries out the
 * rank change itself through the economy and permission services. Each message is looked up by key
 * in lang and passed through configParse.colorCodes with the player, so color codes and
 * placeholders are applied.
 */
package elviDex.messages;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Main;

public class CommandReturns {
	
	/**
	 * lang, config, perm and eco are copied from Main when the object is constructed, so a later
	 * reassignment of those Main values is only seen by new instances.
	 */
	FileConfiguration lang = Main.lang;
	FileConfiguration config = Main.config;
	
	configParse cp = new configParse();
	
	Permission perm = Main.getPermissions();
	Economy eco = Main.getEconomy();
	
	public void reloadMessage(Player p) {
		
		p.sendMessage(cp.colorCodes(lang.getString("reload"), p));
		
	}
	
	/**
	 * Returns the text instead of sending it, so the caller decides where the end-of-ladder
	 * message appears.
	 */
	public String noRankToProgress(Player p) {
			
		return cp.colorCodes(lang.getString("endOfLadder"), p);
	}
	
	public void rankupWithCost(Player p, String currentGroup, String nextGroup, double cost) {
		
		// The cost is withdrawn first. When the economy refuses it, the groups stay as they are.
		if(!eco.withdrawPlayer(p, cost).transactionSuccess()) {
			p.sendMessage(cp.colorCodes(lang.getString("requirementsNotMet"), p));
			return;
		}
		
		// The next group is added before the current one is removed.
		perm.playerAddGroup(p, nextGroup);
		perm.playerRemoveGroup(p, currentGroup);
		
		p.sendMessage(cp.colorCodes(lang.getString("rankupWithCost"), p));
		
	}
	
	/**
	 * Unlike rankupWithCost, no money is taken here, and the current group is removed before the
	 * next one is added.
	 */
	public void rankupWithoutCost(Player p, String currentGroup, String nextGroup) {
		
		perm.playerRemoveGroup(p, currentGroup);
		perm.playerAddGroup(p, nextGroup);
		
		p.sendMessage(cp.colorCodes(lang.getString("rankupWithoutCost"), p));
		
	}
	
	public void confirmation(Player p) {
		
		p.sendMessage(cp.colorCodes(lang.getString("confirmWithClickMessage"), p));
		
	}
	
}
