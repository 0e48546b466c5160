/*
 * Puts a region up for sale at a preset price. setprize stores that price under the lowercased
 * region name, and sell writes the sale fields, saves, redraws the region's signs and adds the
 * region to the sell list.
 */
package de.BraleRio.Methods;

import de.BraleRio.Main.Config;
import de.BraleRio.Main.Main;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class MinoriaMarktAuto {

	public static void setprize(String region, int Preis) {
	
		Main.Region.set(region.toLowerCase() + ".autoprize", Preis);
		Main.saveRegionFile();

	}

	public static void sell(String region, OfflinePlayer verkaufer, Player p) {
		try{
		// Only these three exact statuses, ignoring case, block the sale; a missing status throws,
		// the exception is swallowed, and the sale goes ahead.
		if (Main.Region.getString(region + ".status").equalsIgnoreCase("rented") || Main.Region.getString(region + ".status").equalsIgnoreCase("versteigern") || Main.Region.getString(region + ".status").equalsIgnoreCase("kaufen")){
			p.sendMessage(Config.prefix() + " " + Config.noperms());
			return;
		}

		}catch(Exception e){}
		
		// The fields must be set before updatesign runs, because it reads status and preis back
		// from Main.Region.
		Main.Region.set(region + ".preis", getprize(region));
		Main.Region.set(region + ".status", "kaufen");
		Main.Region.set(region + ".verkaufer", verkaufer.getUniqueId().toString());
		Main.Region.set(region + ".world", p.getLocation().getWorld().getName());
		Main.saveRegionFile();
		Methods.updatesign(region);
		SellRegion.addSellRegion(region);
	}

	public static int getprize(String region) {
		try {
			return Main.Region.getInt(region.toLowerCase() + ".autoprize");
		} catch (Exception e) {
			return 0;
		}
	}

}
