/*
 * Handles /CM9Reload. A sender with ChatManager9.reload gets the config reloaded from disk and the
 * plugin's broadcast list refreshed, with a message before and after.
 */
package me.torlaza.chatmanager9;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ConfigreloadCMD implements CommandExecutor {
	
	 private ChatManager9 main;
	    
	 
	   public ConfigreloadCMD(ChatManager9 main){
	   this.main=main;
	   }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Senders without the permission get no message, and because true is still returned,
		// Bukkit shows no usage text.
		if (cmd.getName().equalsIgnoreCase("CM9Reload") && sender.hasPermission("ChatManager9.reload")){
		
			sender.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "ChatManager9 " + ChatColor.DARK_GRAY.toString() + ChatColor.BOLD + "" + "\u00BB" + ChatColor.RED + " Reloading!");
			
			// The broadcast list held in ChatManager9 is read again with the config.
			main.reloadConfig();
			// Swapping the field for a new list lets the running broadcast task pick up the new
			// lines.
			main.bc = main.getConfig().getStringList("AutoBroadCaster");
			sender.sendMessage(ChatColor.YELLOW.toString() + ChatColor.BOLD + "ChatManager9 " + ChatColor.DARK_GRAY.toString() + ChatColor.BOLD + "" + "\u00BB" + ChatColor.RED + " Finished!");
		}
		return true;

	}
	
}
