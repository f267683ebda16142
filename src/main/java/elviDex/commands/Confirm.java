/*
 * Completes a rankup that was put on hold for confirmation. A player counts as pending while
 * listed in ConfirmationType's shared isRankingUpCommand list, and the target rank is the one
 * stored in RankupGuiEvent.selectedRankMap. The time since the player's lastActivated entry is
 * compared with the confirmationTimeOut setting, and the rankup then goes through CommandReturns
 * with or without a charge. Every path that finds the player pending removes them from the pending
 * list and the timeout map, so a confirmation can be used only once.
 */
package elviDex.commands;

import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Events.RankupGuiEvent;
import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;
import elviDex.util.ConfirmationType;

public class Confirm implements CommandExecutor {

	Permission perm = Main.getPermissions();
	FileConfiguration config = Main.config;
	FileConfiguration settings = Main.settings;
	CommandReturns cr = new CommandReturns();
	ErrorMessages em = new ErrorMessages();
	ConfirmationType ct = new ConfirmationType();
	/**
	 * These fields point at ConfirmationType's static collections, so removing a player here
	 * changes the state that every other class sees.
	 */
	List<Player> isRankingUp = ConfirmationType.isRankingUpCommand;
	Map<Player, Long> timeOutMap = ConfirmationType.timeOutMap;
	Map<Player, Long> lastActivated = ConfirmationType.lastActivated;

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String args[]) {
		// Only players can confirm a rankup.
		if(!(sender instanceof Player)) {
			em.nonPlayer(sender);
			return true;
		}
		Player player = (Player) sender;
		
		if (isRankingUp.contains(player)) {
			String currentRank = perm.getPrimaryGroup(player);
			String rank = RankupGuiEvent.selectedRankMap.get(player);
			long timeSinceActivated = ct.getTime() - lastActivated.get(player);
			boolean easy = settings.getBoolean("ezMode");
			double cost;
			boolean takeMoney;
			// In ezMode the cost and takemoney come from the player's current rank, as in ezMode.rankup.
			// Outside ezMode they come from the selected rank.
			if (easy) {
				cost = config.getDouble(currentRank + ".requirements.money");
				takeMoney = config.getBoolean(currentRank + ".takemoney");
			} else {
				cost = config.getDouble(rank + ".requirements.money");
				takeMoney = config.getBoolean(rank + ".takemoney");
			}

			// The bound is inclusive: activated at 1000 and confirmed at 4000 gives 3000, which
			// still passes with a timeout of 3000.
			if (timeSinceActivated <= settings.getLong("confirmationTimeOut")) {
				if (takeMoney) {
					cr.rankupWithCost(player, currentRank, rank, cost);
					isRankingUp.remove(player);
					timeOutMap.remove(player);
				} else {
					cr.rankupWithoutCost(player, currentRank, rank);
					isRankingUp.remove(player);
					timeOutMap.remove(player);
				}

			} else {
				isRankingUp.remove(player);
				timeOutMap.remove(player);
				em.timedOut(player);
			}

		} else {
			em.nothingToConfirm(player);
		}

		return true;
	}
}
