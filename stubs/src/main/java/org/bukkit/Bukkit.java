// Stand-in for Bukkit's Bukkit class: the static entry points the plug-in calls, over one stand-in server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {

	private static PluginManager pluginManager;
	private static ServicesManager servicesManager;

	private Bukkit() {
	}

	/**
	 * Called by the stand-in server as it starts: a new server has no listeners or services yet.
	 */
	public static void start(PluginManager plugins, ServicesManager services) {
		pluginManager = plugins;
		servicesManager = services;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ServicesManager getServicesManager() {
		return servicesManager;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}
}
