// Stand-in for an economy plug-in behind Vault: a balance per player, in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class StandInEconomy implements Economy {

	final Map<String, Double> balances = new HashMap<>();

	@Override
	public double getBalance(Player player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}

	/**
	 * Refuses, changing nothing, to take more than the player holds.
	 */
	@Override
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		StandInPermission.onMainThread("withdrawal");
		if (amount <= getBalance(player)) {
			balances.put(player.getName(), getBalance(player) - amount);
			return new EconomyResponse(true);
		}
		return new EconomyResponse(false);
	}
}
