/*
 * Static entry points that hand region queries to other classes: listing sell regions, teleporting
 * a player to a region, and reading a region's size text and stored price from the shared region
 * data in Main.Region.
 */
package de.BraleRio.API;

import de.BraleRio.Main.Main;
import de.BraleRio.Methods.Methods;
import de.BraleRio.Methods.SellRegion;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class API {
	
	
	

	
	public static List<String> getSellRegions(){
		return SellRegion.getSellRegions();
	}
	
	
	
	
				
		
		public static void teleporttoregion(Player p, String region) {
			Methods.teleporttoregion(region, p);
			return;
		}
		
		public static String regiongrosse(String region) {
			// The location is built in the world stored under the region's ".world" key at the
			// fixed point 1,1,1, so only its world changes from one region to the next.
			Location loc = new Location(Bukkit.getWorld(Main.Region.getString(region+".world")), 1, 1 , 1);
			return Methods.getXYZ(region, loc);
			
		}
				
				
			
		
		public static int preis(String region) {
			return Main.Region.getInt(region+".preis");
		
	}
	

}
