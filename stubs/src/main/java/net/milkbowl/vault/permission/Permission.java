// Stand-in for Vault's Permission: the group service a permissions plug-in provides through Vault.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public abstract class Permission {
	public abstract String getPrimaryGroup(Player player);

	public abstract boolean playerAddGroup(Player player, String group);

	public abstract boolean playerRemoveGroup(Player player, String group);
}
