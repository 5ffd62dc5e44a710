/*
 * Sends configured message lists for six commands. Sales, Vote, Discord, Website and Store each
 * show a config string list to the sender alone. AA with a first argument broadcasts a matching
 * Announce-prefixed list to the whole server. Each branch reads its list from the plugin's config
 * on every call, puts the sender's name in place of %player% and turns & colour codes into chat
 * colours. The branches are separate if-statements keyed on the command name, so one executor
 * instance can serve all six commands.
 */
package me.torlaza.chatmanager9;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AnnounceMessage implements CommandExecutor {
	
	/**
	 * Every branch uses this to fetch its message list from the plugin's config.
	 */
	@SuppressWarnings("unused")
	private ChatManager9 chatmanager9;
	
	public AnnounceMessage(ChatManager9 chatmanager9) {
		this.chatmanager9 = chatmanager9;
	}
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage text; when permission is
	 * missing or no name matches, nothing is sent at all.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("Sales") && sender.hasPermission("ChatManager9.Sales")) {
			
			List<String> Sale = this.chatmanager9.getConfig().getStringList("Sales");
			for(String sale : Sale) {
				// An empty list sends nothing; otherwise every configured line is sent in order,
				// one chat message per line.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', sale.replaceAll("%player%", sender.getName())));
			}
		}
		if(cmd.getName().equalsIgnoreCase("Vote") && sender.hasPermission("ChatManager9.Sales")) {
			List<String> Vote = this.chatmanager9.getConfig().getStringList("Vote");
			for(String vote : Vote) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', vote.replaceAll("%player%", sender.getName())));
			}
		}
		if(cmd.getName().equalsIgnoreCase("Discord") && sender.hasPermission("ChatManager9.Discord")) {
			List<String> discord = this.chatmanager9.getConfig().getStringList("Discord");
			for(String d : discord) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', d.replaceAll("%player%", sender.getName())));
			}
		}
		if(cmd.getName().equalsIgnoreCase("Website") && sender.hasPermission("ChatManager9.Website")) {
			List<String> website = this.chatmanager9.getConfig().getStringList("Website");
			for(String w : website) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', w.replaceAll("%player%", sender.getName())));
			}
		}
		if(cmd.getName().equalsIgnoreCase("Store") && sender.hasPermission("ChatManager9.Store")) {
			List<String> store = this.chatmanager9.getConfig().getStringList("Store");
			for(String s : store) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s.replaceAll("%player%", sender.getName())));
			}
		}
		// The args.length test runs before any sub-branch reads args[0], so a bare "/aa" does
		// nothing. Matching ignores case: "/aa discord" broadcasts AnnounceDiscord. An
		// unrecognised argument matches no sub-branch and broadcasts nothing.
		if(cmd.getName().equalsIgnoreCase("AA") && sender.hasPermission("ChatManager9.Announce") && args.length > 0)  {
			if(args[0].equalsIgnoreCase("Discord")) {
				List<String> Dis = this.chatmanager9.getConfig().getStringList("AnnounceDiscord");
				for(String dis : Dis) {
					// broadcastMessage reaches every online player; %player% becomes the
					// announcing sender's name, not each receiver's.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', dis.replaceAll("%player%", sender.getName()))); 
				}
			} if(args[0].equalsIgnoreCase("Sales")) {
				List<String> Sale = this.chatmanager9.getConfig().getStringList("AnnounceSales");
				for(String sale : Sale) {
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', sale.replaceAll("%player%", sender.getName()))); 
				}
			} if(args[0].equalsIgnoreCase("Website")) {
				List<String> Website = this.chatmanager9.getConfig().getStringList("AnnounceWebsite");
				for(String website : Website) {
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', website.replaceAll("%player%", sender.getName()))); 
				}
			} if(args[0].equalsIgnoreCase("Store")) {
				List<String> Store = this.chatmanager9.getConfig().getStringList("AnnounceStore");
				for(String store : Store) {
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', store.replaceAll("%player%", sender.getName()))); 
				}
			} if(args[0].equalsIgnoreCase("Vote")) {
				List<String> Vote = this.chatmanager9.getConfig().getStringList("AnnounceVote");
				for(String vote : Vote) {
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', vote.replaceAll("%player%", sender.getName()))); 
				}
				return true;
			}
		}
		return true;
	}

}
