package elviDex.EZMode;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Events.RankupGuiEvent;
import elviDex.Gui.ConfirmationGui;
import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;
import elviDex.util.ConfirmationType;
import elviDex.util.RequirmentCheck;

/**
 * An easier way to rankup players and check the cost/requirements 
 */
public class ezMode {
	ErrorMessages em = new ErrorMessages();
	Permission perm = Main.getPermissions();
	Economy eco = Main.getEconomy();
	FileConfiguration config = Main.config;
	FileConfiguration settings = Main.settings;
	RequirmentCheck rc = new RequirmentCheck();
	CommandReturns cr = new CommandReturns(); 
	ConfirmationGui cGui = new ConfirmationGui();
	ConfirmationType ct = new ConfirmationType();
	/**
	 * Easy rankup 
	 * @param p Player
	 */
	public void rankup(Player p) {
		// The permission check comes first, so players without it never reach the group and config
		// lookups.
		if(!(p.hasPermission("rankmanager.rankup"))) {
			em.noPermissions(p);
			return;
		}
		String currentGroup = perm.getPrimaryGroup(p);
		// The next group is read from the current group's own section. Requirements below are also
		// checked against the current group, not the next one.
		String nextGroup = config.getString(currentGroup + ".nextGroup");
		if(nextGroup == null) {
			p.sendMessage(cr.noRankToProgress(p));
			return;
		}
		boolean confirm = settings.getBoolean("confirmation");
		if(rc.playerMeetsRequirements(p, currentGroup) == true) {
			// Without confirmation the rankup happens here; with it, the next group waits for the
			// confirmation.
			if(confirm == false) {
				// Both the takemoney flag and the cost come from the current group's section.
				if(config.getBoolean(currentGroup + ".takemoney")) {
					double cost = config.getDouble(currentGroup + ".requirements.money");
					cr.rankupWithCost(p, currentGroup, nextGroup, cost);
				} else {
					cr.rankupWithoutCost(p, currentGroup, nextGroup);
				}
			} else {
				RankupGuiEvent.selectedRankMap.put(p, nextGroup);
				ct.confirmationType(p);
			}
		} else {
			em.dontMeetRequirements(p);		
		}
	}
}
