/*
 * Lets a player confirm a pending rankup by typing "confirm" in chat. The handler moves its work
 * onto the main thread, then acts only for players in the shared isRankingUp list from
 * ConfirmationType, reading the target rank that the rank GUI stored in
 * RankupGuiEvent.selectedRankMap. Within the configured timeout it ranks the player up with or
 * without cost; past it, it reports a timeout. Either way the player leaves isRankingUp and
 * timeOutMap, while any other message leaves that state unchanged.
 */
package elviDex.Events;

import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;
import elviDex.util.ConfirmationType;

public class ConfirmationChatEvent implements Listener{
	List<Player> isRankingUp = ConfirmationType.isRankingUpChat;
	Map<Player, Long> timeOutMap = ConfirmationType.timeOutMap;
	Map<Player, Long> lastActivated = ConfirmationType.lastActivated;
	Permission perm = Main.getPermissions();
	FileConfiguration config = Main.config;
	FileConfiguration settings = Main.settings;
	ConfirmationType ct = new ConfirmationType();
	CommandReturns cr = new CommandReturns();
	ErrorMessages em = new ErrorMessages();

	@EventHandler
	public void chatConfirmationEvent(AsyncPlayerChatEvent event) {
		// Chat arrives off the main thread, so the shared lists and maps, the economy and the
		// permissions are handled in a task on the main thread.
		Bukkit.getScheduler().runTask(JavaPlugin.getPlugin(Main.class), () -> {
			if(isRankingUp.contains(event.getPlayer())) {
				Player player = event.getPlayer();
				String currentRank = perm.getPrimaryGroup(player);
				String rank = RankupGuiEvent.selectedRankMap.get(player);
				long timeSinceActivated;
				// Elapsed time since the confirmation started, in the units of ct.getTime(); e.g.
				// activated at 100 and confirming at 125 gives 25.
				timeSinceActivated = ct.getTime() - lastActivated.get(player);
				boolean easy = settings.getBoolean("ezMode");
				if(event.getMessage().equalsIgnoreCase("confirm")) {
					double cost;
					boolean takeMoney;
					// In ezMode the cost is taken from the current rank's section. Outside ezMode it
					// comes from the selected rank's section.
					if(easy == true) {
						cost = config.getDouble(currentRank + ".requirements.money");
						takeMoney = config.getBoolean(currentRank + ".takemoney");
					} else {
						cost = config.getDouble(rank + ".requirements.money");
						takeMoney = config.getBoolean(rank + ".takemoney");
					}
					// Inclusive limit: with confirmationTimeOut 30, an elapsed 25 or 30 proceeds
					// while 31 falls to the timeout branch.
					if(timeSinceActivated <= settings.getLong("confirmationTimeOut")) {
						if(takeMoney) {
							cr.rankupWithCost(player, currentRank, rank, cost);
							// Removing the player from both collections stops a later "confirm"
							// message from ranking them up a second time.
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
				} 
			}
		});
	}
}
