/*
 * Keeps items in the ranks GUI from being moved by cancelling clicks in an inventory matching the
 * one RanksGui.ranksGuiMap stores for the clicking player.
 */
package elviDex.Events;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

import elviDex.Gui.RanksGui;
import elviDex.messages.ErrorMessages;

public class RanksGuiEvent implements Listener {
    RanksGui gui = new RanksGui();
    ErrorMessages em = new ErrorMessages();
    public static HashMap<Player, Inventory> ranksGuiMap = RanksGui.ranksGuiMap;
    		
    /**
     * RanksGui event click
     * @param event - inventory click event
     */
    @EventHandler
    public void ranksClickEvent(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        try {
            // A player without an entry makes get return null; the resulting NullPointerException
            // is caught and the click is left alone.
            if(event.getInventory().getType().name() != ranksGuiMap.get(p).getType().name()) return;
            if(event.getWhoClicked() instanceof Player) {
                event.setCancelled(true); 
            } else {
                em.nonPlayer(event.getWhoClicked());
            }
        } catch (NullPointerException e) {
        }
    }
}
