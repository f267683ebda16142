package elviDex.messages;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Main;

/**
 * Inventory titles from the lang file, with color codes and the player's placeholders applied.
 */
public class Titles {
	
	FileConfiguration lang = Main.lang;
	
	configParse cp = new configParse();
	
	public String ranksGuiTitle(Player p) {
		
		String title = cp.colorCodes(lang.getString("ranksTitle"), p);
		
		return title;
	}
	
	public String rankupGuiTitle(Player p) {
		
		String title = cp.colorCodes(lang.getString("rankupTitle"), p);
		
		return title;
	}
	
	public String confirmationGuiTitle(Player p) {
		
		String title = cp.colorCodes(lang.getString("confirmationGuiTitle"), p);
		
		return title;
	}
	
}
