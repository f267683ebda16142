/*
 * Drops the closing player's entries from the three GUI inventory maps whenever any inventory
 * closes, so the click handlers, which look those entries up, ignore that player's later clicks.
 */
package elviDex.Events;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

import elviDex.Gui.ConfirmationGui;
import elviDex.Gui.RanksGui;
import elviDex.Gui.RankupGui;

/**
 * Handles the player closing the a GUI inventory
 * | -- HashMaps are removed
 *
 */
public class PlayerCloseInventory implements Listener {
	public static HashMap<Player, Inventory> confirmMap = ConfirmationGui.confirmMap;
	public static HashMap<Player, Inventory> ranksGuiMap = RanksGui.ranksGuiMap;
	public static HashMap<Player, Inventory> rankupMap = RankupGui.rankupMap;
	ArrayList<String> stillNeeded = RanksGui.stillNeededLore;
	
	@EventHandler
	public void clearMap(InventoryCloseEvent e) {
		Player p = (Player) e.getPlayer();	
		if(confirmMap.containsKey(p)) {
			confirmMap.remove(p);
		}
		if(ranksGuiMap.containsKey(p)) {
			ranksGuiMap.remove(p);
		}
        if(rankupMap.containsKey(p)) {
			rankupMap.remove(p);
		}
       // The shared stillNeeded lore list is emptied on every close, whichever player closed and
       // whatever inventory it was.
       stillNeeded.clear();
	}
}
