// The stand-in server's one player: name, permissions and statistics from the player file; what it
// is sent and what it opens is printed.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One player from a YAML file; its messages and opened inventories' filled slots print to the
 * server's output.
 */
public class StandInPlayer implements Player {

	private final StandInServer server;
	private final FileConfiguration file;
	private final Set<String> permissions = new HashSet<>();
	private Inventory open;

	StandInPlayer(StandInServer server, FileConfiguration file) {
		this.server = server;
		this.file = file;
		for (String permission : file.getStringList("permissions")) {
			permissions.add(permission.toLowerCase());
		}
	}

	@Override
	public String getName() {
		return file.getString("name");
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + getName() + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name.toLowerCase());
	}

	@Override
	public int getStatistic(Statistic statistic) {
		return file.getInt("statistics." + statistic.name());
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		server.out.println("[" + getName() + "] opens " + inventory.getTitle());
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				server.out.println("  " + i + ": " + describe(inventory.getItem(i)));
			}
		}
		return getOpenInventory();
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
			server.out.println("[" + getName() + "] closes " + open.getTitle());
			open = null;
		}
	}

	@Override
	public InventoryView getOpenInventory() {
		return new InventoryView(open);
	}

	static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		return item.getType() + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
				+ (meta.getLore() == null ? "" : " " + meta.getLore());
	}
}
