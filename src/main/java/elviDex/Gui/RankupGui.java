/*
 * Builds the rankup selection inventory for a player's primary group, one item per entry of that
 * group's availableRanks list, in list order because addItem fills the first free slot. Each
 * item's lore is the rank's id in gold followed by its perks list after colour-code processing,
 * and its name is the rank's colour-processed displayname. The inventory is stored in rankupMap
 * under the player, replacing any earlier one, and returned.
 */
package elviDex.Gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import elviDex.Main;
import elviDex.messages.Titles;
import elviDex.messages.configParse;
import elviDex.util.GuiSize;

public class RankupGui {

	Titles t = new Titles();
	FileConfiguration config = Main.config;
	Permission perm = Main.getPermissions();
	public Inventory rankupGui;
	public static HashMap<Player, Inventory> rankupMap = new HashMap<Player, Inventory>();
	configParse cp = new configParse();
	
	public Inventory rankupGui(Player p) {
		String currentGroup = perm.getPrimaryGroup(p);
		List<String> availableRanks = new ArrayList<String>();
		availableRanks.addAll(config.getStringList(currentGroup + ".availableRanks"));

		int numberOfRanks = availableRanks.size();

		int size = GuiSize.invsize(numberOfRanks);
		
		List<String> lore = new ArrayList<String>();

		// The size comes from GuiSize.invsize for the rank count, and the title is built per
		// player by Titles.
		Inventory rankupGui = Bukkit.createInventory(null, size, t.rankupGuiTitle(p));

		for (int i = 0; i < numberOfRanks; i++) {
			lore.add(ChatColor.GOLD + config.getString(availableRanks.get(i) + ".id"));
			lore.addAll(cp.colorCodesList(config.getStringList(availableRanks.get(i) + ".perks"), p));
			ItemStack is;

			try {

				is = new ItemStack(Material.getMaterial(config.getString(availableRanks.get(i) + ".materialType")));
			} catch (IllegalArgumentException IAE) {
				is = new ItemStack(Material.PAPER);

			}
			ItemMeta im = is.getItemMeta();
			im.setLore(lore);
			im.setDisplayName(cp.colorCodes((config.getString(availableRanks.get(i) + ".displayname")), p));
			is.setItemMeta(im);
			rankupGui.addItem(is);
			// Cleared after each item so the next rank's lore starts from its own id.
			lore.clear();
		}
		rankupMap.put(p, rankupGui);
		return rankupGui;
	}
}
