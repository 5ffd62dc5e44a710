/*
 * Declares an event listener with no handler methods, so it reacts to no events.
 */
package me.torlaza.chatmanager9;

import org.bukkit.event.Listener;

public class MuteListener implements Listener {

}
