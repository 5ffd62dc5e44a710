/*
 * Cancels chat from any player whose UUID is in the plugin's Locked collection, unless they hold
 * ChatManager9.bypass. That player is sent the NoBypass lines instead.
 */
package me.torlaza.chatmanager9;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class LockunLockListener implements Listener {
	
	private ChatManager9 chatmanager9;    
	
    public LockunLockListener(ChatManager9 chatmanager9) {
    	this.chatmanager9 = chatmanager9;
    }

    @EventHandler
    public void PlayerChatLock(AsyncPlayerChatEvent e) {
      Player player = e.getPlayer();

      if(chatmanager9.Locked.contains(e.getPlayer().getUniqueId()) && !player.hasPermission("ChatManager9.bypass")) {

        // Cancelling drops the message for every recipient; only the sender learns why, through
        // the NoBypass lines below.
        e.setCancelled(true);

        List<String> lock = this.chatmanager9.getConfig().getStringList("NoBypass");

        for(String l : lock) {
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', l.replaceAll("%player%", player.getName())));
        }
        
      }else {
        return;
      }
    }
}
