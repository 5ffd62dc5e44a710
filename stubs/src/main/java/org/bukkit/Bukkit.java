package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's static entry point, not the real thing: each call goes to the running
 * stand-in Server, which is also the plugin manager and the scheduler.
 */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/**
	 * Unlike Bukkit, the console gets no broadcast.
	 */
	public static void broadcastMessage(String message) {
		for (Player player : server.getOnlinePlayers()) {
			player.sendMessage(message);
		}
	}
}
