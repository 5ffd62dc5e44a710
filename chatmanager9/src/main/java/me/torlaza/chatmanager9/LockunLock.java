/*
 * Handles Lock and unLock for the sending player by adding or removing that player's UUID in the
 * plugin's shared Locked collection. LockunLockListener checks the same collection to cancel that
 * player's chat. Each change broadcasts one config list to the whole server and sends another only
 * to the player. Non-player senders are turned away first because the collection holds player
 * UUIDs.
 */
package me.torlaza.chatmanager9;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LockunLock implements CommandExecutor {
	
    @SuppressWarnings("unused")
	private ChatManager9 chatmanager9;

    public LockunLock(ChatManager9 chatmanager9) {
        this.chatmanager9 = chatmanager9;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Only a player can be locked.
    	if(!(sender instanceof Player)) {
    		return false;
    	}
    	Player player = (Player) sender;
    	    	
        if(cmd.getName().equalsIgnoreCase("Lock") && player.hasPermission("ChatManager9.lock")) {
        	// The contains check keeps a UUID from being added twice, and it means a repeated Lock
        	// sends no messages.
        	if(!chatmanager9.Locked.contains(player.getUniqueId())) {
        	chatmanager9.Locked.add(player.getUniqueId());
        	
        	// MessageLocked goes to every online player and PlayerLockedMessage only to the locked
        	// player; both use that player's name for %player%.
        	List<String> Bc = this.chatmanager9.getConfig().getStringList("MessageLocked");
			List<String> PlayerMessage = this.chatmanager9.getConfig().getStringList("PlayerLockedMessage");
            for(String bc : Bc) {
            	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', bc.replaceAll("%player%", player.getName())));
            }
            for(String playerMessage : PlayerMessage) {
            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', playerMessage.replaceAll("%player%", player.getName())));
            }
        }
          }
        if(cmd.getName().equalsIgnoreCase("unLock") && player.hasPermission("ChatManager9.unlock")) {
          // Unlocking a player who is not locked does nothing, so the unlock messages go out only
          // when the state actually changes.
          if(chatmanager9.Locked.contains(player.getUniqueId())) {
        	chatmanager9.Locked.remove(player.getUniqueId());
        	
        	List<String> Bcun = this.chatmanager9.getConfig().getStringList("MessageunLocked");
        	List<String> PlayerMessage = this.chatmanager9.getConfig().getStringList("PlayerunLockedMessage");
        	for(String bcun : Bcun) {
            	Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', bcun.replaceAll("%player%", player.getName())));
            }
            for(String playerMessage : PlayerMessage) {
            	player.sendMessage(ChatColor.translateAlternateColorCodes('&', playerMessage.replaceAll("%player%", player.getName())));
            }
        }
          return false;
        }
      return false;
    }
}
