/*
 * Shows the HelpPage list from config to the sender alone, with %player% replaced by the sender's
 * name and & colour codes translated, if the sender holds ChatManager9.help.
 */
package me.torlaza.chatmanager9;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpPage implements CommandExecutor{

	@SuppressWarnings("unused")
	private ChatManager9 chatmanager9;
	
	public HelpPage(ChatManager9 chatmanager9) {
		this.chatmanager9 = chatmanager9;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("ChatManager9.help")) {
			
			 // The list is read on every call, so the page always follows the currently loaded
			 // config.
			 List<String> Help = chatmanager9.getConfig().getStringList("HelpPage");
			 for(String help : Help) {
				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', help.replaceAll("%player%", sender.getName())));
		}
			 
		}
		return false;
	}
	
}
