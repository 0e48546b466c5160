/*
 * Listens for player commands whose text starts with "rg" or "region" and reads
 * Config.DebugUUID(), but every branch is empty, so the event is left unchanged.
 */
package de.BraleRio.Methods;

import de.BraleRio.Main.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Debugevents implements Listener {

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if (e.getMessage().startsWith("rg") || e.getMessage().startsWith("region")) {

			if (Config.DebugUUID() == true) {
			} else {
			}
		} else {
		}
	}

}
