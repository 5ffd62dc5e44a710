package org.bukkit.entity;

import java.io.PrintStream;
import java.util.UUID;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's Player: a command sender with a UUID.
 */
public class Player extends CommandSender {

	/**
	 * Random per object, unlike Bukkit's fixed account UUID.
	 */
	private final UUID uniqueId = UUID.randomUUID();

	public Player(String name, PrintStream out, String... permissions) {
		super(name, out, permissions);
	}

	public UUID getUniqueId() {
		return uniqueId;
	}
}
