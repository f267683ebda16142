/*
 * Opens the ranks overview inventory from RanksGui for a player who holds the RankManager.ranks
 * permission.
 */
package elviDex.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import elviDex.Gui.RanksGui;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;

public class Ranks implements CommandExecutor {
	
	CommandReturns cr = new CommandReturns();
	ErrorMessages em = new ErrorMessages();
	RanksGui gui = new RanksGui();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String args[]) {

		if(!(sender instanceof Player)) {
			em.nonPlayer(sender);
			// Returning false makes Bukkit also show the command's usage text after the error
			// message.
			return false;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("RankManager.ranks")) {
			em.noPermissions(player);
			return false;
		}
		
		// A fresh inventory is built on every use, so it reflects the player's current primary
		// group.
		player.openInventory(gui.ranksGui(player));
		return true;
	}

}
