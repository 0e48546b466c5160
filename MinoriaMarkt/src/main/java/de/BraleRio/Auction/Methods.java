/*
 * Keeps the Auction.Regions list in Main.Region and closes expired auctions. update goes through
 * that list and removes each region whose stored end time has passed. An auction with no bidder is
 * then marked as unsold. Otherwise the winner pays the final price, the seller is paid, the
 * members are cleared and ownership passes to the buyer. Changes are saved through
 * Main.saveRegionFile.
 */
package de.BraleRio.Auction;

import de.BraleRio.Main.Main;
import de.BraleRio.Methods.Geld;
import de.BraleRio.Methods.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

public class Methods {

	public static void addauctionregion(String region) {
		try {
			
			// Duplicates are not checked, so adding the same region twice lists it twice. If
			// reading the list throws, the catch starts a new list holding only this region.
			List<String> regions = Main.Region.getStringList("Auction.Regions");
			regions.add(region);
			Main.Region.set("Auction.Regions", regions);
			Main.saveRegionFile();
		} catch(Exception f) {
			List<String> regions = new ArrayList<>();
			regions.add(region);
			Main.Region.set("Auction.Regions", regions);
			Main.saveRegionFile();
		}
		
	}
	
	public static void removeauctionregion(String region) {
		try {
			List<String> regions = Main.Region.getStringList("Auction.Regions");
			// List.remove(Object) removes only the first match. Any exception is ignored.
			regions.remove(region);
			Main.Region.set("Auction.Regions", regions);
			Main.saveRegionFile();
		} catch(Exception f) {}
	}
	
	public static void update() {
		List<String> list = Main.Region.getStringList("Auction.Regions");
		long zeit = System.currentTimeMillis();
		for(String gs : list) {
			long bis = Main.Region.getLong(gs+".time");
			// An auction ends once the current time reaches its stored end time.
			if(zeit >= bis) {
				removeauctionregion(gs);
				// With no bidder, the region becomes "versteigert" with no buyer, its end time is
				// cleared and the sign is refreshed.
				if(Main.Region.get(gs+".bieter")==null) {
					Main.Region.set(gs+".bieter", null);
					Main.Region.set(gs+".status", "versteigert");
					Main.Region.set(gs+".time", null);
					de.BraleRio.Methods.Methods.updatesign(gs);
					Main.saveRegionFile();
					System.out.println("[MinoriaMarkt] Auction beendet: " + gs + " nicht verkauft!");
					Log.log("Auction beendet: " + gs + " nicht verkauft!");
					continue;
				}
				
				// The final preis is what changes hands. Two bids with a step of 100 move 200 from
				// the buyer to the seller.
				double Preis = Main.Region.getDouble(gs + ".preis");
				OfflinePlayer kaufer = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(gs + ".bieter")));
				OfflinePlayer verkaufer = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(gs + ".verkaufer")));
				
					Main.Region.set(gs+".bieter", null);
					Main.Region.set(gs+".status", "versteigert");
					Main.Region.set(gs+".time", null);
					Main.Region.set(gs+".kaufer", kaufer.getUniqueId().toString());
					
				
				// The buyer is charged with no balance check here; the balance was checked only
				// when the bid was placed.
				Geld.removeGeld(kaufer, Preis);
				try {
				// A failed payout is printed, and the ownership transfer still goes ahead.
				Geld.addGeld(verkaufer, Preis);
				} catch(Exception f) { f.printStackTrace();}
				
				de.BraleRio.Methods.Methods.clearmember(gs);
				
				
				// The coordinates are fixed at 0,0,0; only the world comes from the region's
				// stored ".world" value.
				Location loc = new Location(Bukkit.getWorld(Main.Region.getString(gs + ".world")), 0, 0, 0);
				de.BraleRio.Methods.Methods.newowner(gs, kaufer, loc);
				
				de.BraleRio.Methods.Methods.updatesign(gs);
				
				
				Main.saveRegionFile();
				System.out.println("[MinoriaMarkt] Auction beendet: " + gs + " an " + kaufer.getName() + " verkauft!");
				Log.log("Auction beendet: " + gs + " an " + kaufer.getName() + " verkauft!");
			}
			
		}
	}
}
