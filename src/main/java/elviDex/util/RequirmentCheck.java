package elviDex.util;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Statistic;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import elviDex.Main;

/**
 * Decides whether a player meets every configured requirement of a rank; all checks run, and any
 * one failing makes the result false.
 */
public class RequirmentCheck {
	
	FileConfiguration config = Main.config;
	
	Economy eco = Main.getEconomy();
	Permission perm = Main.getPermissions();
	
	/**
	 * These are overwritten on every call, so they only hold the values of the last rank checked.
	 */
	double money;
	int playtime;
	int mobKills;
	int playerKills;
	int blocksBroken;
	int animalsBred;
	int fishCaught;
	double damageDealt;
	int numberOfJumps;
	int entitiyKills;
	int distanceTraveled;
	
	public boolean playerMeetsRequirements(Player p, String selectedRank) {
		
		// A missing key reads as 0, which any statistic of zero or more meets.
		money = config.getDouble(selectedRank + ".requirements.money");

		playtime = config.getInt(selectedRank + ".requirements.playtime");

		mobKills = config.getInt(selectedRank + ".requirements.mobkills");

		playerKills = config.getInt(selectedRank + ".requirements.playerkills");

		animalsBred = config.getInt(selectedRank + ".requirements.animalsbred");
			
		fishCaught = config.getInt(selectedRank + ".requirements.fishcaught");

		damageDealt = config.getDouble(selectedRank + ".requirements.damagedealt");

		numberOfJumps = config.getInt(selectedRank + ".requirements.jumps");

		distanceTraveled = config.getInt(selectedRank + ".requirements.distancetraveled");
		
		List<String> requiredPermissions = new ArrayList<>();
		requiredPermissions.addAll(config.getStringList(selectedRank + ".requirements.permissions"));
		
		boolean hasRequirements = true;
		
		// Fails only when the balance is below the amount; equal is enough.
		if (!(eco.getBalance(p) >= money)) { 
			// if player doesnt have enough money disable upgrade
			hasRequirements = false;
		}
		
		// PLAY_ONE_MINUTE counts ticks; dividing by 1200 gives whole minutes, e.g. 36000 ticks is
		// 30 minutes.
		if (!((p.getStatistic(Statistic.PLAY_ONE_MINUTE))/1200 >= playtime)) { 
			// if player doesnt have enough playtime disable upgrade
			hasRequirements = false;
		}
		
		if (!(p.getStatistic(Statistic.MOB_KILLS) >= mobKills)) { 
			// if player doesnt have enough mobkills disable upgrade
			hasRequirements = false;
		}
		
		if (!(p.getStatistic(Statistic.PLAYER_KILLS) >= playerKills)) { 
			// if player doesnt have enough playerkills disable upgrade
			hasRequirements = false;
		}
		
		if (!(p.getStatistic(Statistic.ANIMALS_BRED) >= animalsBred)) { 
			// if player doesnt have enough animals bred disable upgrade
			hasRequirements = false;
		}
		
		if (!(p.getStatistic(Statistic.FISH_CAUGHT) >= fishCaught)) { 
			// if player doesnt have enough fish caught disable upgrade
			hasRequirements = false;
		}
		
		if (!(p.getStatistic(Statistic.DAMAGE_DEALT) >= damageDealt)) { 
			// if player doesnt have enough damage dealt disable upgrade
			hasRequirements = false;
		}
		
		if (!(p.getStatistic(Statistic.JUMP) >= numberOfJumps)) { 
			// if player doesnt have enough jumps disable upgrade
			hasRequirements = false;
		}
		
		// Walking and sprinting are summed in centimetres, so the configured distance is in
		// centimetres too.
		if (!((p.getStatistic(Statistic.WALK_ONE_CM) 
				+ (p.getStatistic(Statistic.SPRINT_ONE_CM))) >= distanceTraveled)) { 
			// if player doesnt have enough distance traveled disable upgrade
			hasRequirements = false;
		}
		
		// With an empty or missing permission list the loop still enters once and ends on the
		// index error, leaving the result unchanged.
		try {
			// foreach required permission, check if player has it, fail the check if they don't
			for (int i = 0; i <= requiredPermissions.size(); i++) {
				
				if (!p.hasPermission(config.getStringList(selectedRank + ".requirements.permissions").get(i))) {
					
					hasRequirements = false;
					
				}
				
			} 
		}
		
		catch(IndexOutOfBoundsException e){
			// the loop runs one past the last permission; the index error ends it

		}
		return hasRequirements;
	}

}
