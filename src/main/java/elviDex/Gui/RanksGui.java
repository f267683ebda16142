/*
 * Builds an inventory listing the ranks the player's primary permission group can move to, one
 * item per entry in that group's availableRanks config list, added in list order. Each item takes
 * its material and display name from the rank's own config section. Its lore is a "You Still
 * Need:" header followed by the contents of the shared stillNeededLore list, read right after
 * RequirementsComparison is asked about that rank. The finished inventory is stored per player in
 * ranksGuiMap and returned for the caller to open.
 */
package elviDex.Gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import elviDex.Main;
import elviDex.messages.RequirementsComparison;
import elviDex.messages.Titles;
import elviDex.messages.configParse;
import elviDex.util.GuiSize;

public class RanksGui {
			
		Titles t = new Titles();
		/**
		 * Read once when the object is created, so this holds whatever Main.config referred to at
		 * that moment.
		 */
		FileConfiguration config = Main.config;
		Permission perm = Main.getPermissions();
		configParse cp = new configParse();
		RequirementsComparison rc = new RequirementsComparison();
		/**
		 * Static list shared by every instance; this class only reads it, so each item's lore
		 * shows whatever the list holds once requirementsReturnMessage returns for that rank.
		 */
		public static ArrayList<String> stillNeededLore = new ArrayList<String>();
		public static HashMap<Player, Inventory> ranksGuiMap = new HashMap <Player, Inventory>();
		/**
		 * Static field shared by all players, replaced on every call; ranksGuiMap keeps the
		 * per-player copy.
		 */
		public static Inventory ranksGui;
	
	public Inventory ranksGui(Player p) {
				String group = perm.getPrimaryGroup(p);
		
		List<String> availableRanks = new ArrayList<String>();
		availableRanks.addAll(config.getStringList(group + ".availableRanks"));
		
		int numberOfRanks = availableRanks.size();
		
		int size = GuiSize.invsize(numberOfRanks);
		
		List<String> lore = new ArrayList<String>();
		
		ranksGui = Bukkit.createInventory(null, size, t.ranksGuiTitle(p));
		
		for(int i = 0; i < numberOfRanks; i++) {
			ItemStack is;
			
			
				// If building the stack from the configured materialType throws
				// IllegalArgumentException, the item falls back to paper.
				try {
				is = new ItemStack(Material.getMaterial(config.getString(availableRanks.get(i) + ".materialType")));
				
				}catch(IllegalArgumentException IAE) {
					is = new ItemStack(Material.PAPER);
				}
				ItemMeta im = is.getItemMeta();
				
				rc.requirementsReturnMessage(p, availableRanks.get(i));
				lore.add(ChatColor.GOLD + "You Still Need:");
				lore.addAll(stillNeededLore);
				im.setLore(lore);
				// Cleared after each item so the next rank's lore starts from its own header.
				lore.clear();
				im.setDisplayName(cp.colorCodes((config.getString(availableRanks.get(i) + ".displayname")), p));
				is.setItemMeta(im);
				ranksGui.addItem(is);
		}	
			ranksGuiMap.put(p, ranksGui);
			return ranksGui;
		}
}
