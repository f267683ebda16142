/*
 * Turns '&'-prefixed color codes into chat colors, then fills in PlaceholderAPI placeholders for a
 * player, either for one string or for each entry of a list.
 */
package elviDex.messages;

import java.util.Collection;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class configParse {

	public String colorCodes(String s, Player p) {

		// Colors are translated before placeholders, so '&' codes inside placeholder values are
		// left as they are.
		String withColorCodes = ChatColor.translateAlternateColorCodes('&', s);
		
		return PlaceholderAPI.setPlaceholders(p, withColorCodes);
	}
	
	/**
	 * Changes the given list in place and returns that same list, so the list passed in must allow
	 * set.
	 */
	public Collection<? extends String> colorCodesList(List<String> stringList, Player p) {
		
		for (int i = 0; i < stringList.size(); i++) {	
			
			String withColorCodes = ChatColor.translateAlternateColorCodes('&', stringList.get(i));
		
			stringList.set(i, PlaceholderAPI.setPlaceholders(p, withColorCodes));
			
		}	
		return stringList;
	}
	
}
