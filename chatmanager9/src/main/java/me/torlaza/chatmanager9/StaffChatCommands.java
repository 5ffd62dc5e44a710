/*
 * Toggles the sending player's membership in the plugin's shared inChat collection through the
 * StaffChat command. StaffChatListener reads that collection to send the player's chat to staff
 * instead of to everyone. Joining sends StaffChatJoinMessage and leaving sends
 * StaffChatLeftMessage, both only to the player, with %player% set to their name.
 */
package me.torlaza.chatmanager9;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommands implements CommandExecutor {

	@SuppressWarnings("unused")
	private ChatManager9 chatmanager9;
	
	public StaffChatCommands(ChatManager9 chatmanager9) {
		this.chatmanager9 = chatmanager9;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player can be in staff chat.
		if(!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("StaffChat")) {
			if(player.hasPermission("ChatManager9.staffchat")) {
				
				// One command both joins and leaves: absent means join and present means leave, so
				// running it twice returns the player to normal chat.
				if(!chatmanager9.inChat.contains(player.getUniqueId())) {
					chatmanager9.inChat.add(player.getUniqueId());
					List<String> join = chatmanager9.getConfig().getStringList("StaffChatJoinMessage");
					for(String joined : join) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', joined.replaceAll("%player%", player.getName())));
					}

				}else {
					List<String> Left = this.chatmanager9.getConfig().getStringList("StaffChatLeftMessage");
					this.chatmanager9.inChat.remove(player.getUniqueId());
					for(String left : Left) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', left.replaceAll("%player%", player.getName())));
					}
				
				}
			}
		}	
		return false;
	}
}
