package elviDex.Gui;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import elviDex.messages.Titles;

/**
 * Builds the confirmation inventory: a green pane to confirm the rankup and a red one to cancel it.
 */
public class ConfirmationGui {

	Titles t = new Titles();
	public static HashMap<Player, Inventory> confirmMap = new HashMap<Player, Inventory>();

	public Inventory confirmationGui(Player p) {
		Inventory confirmationGui = Bukkit.createInventory(null, 9, t.confirmationGuiTitle(p));
		confirmationGui.addItem(new ItemStack(Material.GREEN_STAINED_GLASS_PANE));
		confirmationGui.addItem(new ItemStack(Material.RED_STAINED_GLASS_PANE));
		// Each new call replaces the player's previous entry.
		confirmMap.put(p, confirmationGui);
		return confirmationGui;
	}
}
