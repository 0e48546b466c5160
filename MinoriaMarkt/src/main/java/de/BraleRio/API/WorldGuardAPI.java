/*
 * Gets WorldGuard's region container and the region manager for a Bukkit world. At plugin start it
 * checks whether the WorldGuard class can be loaded, keeps the container in rc, and then calls
 * Main.loadWorldGuard.
 */
package de.BraleRio.API;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import de.BraleRio.Main.Main;

import org.bukkit.World;

public class WorldGuardAPI {
	static RegionContainer rc;
	
	public static RegionManager getRegionManager(World w) {
		
		// Fetches the container from WorldGuard on each call instead of reading the cached rc.
		return getRegioncontainer().get(new BukkitWorld(w));
	}
	
	public static RegionContainer getRegioncontainer() {
		 return WorldGuard.getInstance().getPlatform().getRegionContainer();
	}
	
	public static void onPluginEnable() {
		
		

			// WorldGuard vorhanden ?
			try {
				Class.forName("com.sk89q.worldguard.WorldGuard");
				
				rc = getRegioncontainer();		
				Main.loadWorldGuard();
			} catch(Throwable e) {
				// Main.loadWorldGuard runs on the failure path too, so it is called either way; if
				// the class lookup fails, rc is never set.
				Main.loadWorldGuard();
			}	
	}
}
