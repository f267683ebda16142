/*
 * Turns a click in the rankup GUI into a rankup. The clicked item's first lore line, stripped of
 * colour codes, names the target rank, and the requirements check runs against that rank. With
 * confirmation enabled the target is stored in selectedRankMap, which the chat and GUI
 * confirmation handlers read, and confirmationType is called; otherwise the rank's takemoney
 * setting picks a rankup with or without its money requirement as cost. Players without a
 * rankupMap entry, and clicks on items without lore, are ignored through caught
 * NullPointerExceptions.
 */
package elviDex.Events;

import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

import elviDex.Gui.ConfirmationGui;
import elviDex.Gui.RankupGui;
import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;
import elviDex.messages.Titles;
import elviDex.messages.configParse;
import elviDex.util.ConfirmationType;
import elviDex.util.RequirmentCheck;

/**
 * Handles rankup gui menu
 *
 */
public class RankupGuiEvent implements Listener {
    FileConfiguration config = Main.config;
    FileConfiguration lang = Main.lang;
    FileConfiguration settings = Main.settings;
    RankupGui gui = new RankupGui();
    ErrorMessages em = new ErrorMessages();
    Permission perm = Main.getPermissions();
    Economy eco = Main.getEconomy();
    RequirmentCheck rc = new RequirmentCheck();
    Titles t = new Titles();
    configParse cp = new configParse();
    CommandReturns cr = new CommandReturns();
    ConfirmationGui cGui = new ConfirmationGui();
    ConfirmationType ct = new ConfirmationType();
    /**
     * Maps each player to the target rank awaiting confirmation; within these files only the
     * confirmation GUI's green-pane clicks remove entries.
     */
    public static HashMap<Player, String> selectedRankMap = new HashMap<>();
    public static HashMap<Player, Inventory> rankupMap = RankupGui.rankupMap;

    /**
     * Rankup gui click event
     * @param e the inventory click event
     */
    @EventHandler
    public void rankupClickEvent(InventoryClickEvent e) {
        boolean confirm = settings.getBoolean("confirmation");
        if(!(e.getWhoClicked() instanceof Player)) {
            em.nonPlayer(e.getWhoClicked());
            return;
        }

        Player player = (Player) e.getWhoClicked();
        String currentRank = perm.getPrimaryGroup(player);

        try {
        	String rankupTitle = rankupMap.get(player).getType().getDefaultTitle();
            // The GUI is recognised by comparing the default title of the open top inventory's
            // type with that of the stored rankup inventory's type.
            if(player.getOpenInventory().getTopInventory().getType().getDefaultTitle().equalsIgnoreCase(rankupTitle)) {
                e.setCancelled(true);
                String nextRank;
                // leave quietly when the clicked item has no lore
                try {
                    nextRank = e.getCurrentItem().getItemMeta().getLore().get(0);
                } catch (NullPointerException npe) {
                	return;
                	}
                	// Once the lore is known to exist, e.g. a coloured first line reading "vip"
                	// becomes plain "vip", which then keys the config lookups below.
                	nextRank = (ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(0)));
                	if (!(rc.playerMeetsRequirements(player, nextRank))) {
                		em.dontMeetRequirements(player);
                		rankupMap.remove(player);
                		player.closeInventory();
                		return;
                	}
                	if(confirm) {
                		selectedRankMap.put(player, nextRank);
                		// Closing fires the close handler, which clears this player's GUI map
                		// entries and the shared lore list before the confirmation step begins.
                		player.closeInventory();
                		ct.confirmationType(player);
                	} else {
                		boolean takeMoney = config.getBoolean(nextRank + ".takemoney");
                		if(takeMoney) {
                			double cost = config.getDouble(nextRank + ".requirements.money");
                			player.closeInventory();
                			cr.rankupWithCost(player, currentRank, nextRank, cost);
                		} else {
                			player.closeInventory();
                			cr.rankupWithoutCost(player, currentRank, nextRank);
                		}
                	}
            }
        } catch (NullPointerException NPE) {
        }
    }
}
