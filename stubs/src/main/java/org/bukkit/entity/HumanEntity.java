// Stand-in for Bukkit's HumanEntity: what clicks in and closes inventories.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends CommandSender {
	/**
	 * Closes the open inventory first, if any, firing its InventoryCloseEvent.
	 */
	InventoryView openInventory(Inventory inventory);

	/**
	 * Fires InventoryCloseEvent when an inventory is open.
	 */
	void closeInventory();

	InventoryView getOpenInventory();
}
