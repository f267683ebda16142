/*
 * Handles the rankup command for players. With ezMode on, the whole step is handed to
 * ezMode.rankup, skipping the permission check below. Otherwise only a call with no arguments is
 * handled, and any argument makes the command return false. The availableRanks list of the
 * player's primary group decides the path: with one rank, the requirements are checked and the
 * rank is either granted at once or held for confirmation; with several, the RankupGui selection
 * inventory opens; with none, the player is told there is no rank to progress to.
 */
package elviDex.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.EZMode.ezMode;
import elviDex.Events.RankupGuiEvent;
import elviDex.Gui.ConfirmationGui;
import elviDex.Gui.RankupGui;
import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;
import elviDex.messages.configParse;
import elviDex.util.ConfirmationType;
import elviDex.util.RequirmentCheck;

public class Rankup implements CommandExecutor {

	FileConfiguration config = Main.config;
	FileConfiguration lang = Main.lang;
	FileConfiguration settings = Main.settings;
	CommandReturns cr = new CommandReturns();
	ErrorMessages em = new ErrorMessages();
	RankupGui rgui = new RankupGui();
	Permission perm = Main.getPermissions();
	Economy eco = Main.getEconomy();
	RequirmentCheck rc = new RequirmentCheck();
	configParse cp = new configParse();
	ezMode ez = new ezMode();
	ConfirmationGui cGui = new ConfirmationGui();
	/**
	 * Same map object as RankupGuiEvent.selectedRankMap, which Confirm reads to learn the chosen
	 * rank.
	 */
	public HashMap<Player, String> selectedRankMap = RankupGuiEvent.selectedRankMap;
	ConfirmationType ct = new ConfirmationType();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String args[]) {
		List<String> availableRanks = new ArrayList<String>();
		int arg = args.length;
		if (sender instanceof Player) {

			if (!(sender instanceof Player)) {
				em.nonPlayer(sender);
			}

			Player player = (Player) sender;

			boolean confirm = settings.getBoolean("confirmation");
			boolean easy = settings.getBoolean("ezMode");

			if (easy) {
				ez.rankup(player);
				return true;
			} else {
				if (arg <= 0) {
					if (arg == 0) {

						if (!player.hasPermission("rankmanager.rankup")) {
							em.noPermissions(player);
							return false;
						}

						String currentGroup = perm.getPrimaryGroup(player);
						availableRanks.addAll(config.getStringList(currentGroup + ".availableRanks"));
						int size = availableRanks.size();

						if (size == 1) {
							String nextRank = availableRanks.get(0);
							selectedRankMap.put(player, nextRank);

							if (!(rc.playerMeetsRequirements(player, nextRank))) {
								em.dontMeetRequirements(player);
							} else {

								// Without confirmation the rank is granted now and the selection
								// dropped; the money requirement is charged only when the rank's
								// takemoney flag is set.
								if (!(confirm)) {
									if (config.getBoolean(nextRank + ".takemoney")) {
										double cost = config.getDouble(nextRank + ".requirements.money");
										cr.rankupWithCost(player, currentGroup, nextRank, cost);
										selectedRankMap.remove(player);
									} else {
										cr.rankupWithoutCost(player, currentGroup, nextRank);
										selectedRankMap.remove(player);
									}
								} else {
									// With confirmation on, the selection is left in the map for
									// the confirm command to read, and
									// ConfirmationType.confirmationType is called for the player.
									selectedRankMap.put(player, nextRank);
									ct.confirmationType(player);
								}
							}

						}

						if (size > 1) {

							player.openInventory(rgui.rankupGui(player));

						}

						if (size == 0) {
							player.sendMessage(cr.noRankToProgress(player));
						}
						return true;
					}
				}
			}
		}
		return false;
	}
}
