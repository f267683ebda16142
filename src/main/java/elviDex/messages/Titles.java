/*
 * Builds the inventory titles for the ranks, rank-up and confirmation menus from the language
 * file, applying color codes and placeholders for the viewing player.
 */
package elviDex.messages;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Main;

public class Titles {
	
	FileConfiguration lang = Main.lang;
	
	configParse cp = new configParse();
	
	public String ranksGuiTitle(Player p) {
		
		return cp.colorCodes(lang.getString("ranksTitle"), p);
	}
	
	public String rankupGuiTitle(Player p) {
		
		return cp.colorCodes(lang.getString("rankupTitle"), p);
	}
	
	public String confirmationGuiTitle(Player p) {
		
		return cp.colorCodes(lang.getString("confirmationGuiTitle"), p);
	}
	
}
