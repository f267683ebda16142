// Stand-in for Vault's Economy: the service an economy plug-in provides through Vault.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	double getBalance(Player player);

	EconomyResponse withdrawPlayer(Player player, double amount);
}
