// The stand-in server: not a Minecraft server. It loads one plug-in jar as a server does, with Vault's
// services from StandInEconomy and StandInPermission, gives it one player from a YAML file, and reads
// console lines: "/command args" runs as the player, "console /command" as the console, "click N"
// clicks slot N of the player's open inventory, "close" closes it, "status" prints the player's
// groups and balance, and any other line is the player's chat. As a client must, the player closes
// an open inventory before a command or chat line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	final PrintStream out;
	private final PluginManager plugins = new PluginManager();
	private final StandInEconomy economy = new StandInEconomy();
	private final StandInPermission permission = new StandInPermission();
	private final StandInPlayer player;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[Console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/**
	 * Starts the server: the player from playerFile, then the plug-in from pluginFile (a jar or a
	 * folder of classes) with its data folder under runFolder/plugins.
	 */
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginFile, File playerFile, File runFolder, PrintStream out) throws Exception {
		this.out = out;
		Logger logger = Bukkit.getLogger();
		logger.setUseParentHandlers(false);
		Arrays.stream(logger.getHandlers()).forEach(logger::removeHandler);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage()
						+ (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		ServicesManager services = new ServicesManager();
		services.register(Economy.class, economy);
		services.register(Permission.class, permission);
		Bukkit.start(plugins, services);

		FileConfiguration file = YamlConfiguration.loadConfiguration(playerFile);
		player = new StandInPlayer(this, file);
		permission.groups.put(player.getName(), file.getStringList("groups"));
		economy.balances.put(player.getName(), file.getDouble("balance"));

		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(runFolder, "plugins/" + description.get("name")),
				((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + "; " + player.getName() + " joined");
	}

	public void handle(String line) {
		if (line.startsWith("/")) {
			// A client leaves an open inventory before its player can type.
			player.closeInventory();
			dispatch(player, line.substring(1));
		} else if (line.startsWith("console /")) {
			dispatch(console, line.substring("console /".length()));
		} else if (line.startsWith("click ")) {
			click(Integer.parseInt(line.substring("click ".length()).trim()));
		} else if (line.equals("close")) {
			player.closeInventory();
		} else if (line.equals("status")) {
			out.println("[status] " + player.getName() + ": groups " + permission.groups(player) + ", balance "
					+ economy.getBalance(player));
		} else if (!line.isEmpty()) {
			player.closeInventory();
			// As on a server, chat reaches the listeners off the main thread.
			Thread chat = new Thread(() -> plugins.callEvent(new AsyncPlayerChatEvent(player, line)), "Async Chat Thread");
			chat.start();
			try {
				chat.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			out.println("<" + player.getName() + "> " + line);
		}
		Bukkit.getScheduler().tick();
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			Bukkit.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
		}
	}

	/**
	 * A click that no handler cancels takes the item out of its slot.
	 */
	private void click(int slot) {
		Inventory open = player.getOpenInventory().getTopInventory();
		if (open == null) {
			out.println("[" + player.getName() + "] has no inventory open");
			return;
		}
		ItemStack item = open.getItem(slot);
		InventoryClickEvent click = new InventoryClickEvent(player, open, item);
		plugins.callEvent(click);
		if (!click.isCancelled() && item != null) {
			open.setItem(slot, null);
			out.println("[" + player.getName() + "] takes " + StandInPlayer.describe(item));
		}
	}

	/**
	 * Arguments: the plug-in's jar, then the player file (default stubs/player.yml); the run
	 * folder is stubs/run.
	 */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]),
				new File(args.length > 1 ? args[1] : "stubs/player.yml"), new File("stubs/run"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			try {
				server.handle(line.trim());
			} catch (NumberFormatException e) {
				System.out.println("click takes a slot number");
			}
		}
	}
}
