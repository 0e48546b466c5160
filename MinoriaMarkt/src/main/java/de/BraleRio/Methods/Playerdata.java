/*
 * Tracks per-player region counts in Main.Player, keyed by UUID: one count of owned regions and
 * one of rented regions. The add and remove helpers change a count by one and save at once.
 * checkPlayerregion compares the owned count with a limit chosen by permission, and the sammel
 * methods rebuild the owned count from WorldGuard region counts plus the rented count.
 */
package de.BraleRio.Methods;

import com.sk89q.worldguard.LocalPlayer;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Config;
import de.BraleRio.Main.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Playerdata {
	FileConfiguration pl = Main.Player;

	public static void addPlayerregion(OfflinePlayer p1) {

		// A player with no entry reads as 0, so the first call stores 1.
		int oldanz = Main.Player.getInt(p1.getUniqueId() + ".Anzahl GS");
		int newanzahl = oldanz + 1;
		Main.Player.set(p1.getUniqueId() + ".Anzahl GS", newanzahl);
		Main.savePlayerFile();
	}

	public static void removePlayerregion(OfflinePlayer offlinePlayer) {
		int oldanz = Main.Player.getInt(offlinePlayer.getUniqueId() + ".Anzahl GS");
		int newanzahl = oldanz - 1;
		// Clamped at 0, so removing from a count of 0 keeps it at 0.
		if (newanzahl <= 0) {
			newanzahl = 0;
		}
		Main.Player.set(offlinePlayer.getUniqueId() + ".Anzahl GS", newanzahl);
		Main.savePlayerFile();
	}

	public static boolean checkPlayerregion(Player p) {
		int anz = Main.Player.getInt(p.getUniqueId() + ".Anzahl GS");
		// Admins skip the limit; otherwise the first matching permission in this order picks the
		// config key that holds the cap.
		if (p.hasPermission("MinoriaMarkt.Region.Slot.Admin")) {
			return true;
		}
		if (p.hasPermission("MinoriaMarkt.Region.Slot.Stadthalter")) {
			int max = Main.instance.getConfig().getInt("Max Regions von Buergermeister/Stadthalter");
			// Only a count strictly below the cap is allowed: with a cap of 3, a count of 2 passes
			// and 3 fails. A missing config key reads as 0 and refuses every request for that
			// tier.
			if (max > anz) {
				return true;
			} else {
				return false;
			}
		} else if (p.hasPermission("MinoriaMarkt.Region.Slot.erweiterung2")) {
			int max = Main.instance.getConfig().getInt("Max Regions von Sloterweitert 2.Grad");
			if (max > anz) {
				return true;
			} else {
				return false;
			}
		} else if (p.hasPermission("MinoriaMarkt.Region.Slot.erweiterung1")) {
			int max = Main.instance.getConfig().getInt("Max Regions von Slotserweitert 1.Grad");
			if (max > anz) {
				return true;
			} else {
				return false;
			}
		} else {
			int max = Main.instance.getConfig().getInt("Max Regions von Spieler");
			if (max > anz) {
				return true;
			} else {
				return false;
			}
		}

	}

	public static void sammel(OfflinePlayer p) {

		int anzahl = 0;
		List<String> listworlds = Config.getImportWorlds();
		for (World world : Bukkit.getWorlds()) {
			// An empty import world list means every loaded world is counted.
			if (!listworlds.contains(world.getName()) && !listworlds.isEmpty()) {
				continue;
			}
			try {
				LocalPlayer wgPlayer = Main.wg.wrapOfflinePlayer(p);
				int inworld = WorldGuardAPI.getRegionManager(world).getRegionCountOfPlayer(wgPlayer);
				anzahl += inworld;
			} catch (Exception e) {
				System.out.println("Null: " + p.getName());
			}
		}

		System.out.println("Player: " + p.getName() + " GS: " + anzahl);
		try {
			// Rented regions are added on top, and the sum overwrites the stored owned count.
			anzahl += Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
			Main.Player.set(p.getUniqueId() + ".Anzahl GS", anzahl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Main.savePlayerFile();
	}

	public static void sammelall() {
		mmimport mi = new mmimport();
		// run is called directly, so the import executes on the calling thread and returns only
		// after every offline player has been recounted.
		mi.run();
	}

	public static void addrentregion(OfflinePlayer p) {
		int oldanz = Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
		int newanzahl = oldanz + 1;
		Main.Player.set(p.getUniqueId() + ".Anzahl rented GS", newanzahl);
		Main.savePlayerFile();
	}

	public static void removerentregion(OfflinePlayer offlinePlayer) {
		int oldanz = Main.Player.getInt(offlinePlayer.getUniqueId() + ".Anzahl rented GS");
		// No clamp here, so a call at 0 stores -1.
		int newanzahl = oldanz - 1;

		Main.Player.set(offlinePlayer.getUniqueId() + ".Anzahl rented GS", newanzahl);
		Main.savePlayerFile();
	}

	public static void sammelall1() {
		// Does the same recount as sammel for each offline player, but over all worlds with no
		// import filter and no log line, saving after each player.
		for (OfflinePlayer p : Bukkit.getOfflinePlayers()) {

			int anzahl = 0;
			for (World world : Bukkit.getWorlds()) {
				try {
					LocalPlayer wgPlayer = Main.wg.wrapOfflinePlayer(p);
					int inworld = WorldGuardAPI.getRegionManager(world).getRegionCountOfPlayer(wgPlayer);
					anzahl += inworld;
				} catch (Exception e) {
					System.out.println("Null: " + p.getName());
				}
			}

			try {
				anzahl += Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
				Main.Player.set(p.getUniqueId() + ".Anzahl GS", anzahl);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Main.savePlayerFile();
		}
	}
}
