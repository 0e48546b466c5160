/*
 * Recounts owned regions for every offline player, as a Thread subclass. For each player it sums
 * WorldGuard region counts across the import worlds, or across all worlds when that list is empty,
 * then adds the stored rented count, overwrites Anzahl GS and saves.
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

public class mmimport extends Thread{

	@Override
	public void run() {
		for (OfflinePlayer p : Bukkit.getOfflinePlayers()) {

			int anzahl = 0;
			List<String> listworlds = Config.getImportWorlds();
			for (World world : Bukkit.getWorlds()) {
				// The empty branch lets listed worlds through, and any other world is skipped.
				if (listworlds.contains(world.getName()) || listworlds.isEmpty()){
					/* ok */ } else{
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
				anzahl += Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
				Main.Player.set(p.getUniqueId() + ".Anzahl GS", anzahl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Main.savePlayerFile();
		}
		
		
	}
}
