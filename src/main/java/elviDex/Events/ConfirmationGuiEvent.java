/*
 * Handles clicks in the confirmation inventory a player was shown, which
 * ConfirmationGui.confirmMap records per player. A matching click is cancelled so items stay put;
 * a green pane completes the rankup with or without cost and a red pane just closes the inventory.
 * Outside ezMode the target comes from RankupGuiEvent.selectedRankMap, so the rank GUI must have
 * stored it first; in ezMode it is read from the current group's nextGroup entry. Missing map
 * entries or empty slots raise a NullPointerException that is caught and ends the handler.
 */
package elviDex.Events;

import java.util.HashMap;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

import elviDex.Gui.ConfirmationGui;
import elviDex.Main;
import elviDex.messages.CommandReturns;
import elviDex.messages.ErrorMessages;

public class ConfirmationGuiEvent implements Listener{
	ConfirmationGui cGui = new ConfirmationGui();
	ErrorMessages em = new ErrorMessages();
	FileConfiguration config = Main.config;
	FileConfiguration settings = Main.settings;
	CommandReturns cr = new CommandReturns();
	Permission perm = Main.getPermissions();
	public static HashMap<Player, Inventory> confirmMap = ConfirmationGui.confirmMap;
	/**
	 * The confirmation gui click event
	 * @param e the inventory click event
	 */
	@EventHandler
	public void confirmationClickEvent(InventoryClickEvent e) {
		Inventory inv = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		try {
			// Only inventory type names are compared, so any open inventory of the same type as
			// the stored one is handled as the confirmation GUI.
			if(inv.getType().name().equalsIgnoreCase(confirmMap.get(p).getType().name())) {
				e.setCancelled(true);
				if(settings.getBoolean("ezMode") == false) {
					String currentGroup = perm.getPrimaryGroup(p);
					String nextGroup = RankupGuiEvent.selectedRankMap.get(p);
					// Outside ezMode both the cost and the takemoney flag come from the selected
					// target rank's section.
					double cost = config.getDouble(nextGroup + ".requirements.money");
					if (e.getCurrentItem().getType() == Material.GREEN_STAINED_GLASS_PANE) {
						if(config.getBoolean(nextGroup + ".takemoney")) {
							cr.rankupWithCost(p, currentGroup, nextGroup, cost);
							RankupGuiEvent.selectedRankMap.remove(p);
							p.closeInventory();
							
						} else { //no cost
							cr.rankupWithoutCost(p, currentGroup, nextGroup);
							RankupGuiEvent.selectedRankMap.remove(p);
							p.closeInventory();
						}
			        } else if(e.getCurrentItem().getType() == Material.RED_STAINED_GLASS_PANE) {
			        	p.closeInventory();
			        }
				} else { //ezmode
					String currentGroup = perm.getPrimaryGroup(p);
					// ezMode does not use selectedRankMap to pick the target, but the entry is
					// still removed on confirm so the map does not keep it.
					String nextGroup = config.getString(currentGroup + ".nextGroup");
					double cost = config.getDouble(currentGroup + ".requirements.money");
					if(e.getWhoClicked() instanceof Player) {
						if(e.getCurrentItem().getType().equals(Material.GREEN_STAINED_GLASS_PANE)) {
							if(config.getBoolean(currentGroup + ".takemoney")) { //confirm pay
								RankupGuiEvent.selectedRankMap.remove(p);
								cr.rankupWithCost(p, currentGroup, nextGroup, cost);
								p.closeInventory();
							} else { //not pay confirm
								RankupGuiEvent.selectedRankMap.remove(p);
								cr.rankupWithoutCost(p, currentGroup, nextGroup);
								p.closeInventory();
							}
						} else if(e.getCurrentItem().getType().equals(Material.RED_STAINED_GLASS_PANE)) {
							p.closeInventory();
						}
					} else {
						em.nonPlayer(e.getWhoClicked());
					}
				}
			} else {
				return;
			}
		} catch (NullPointerException Npe) {
			return;
		}
	}
}
