// Stand-in for Bukkit's InventoryType: the kind of inventory a plug-in creates.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST("Chest");

	private final String title;

	InventoryType(String title) {
		this.title = title;
	}

	public String getDefaultTitle() {
		return title;
	}
}
