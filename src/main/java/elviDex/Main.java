package elviDex;

import java.io.File;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import elviDex.Events.ConfirmationChatEvent;
import elviDex.Events.ConfirmationGuiEvent;
import elviDex.Events.PlayerCloseInventory;
import elviDex.Events.RanksGuiEvent;
import elviDex.Events.RankupGuiEvent;
import elviDex.commands.Confirm;
import elviDex.commands.Ranks;
import elviDex.commands.Rankup;

/**
 * Loads the three settings files and Vault's services, then registers the commands and listeners.
 */
public class Main extends JavaPlugin {

	public static FileConfiguration config;
	public static FileConfiguration lang;
	public static FileConfiguration settings;

	private static Economy eco;
	private static Permission perms;

	@Override
	public void onEnable() {
		config = loadFile("config.yml");
		lang = loadFile("lang.yml");
		settings = loadFile("settings.yml");

		eco = Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
		perms = Bukkit.getServicesManager().getRegistration(Permission.class).getProvider();

		// The executors and listeners copy the statics above when they are built, so they come last.
		getCommand("ranks").setExecutor(new Ranks());
		getCommand("rankup").setExecutor(new Rankup());
		getCommand("confirm").setExecutor(new Confirm());

		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ConfirmationChatEvent(), this);
		pm.registerEvents(new ConfirmationGuiEvent(), this);
		pm.registerEvents(new PlayerCloseInventory(), this);
		pm.registerEvents(new RanksGuiEvent(), this);
		pm.registerEvents(new RankupGuiEvent(), this);
	}

	/**
	 * Writes the default file into the data folder when it is absent, then loads it.
	 */
	private FileConfiguration loadFile(String name) {
		if(!new File(getDataFolder(), name).exists()) {
			saveResource(name, false);
		}
		return YamlConfiguration.loadConfiguration(new File(getDataFolder(), name));
	}

	public static Permission getPermissions() {
		return perms;
	}

	public static Economy getEconomy() {
		return eco;
	}
}
