package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: hands colour translation on to bungeecord-chat.
 */
public final class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
