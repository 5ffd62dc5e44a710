package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's chat event: a cancelled message is not sent to public chat.
 */
public class AsyncPlayerChatEvent {

	private final Player player;
	private final String message;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
