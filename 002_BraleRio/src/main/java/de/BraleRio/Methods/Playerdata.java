/*
 * Keeps per-player region counters in the shared Main.Player configuration, under keys built from
 * the player's UUID: "Anzahl GS" for the total and "Anzahl rented GS" for rented regions. The add
 * and remove methods change a counter by one and save the player file straight away. sammel
 * rebuilds the total from WorldGuard's region counts in every loaded world plus the rented count.
 * checkPlayerregion compares the stored total with a limit chosen by permission tier from the
 * plugin config. sammelall runs the same recount for all known players through mmimport.
 */
package de.BraleRio.Methods;

import com.sk89q.worldguard.LocalPlayer;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Playerdata
{
	FileConfiguration pl = Main.Player;
	// Addregion + 1
	public static void addPlayerregion(OfflinePlayer player)
	{
		// getInt yields 0 for a missing key, so a player's first region stores 1.
		int oldanz = Main.Player.getInt(player.getUniqueId() + ".Anzahl GS");
		int newanzahl = oldanz + 1;
		Main.Player.set(player.getUniqueId() + ".Anzahl GS", newanzahl);
		Main.savePlayerFile();
	}

	// Addregion - 1
	public static void removePlayerregion(OfflinePlayer offlinePlayer)
	{
		int oldanz = Main.Player.getInt(offlinePlayer.getUniqueId() + ".Anzahl GS");
		int newanzahl = oldanz - 1;
		// Clamps at zero, so a stored 0 becomes -1 and is written back as 0.
		if (newanzahl <= 0)
		{
			newanzahl = 0;
		}
		Main.Player.set(offlinePlayer.getUniqueId() + ".Anzahl GS", newanzahl);
		Main.savePlayerFile();
	}
	
	// Check slot limit -> boolean
	public static boolean checkPlayerregion(Player p)
	{
		int anz = Main.Player.getInt(p.getUniqueId() + ".Anzahl GS");
		// Permissions are tested in order and the first match decides, so an admin has no limit
		// and a player holding both extensions gets the 1st-degree limit.
		if (p.hasPermission("MinoriaMarkt.Region.Slot.Admin"))
		{
			return true;
		}
		
		// 1. Slot erweiterung
		else if (p.hasPermission("MinoriaMarkt.Region.Slot.erweiterung1"))
		{
			int max = Main.instance.getConfig().getInt("Max Regions von Slotserweitert 1.Grad");
			// The count holds regions already owned, hence strict ">": with max 3, anz 2 returns
			// true and anz 3 returns false.
			if(max > anz)
			{
				return true;
			}
			else return false;
		}
		
		// 2. Slot erweiterung
		else if (p.hasPermission("MinoriaMarkt.Region.Slot.erweiterung2"))
		{
			int max = Main.instance.getConfig().getInt("Max Regions von Slotserweitert 2.Grad");
			if(max > anz)
			{
				return true;
			}
			else return false;
		}
		
		// Bürgermeister/Stadthalter
		else if (p.hasPermission("MinoriaMarkt.Region.Slot.Stadthalter"))
		{
			int max = Main.instance.getConfig().getInt("Max Regions von Bürgermeister/Stadthalter");
			if(max > anz)
			{
				return true;
			}
			else return false;
		}
		// Spieler Standardrang
		else
		{
			// If this config key is missing the limit is 0, so the check fails even with no
			// regions.
			int max = Main.instance.getConfig().getInt("Max Regions von Spieler");
			if(max > anz)
			{
				return true;
			}
			else return false;
		}
	}
	
	public static void sammel(OfflinePlayer p)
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
				// The total is owned regions over all worlds plus rented ones, e.g. 2 + 1 owned
				// and 1 rented gives 4, and it replaces the stored value rather than adding to it.
				anzahl = anzahl + Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
				Main.Player.set(p.getUniqueId() + ".Anzahl GS", anzahl);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			Main.savePlayerFile();
	}
	
	public static void sammelall()
	{
		mmimport mi = new mmimport();
		// Calling run() directly executes the recount on the calling thread; no new thread is
		// started.
		mi.run(); 
	}
	
	public static void addrentregion(OfflinePlayer p)
	{
		int oldanz = Main.Player.getInt(p.getUniqueId() + ".Anzahl rented GS");
		int newanzahl = oldanz + 1;
		Main.Player.set(p.getUniqueId() + ".Anzahl rented GS", newanzahl);
		Main.savePlayerFile();
	}
	
	// Rentregion - 1
	public static void removerentregion(OfflinePlayer offlinePlayer)
	{
		int oldanz = Main.Player.getInt(offlinePlayer.getUniqueId() + ".Anzahl rented GS");
		int newanzahl = oldanz - 1;
		Main.Player.set(offlinePlayer.getUniqueId() + ".Anzahl rented GS", newanzahl);
		Main.savePlayerFile();
	}
}
