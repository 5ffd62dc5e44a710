/*
 * Starts the plugin by wiring command executors and event listeners, handing each one this plugin
 * instance, then saving the default config and starting a repeating broadcast. The broadcast lines
 * come from the bc list, which the reload command replaces, so the timer task reads the current
 * list on every run. The three UUID lists are package-visible, so other classes in the package can
 * reach them through this instance.
 */
package me.torlaza.chatmanager9;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatManager9 extends JavaPlugin implements Listener {
	
	 /**
	  * Read while the plugin object is constructed, before onEnable saves the default config,
	  * and read again by /CM9Reload.
	  */
	 List<String> bc=getConfig().getStringList("AutoBroadCaster");
	
	
	 List<UUID>inChat = Collections.synchronizedList(new ArrayList<UUID>());
	 List<UUID> Locked = Collections.synchronizedList(new ArrayList<UUID>());
	 ArrayList<UUID> Muted = new ArrayList<UUID>();
	
	
	 @Override
	 public void onEnable(){
		 
		 getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "ChatManager 9 Has Been Enabled");
		 // Each command name must be declared in the plugin description, or getCommand returns
		 // null and setExecutor throws.
		 this.getCommand("ChatClear").setExecutor(new ChatClear(this));
		 Bukkit.getPluginManager().registerEvents(this, this);
		 Bukkit.getPluginManager().registerEvents(new StaffChatListener(this), this);
		 Bukkit.getPluginManager().registerEvents(new LockunLockListener(this), this);
		 this.getCommand("Help").setExecutor(new HelpPage(this));
		 this.getCommand("StaffChat").setExecutor(new StaffChatCommands(this));
		 this.getCommand("CM9Reload").setExecutor(new ConfigreloadCMD(this));
		 // Sales, Discord, Website, Store, AA and Vote each get their own AnnounceMessage
		 // instance.
		 this.getCommand("Sales").setExecutor(new AnnounceMessage(this));
		 this.getCommand("Discord").setExecutor(new AnnounceMessage(this));
		 this.getCommand("Website").setExecutor(new AnnounceMessage(this));
		 this.getCommand("Store").setExecutor(new AnnounceMessage(this));
		 this.getCommand("AA").setExecutor(new AnnounceMessage(this));
		 this.getCommand("Lock").setExecutor(new LockunLock(this));
		 this.getCommand("unLock").setExecutor(new LockunLock(this));
		 this.getCommand("Vote").setExecutor(new AnnounceMessage(this));
	
		 getConfig().options().copyDefaults();
		 // Writes the bundled config.yml only when no config file exists yet.
		 saveDefaultConfig();
		 autobroadcast();
	 }
	 
	
	 public void autobroadcast(){
		 
		 // Runs on the main thread with no initial delay, then repeats every 5000 ticks, which is
		 // about 250 seconds at 20 ticks per second.
		 Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
				
				@Override
				public void run(){
					
					// Reads bc through the plugin field on each run, so a list replaced by
					// /CM9Reload is used from the next run on.
					for(String line  : bc){
					// Turns & colour codes into Minecraft colour codes before sending each line to
					// all players.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', line));					
				}
					
				}
			},0,5000
		);	
		 
	 }
	
}
