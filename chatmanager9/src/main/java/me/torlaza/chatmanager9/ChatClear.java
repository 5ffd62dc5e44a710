/*
 * Clears chat for everyone by broadcasting 300 blank lines, then broadcasts the ChatClearGlobal
 * lines with %player% set to the sender's name, provided the sender holds ChatManager9.chatclear.
 */
package me.torlaza.chatmanager9;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ChatClear implements CommandExecutor {
	
	@SuppressWarnings("unused")
	private ChatManager9  chatmanager9;
	
	public ChatClear(ChatManager9 chatmanager9) {
		
		this.chatmanager9 = chatmanager9;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		

		if(sender.hasPermission("ChatManager9.chatclear")) {

			// Each blank broadcast scrolls chat by one line, so 300 of them push earlier messages
			// out of view.
			for (int i = 0; i < 300 ; i++) {
				
				Bukkit.broadcastMessage("");
			}
			
			List<String> list =this.chatmanager9.getConfig().getStringList("ChatClearGlobal");
		    for(String l : list) {
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', l.replaceAll("%player%", sender.getName())));
			
		}
		}
		return false;
	}


	

}
