/*
 * Thread that recounts, for every offline player the server knows, the owned regions over all
 * loaded worlds plus the stored rented count. It writes the result to "Anzahl GS", as
 * Playerdata.sammel does.
 */
package de.BraleRio.Methods;

import com.sk89q.worldguard.LocalPlayer;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

public class mmimport extends Thread
{
	@Override
	public void run()
	{
		for (OfflinePlayer p : Bukkit.getOfflinePlayers())
		{
			int anzahl = 0;
			for (World w : Bukkit.getWorlds())
			{
				LocalPlayer localPlayer = Main.wg.wrapOfflinePlayer(p);
				int inworld = WorldGuardAPI.getRegionManager(w).getRegionCountOfPlayer(localPlayer);
				anzahl = anzahl + inworld;
			}
			try
			{
				anzahl = anzahl + Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
				Main.Player.set(p.getUniqueId() + ".Anzahl GS", anzahl);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Saved once per player inside the loop.
			Main.savePlayerFile();
		}
	}
}
