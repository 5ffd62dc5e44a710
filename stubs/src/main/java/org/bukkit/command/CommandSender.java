package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Bukkit's CommandSender: it holds the permissions that it was given and prints each
 * message that it receives as "[NAME] message".
 */
public class CommandSender {

	private final String name;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<String>();

	public CommandSender(String name, PrintStream out, String... permissions) {
		this.name = name;
		this.out = out;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
