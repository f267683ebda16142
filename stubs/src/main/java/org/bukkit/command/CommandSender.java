// Stand-in for Bukkit's CommandSender: who runs a command and gets its messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	/**
	 * Permission names are compared without regard to letter case.
	 */
	boolean hasPermission(String name);
}
