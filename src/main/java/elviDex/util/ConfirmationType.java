/*
 * Starts a rank-up confirmation in the way named by the confirmationType setting. GUI opens the
 * confirmation inventory, while COMMAND or CHAT record the player in static lists and maps for
 * later handling of /confirm or a chat reply. For those two, timeOutMap holds the configured
 * timeout and lastActivated the start time in seconds, both keyed by player. Any other value logs
 * a warning and tells the player.
 */
package elviDex.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Gui.ConfirmationGui;
import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;

public class ConfirmationType {

	FileConfiguration settings = Main.settings;
	ConfirmationGui cGui = new ConfirmationGui();
	ErrorMessages em = new ErrorMessages();
	CommandReturns cr = new CommandReturns();

	/**
	 * These lists and maps are static, so every instance shares the same pending confirmations.
	 */
	public static List<Player> isRankingUpCommand = new ArrayList<>();

	public static List<Player> isRankingUpChat = new ArrayList<>();

	public static List<Player> isRankingUpClick = new ArrayList<>();

	long time;

	/**
	 * Stores and returns the current time in whole seconds since the epoch, dropping milliseconds.
	 */
	public long getTime() {

		time = (System.currentTimeMillis() / 1000);
		return time;
	}

	public static Map<Player, Long> timeOutMap = new HashMap<>();

	public static Map<Player, Long> lastActivated = new HashMap<>();

	public void confirmationType(Player p) {

		long timeOut = settings.getLong("confirmationTimeOut");

		String s = settings.getString("confirmationType");

		if (s.equalsIgnoreCase("GUI")) {
			// opens the confirmation gui
			p.openInventory(cGui.confirmationGui(p));			
		} 
		
		else if (s.equalsIgnoreCase("COMMAND")) {

			timeOutMap.put(p, timeOut);

			// Stored in seconds from getTime, so any elapsed-time check against timeOutMap has to
			// use the same unit.
			lastActivated.put(p, getTime());

			// A repeated request overwrites the map entries and leaves the player listed once.
			if (!isRankingUpCommand.contains(p)) {
				isRankingUpCommand.add(p);
			}

			p.sendMessage("Please Type /confirm to confirm rankup selection");

		}

		else if (s.equalsIgnoreCase("CHAT")) {

			timeOutMap.put(p, timeOut);

			lastActivated.put(p, getTime());

			if (!isRankingUpChat.contains(p)) {
				isRankingUpChat.add(p);
			}
			
			p.sendMessage("Please type confirm in chat to confirm rankup");
			 
		}

		else {

			em.confirmationTypeInvalid(p);

		}

		return;
	}

}
