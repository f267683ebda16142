// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * The loader's part: the stand-in server gives the plug-in its data folder and the commands
	 * that its plugin.yml declares.
	 */
	public final void init(File dataFolder, Collection<String> commandNames) {
		this.dataFolder = dataFolder;
		loaded.put(getClass(), this);
		for (String name : commandNames) {
			commands.put(name, new PluginCommand());
		}
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> main) {
		return main.cast(loaded.get(main));
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * @return null for a command that plugin.yml does not declare
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Copies a file of the plug-in's jar into the data folder; an existing one is kept unless replace.
	 */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
