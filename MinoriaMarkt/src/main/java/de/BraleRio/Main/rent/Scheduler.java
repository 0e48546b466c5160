package de.BraleRio.Main.rent;

import de.BraleRio.Main.Main;

import org.bukkit.Bukkit;

public class Scheduler {

	// Abgelaufene Mieten und Auktionen jede Minute beenden
	public static void Sched() {
		// Runs as a sync task on the main thread: once at once, then every 1200 ticks (60 s at 20
		// ticks per second).
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, () -> {
			RentMethods.update();
			de.BraleRio.Auction.Methods.update();
		}, 0L, 1200L);
	}
}
