/*
 * Sends error messages from the language file to command senders. Each message is looked up by key
 * and passed through configParse.colorCodes for color codes and placeholders.
 */
package elviDex.messages;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Main;

public class ErrorMessages {
	
	FileConfiguration lang = Main.lang;	
	
	configParse cp = new configParse();
	
	public void nonPlayer(CommandSender s) {
		
		// A console or other non-player sender gets null as the placeholder player.
		s.sendMessage(cp.colorCodes(lang.getString("nonplayer"), s instanceof Player ? (Player) s : null));
		
	}
	
	
	public void noPermissions(Player p) {
		
		p.sendMessage(cp.colorCodes(lang.getString("nopermissions"), p));
		
	}
	
	public void dontMeetRequirements(Player p) {
		
		p.sendMessage(cp.colorCodes(lang.getString("requirementsNotMet"), p));
		
	}
	
	public void confirmationTypeInvalid(Player p) {
		
		// The server log records the bad setting as well as the player getting a message.
		Bukkit.getLogger().warning("Invalid Confirmation Type in rankmanager settings file");
		
		p.sendMessage(cp.colorCodes(lang.getString("invalidConfirmationTypeForPlayer"), p));
		
	}

	public void nothingToConfirm(Player p) { 
		
		p.sendMessage(cp.colorCodes(lang.getString("nothingToConfirm"), p));
		
	}
	
	public void timedOut(Player p) {
		
		p.sendMessage(cp.colorCodes(lang.getString("timedOut"), p));
		
	}
	
}
