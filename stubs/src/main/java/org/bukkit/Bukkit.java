// Stand-in for Bukkit's Bukkit class: the static entry points the plug-in calls, over one stand-in server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static PluginManager pluginManager;
	private static ServicesManager servicesManager;
	private static BukkitScheduler scheduler;
	private static Thread primaryThread;

	private Bukkit() {
	}

	/**
	 * Called by the stand-in server as it starts, on its main thread: a new server has no listeners,
	 * services or tasks yet.
	 */
	public static void start(PluginManager plugins, ServicesManager services) {
		pluginManager = plugins;
		servicesManager = services;
		scheduler = new BukkitScheduler();
		primaryThread = Thread.currentThread();
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static boolean isPrimaryThread() {
		return Thread.currentThread() == primaryThread;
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
