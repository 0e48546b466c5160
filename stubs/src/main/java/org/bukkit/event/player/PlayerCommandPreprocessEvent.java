// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Cannot be cancelled, unlike Bukkit's.
 */
public class PlayerCommandPreprocessEvent extends Event {
	private final String message;

	public PlayerCommandPreprocessEvent(String message) { this.message = message; }

	public String getMessage() { return message; }
}
