/*
 * Finds the region the player stands in and opens its info inventory. run scans every region of
 * the player's world and keeps those whose box holds the player's block. It then picks the one
 * with the highest priority. Because the comparison is strict, the first region found wins a tie.
 */
package de.BraleRio.Gui;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Config;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Gsinfo {

	Location loc;
	Player p;

	public Gsinfo(Player p) {
		this.loc = p.getLocation();
		this.p = p;
	}
	
	public void run(){
		RegionManager ww = WorldGuardAPI.getRegionManager(loc.getWorld());
		ArrayList<ProtectedRegion> list = new ArrayList<ProtectedRegion>();
		for (ProtectedRegion r: ww.getRegions().values()){
			if (isinregion(p, r)){
				list.add(r);
			}
		}
		if (list.isEmpty()){
			p.sendMessage(Config.prefix() + " §cDu befindest dich in keiner definierten Region!");
			return;
		}
		int i = Integer.MIN_VALUE;
		ProtectedRegion k = null;
		for (ProtectedRegion t: list){
			if (t.getPriority() > i){
				i = t.getPriority();
				k = t;
			}
		}
		// k stays null only if every candidate has priority Integer.MIN_VALUE, since the strict >
		// test never passes then.
		if (k == null){
			p.sendMessage(Config.prefix() + " §cDu befindest dich in keiner definierten Region!");
			return;
		}
		GsInfoInv gsi = new GsInfoInv(k.getId(), p);
		gsi.openInventory();
		
	}
	
	public static boolean isinregion(Player p, ProtectedRegion r) {
		Location loc = p.getLocation().getBlock().getLocation();
		Location loc1 = new Location(p.getWorld(), r.getMaximumPoint().getBlockX(), r.getMaximumPoint().getBlockY(),
				r.getMaximumPoint().getBlockZ());
		Location loc2 = new Location(p.getWorld(), r.getMinimumPoint().getBlockX(), r.getMinimumPoint().getBlockY(),
				r.getMinimumPoint().getBlockZ());
		// Each axis accepts the block between the two corners whichever one is larger, inclusive
		// at both ends. For example, with min x 10 and max x 20, a block at x 20 passes. Only the
		// bounding box is tested, not the region's actual shape.
		boolean x = ((loc1.getX() <= loc.getX()) & (loc.getX() <= loc2.getX()))
				| (loc2.getX() <= loc.getX()) & (loc.getX() <= loc1.getX());
		boolean y = ((loc1.getY() <= loc.getY()) & (loc.getY() <= loc2.getY()))
				| (loc2.getY() <= loc.getY()) & (loc.getY() <= loc1.getY());
		boolean z = ((loc1.getZ() <= loc.getZ()) & (loc.getZ() <= loc2.getZ()))
				| (loc2.getZ() <= loc.getZ()) & (loc.getZ() <= loc1.getZ());
		return x & y & z;
	}
}
