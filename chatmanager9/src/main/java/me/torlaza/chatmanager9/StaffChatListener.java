/*
 * Routes chat from players in inChat to staff. The public message is cancelled, and the
 * InStaffChat template, filled with the sender's name and message, goes to each online player
 * holding ChatClear.staffchat.recieve.
 */
package me.torlaza.chatmanager9;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChatListener implements Listener {

	private ChatManager9 chatmanager9;

	public StaffChatListener(ChatManager9 chatmanager9) {
		this.chatmanager9 = chatmanager9;
	}

	public static final String prefix = form("StaffChat");

	/**
	 * Turns & colour codes into chat colours; both the prefix constant and each outgoing staff
	 * message go through it.
	 */
	public static String form(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if (chatmanager9.inChat.contains(e.getPlayer().getUniqueId())) {
			String instaffchat = this.chatmanager9.getConfig().getString("InStaffChat");
			e.setCancelled(true);
			for (Player players : Bukkit.getOnlinePlayers()) {
				if (players.hasPermission("ChatClear.staffchat.recieve")) {

					
					// %player% is replaced before %message%, so a "%player%" the sender types
					// stays literal. Colour translation runs after the message is inserted, so &
					// codes the sender types also become colours.
					players.sendMessage(form(ChatColor.translateAlternateColorCodes('&', instaffchat.replaceAll("%player%", e.getPlayer().getName()).replace("%message%", e.getMessage()))));
				}
			}

		} else {
			return;
		}
	}
}
