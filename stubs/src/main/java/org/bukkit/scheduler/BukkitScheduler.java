// Stand-in for Bukkit's BukkitScheduler: tasks that a plug-in hands to the server's main thread.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/**
	 * Queues the task for the main thread's next tick.
	 */
	public void runTask(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	/**
	 * The stand-in server's tick, on its main thread: runs each queued task.
	 */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;) {
			task.run();
		}
	}
}
