// Stand-in for a permissions plug-in behind Vault: a list of groups per player, in memory, the first
// being the primary group.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StandInPermission extends Permission {

	final Map<String, List<String>> groups = new HashMap<>();

	List<String> groups(Player player) {
		return groups.computeIfAbsent(player.getName(), name -> new ArrayList<>());
	}

	@Override
	public String getPrimaryGroup(Player player) {
		return groups(player).isEmpty() ? null : groups(player).get(0);
	}

	/**
	 * The groups and balances are plain maps, so, like many providers, these take changes on the
	 * server's main thread only.
	 */
	static void onMainThread(String change) {
		if (!Bukkit.isPrimaryThread()) {
			throw new IllegalStateException("Asynchronous " + change + "!");
		}
	}

	@Override
	public boolean playerAddGroup(Player player, String group) {
		onMainThread("group change");
		return !groups(player).contains(group) && groups(player).add(group);
	}

	@Override
	public boolean playerRemoveGroup(Player player, String group) {
		onMainThread("group change");
		return groups(player).remove(group);
	}
}
