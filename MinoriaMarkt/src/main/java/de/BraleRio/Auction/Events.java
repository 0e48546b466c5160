/*
 * Bukkit listener for auction signs. Writing a sign opens an auction for a WorldGuard region, a
 * right-click places a bid, and breaking the sign either is refused or ends a finished auction.
 * All state is kept in Main.Region under keys that begin with the lowercase region name (status,
 * preis, bieten, bieter, verkaufer, time), and Methods.update later reads these keys to close the
 * auction. The status is "versteigern" while bidding is open, becomes "versteigert" when it ends,
 * and becomes "verkauft" once that finished sign is removed.
 */
package de.BraleRio.Auction;

import com.sk89q.worldguard.LocalPlayer;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Config;
import de.BraleRio.Main.Main;
import de.BraleRio.Main.Sign.Sign;
import de.BraleRio.Main.rent.RentMethods;
import de.BraleRio.Methods.Geld;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Playerdata;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Events implements Listener{
	
	

	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		if(e.getLine(0).equalsIgnoreCase(Config.schildeingabe("versteigern"))) {
			if(p.hasPermission("MinoriaMarkt.Auction.create")) {
				// The region name is lowercased, so the WorldGuard lookup and every config key use
				// the lowercase id.
				String region = e.getLine(1).toLowerCase();
		
				int Preis = 0;
				try {
				// A price that is not a number cancels the sign and drops it as an item. An empty
				// price line already fails here, before the emptiness check further down.
				Preis = Integer.parseInt(e.getLine(2)); } catch(Exception f) {
					e.setCancelled(true); e.getBlock().breakNaturally();
					p.sendMessage(Config.prefix() + " §cGib bitte einen Regionnamen oder einen Preis an!");
					return;
				}
				
				Location loc = e.getBlock().getLocation();
				String dauer = e.getLine(3);
				if(WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region)==null) {
					p.sendMessage(Config.prefix() + " " + Config.noregion());
					e.getBlock().breakNaturally(); e.setCancelled(true);
					return;
				}
				if(e.getLine(1).isEmpty() || e.getLine(2).isEmpty() || e.getLine(3).isEmpty()) {
					p.sendMessage(Config.prefix() + " §cGib bitte einen Regionnamen oder eine Zeitspanne(Minuten/Stunden/Wochen) an!");
					e.setCancelled(true); e.getBlock().breakNaturally(); return;
				}
				try {
					// The duration has to be "<integer> <unit>" split on one space. For example,
					// "3 Tage" gives ["3","Tage"], while a bare "3" throws on array[1] and is
					// caught below. The parsed number is thrown away, so this parse only checks
					// the format.
					String[] array= dauer.split(" "); String format=array[1]; Integer.parseInt(array[0]);
					// Any listed unit passes, in singular or plural and in any letter case. The
					// empty if-body is the accepting branch.
					if(format.equalsIgnoreCase("Minute")||format.equalsIgnoreCase("Minuten")||format.equalsIgnoreCase("Stunde")||format.equalsIgnoreCase("Stunden")||format.equalsIgnoreCase("Tage")||format.equalsIgnoreCase("Tag")||format.equalsIgnoreCase("Woche")||format.equalsIgnoreCase("Wochen")||format.equalsIgnoreCase("Monat")||format.equalsIgnoreCase("Monate")){
					} else {p.sendMessage(Config.prefix() + " §cGib bitte eine gültige Zeitspanne(Minute(n)/Stunde(n)/Woche(n)/Monat(e)) an!");
					e.setCancelled(true); e.getBlock().breakNaturally(); return;}}
						catch(Exception f) { p.sendMessage(Config.prefix() + " §cGib bitte eine gültige Zeitspanne(Minute(n)/Stunde(n)/Woche(n)/Monat(e)) an!");
						e.setCancelled(true); e.getBlock().breakNaturally(); return; }	
						try {
							// A region that is already rented or already up for auction is
							// refused. Any exception from this status check is ignored, so
							// creation goes on.
							if(Main.Region.getString(region+".status").equalsIgnoreCase("rented") || Main.Region.getString(region+".status").equalsIgnoreCase("versteigern")) {
								e.setCancelled(true);
								e.getBlock().breakNaturally();
								p.sendMessage(Config.prefix() + " " + Config.noperms());
								return;
							}
						} catch(Exception e1) {}
						LocalPlayer p1 = Main.wg.wrapPlayer(p);
						// Only an owner of the WorldGuard region, or a player with the admin
						// permission, can open the auction.
						if(!WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region).isOwner(p1) && !p.hasPermission("Minoriamarkt.rent.Admin")) {
							p.sendMessage(Config.prefix() + " " + Config.notownregion()); 
						} else {
					
							
							Main.Region.set(region+".status", "versteigern");
							// preis starts at 0, and bieten holds the amount typed on the sign.
							// Each bid adds bieten to preis, so the typed amount is the bid step.
							// Entering 100 gives a price of 100 after one bid and 200 after two.
							Main.Region.set(region+".preis", 0);
							Main.Region.set(region+".bieten", Preis);
							Main.Region.set(region+".zeitraum", dauer);
							Main.Region.set(region+".verkaufer", p.getUniqueId().toString());
							Main.Region.set(region+".world", e.getBlock().getWorld().getName());
							// The end time is the stored duration text added to the current time
							// in milliseconds by RentMethods.longplus.
							Main.Region.set(region+".time", RentMethods.longplus(Main.Region.getString(region+".zeitraum"), System.currentTimeMillis()));
							Main.saveRegionFile();
							// Adds the region to Auction.Regions so that Methods.update checks it
							// for expiry.
							Methods.addauctionregion(region);
							Sign.addregionsign(region, loc);
							e.setLine(0, Config.auctionschildZ1());
							e.setLine(1, Config.auctionschildZ2() + region);
							try {
							// If no stored bidder can be read as a player, the catch writes a dash
							// where the name would go.
							OfflinePlayer f = (OfflinePlayer) Main.Region.get(region+".bieter");
							e.setLine(2, Config.auctionschildZ3() + Main.Region.getString(region+".preis") + Config.getDolla() 
									+ ":" + Config.auctionschildZ3() + Main.Region.getString(region+".bieten") + ":" + f.getName()); } catch(Exception k) {
								e.setLine(2, Config.auctionschildZ3() + Main.Region.getString(region+".preis") + Config.getDolla()
										+ ":" + Config.auctionschildZ3() + Main.Region.getString(region+".bieten") + ": -");
							}
							e.setLine(3, Config.auctionschildZ4() + RentMethods.datumin(Main.Region.getLong(region+".time")));
							
						
							p.sendMessage(Config.prefix() + " " + Config.makeauctionschild());
							// The fully qualified name is needed because this package has its own
							// Methods class, which hides the other one.
							de.BraleRio.Methods.Methods.updatesign(region);
							Log.log(p.getName() + " create a auction-region: " + region);
							Main.saveRegionFile();
							}
				}
			}
			}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Reacts only to right-clicks on sign blocks whose first line matches the configured
		// auction header.
		if(e.getAction()==Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof org.bukkit.block.Sign) {
			org.bukkit.block.Sign s = (org.bukkit.block.Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(Config.auctionschildZ1())) {
				// The region name is whatever follows the configured line-1 prefix. With a prefix
				// of "Region: ", the line "Region: markt1" gives "markt1".
				String region = s.getLine(1).split(Config.auctionschildZ2())[1];
				int Preis = Main.Region.getInt(region+".preis");
				int kosten = Main.Region.getInt(region+".bieten");
				
				if(!Playerdata.checkPlayerregion(p)) {
					p.sendMessage(Config.prefix() + " " + Config.msgregionlimit());
					return;
				}
				if(Main.Region.getString(region+".status").equalsIgnoreCase("rented")) {
					p.sendMessage(Config.prefix() + " " + Config.rentschildentfernt());
					return;
				}
				// The current highest bidder cannot bid again. If no bidder is stored, the
				// exception is ignored and the bid goes on.
				try {
					OfflinePlayer alterbieter = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region+".bieter")));
					if(alterbieter.getName().equalsIgnoreCase(p.getName())) {
						p.sendMessage(Config.prefix() + " " + Config.bereitsmitgeboten());
						return;
					}
				} catch(Exception e1) {}
				// The player's balance must cover the new price (preis plus bieten). No money
				// moves here; the winner pays only when Methods.update closes the auction.
				if(!Geld.hatgenuggeld(p, Preis + kosten)) {
					p.sendMessage(Config.prefix() + " " + Config.nomoney());
					return;
				}
				OfflinePlayer verkaufer = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region+".verkaufer")));
				// The seller cannot bid on their own auction; the check compares names.
				if(verkaufer.getName().equalsIgnoreCase(p.getName())) {
					p.sendMessage(Config.prefix() + " " + Config.ownregion());
					return;
				}
				
				
				// With preis 300 and bieten 100, the stored price becomes 400 and this player
				// becomes the highest bidder.
				int Preisnew = Preis + kosten;
				Main.Region.set(region+".bieter", p.getUniqueId().toString());
				Main.Region.set(region+".preis", Preisnew);	
				de.BraleRio.Methods.Methods.updatesign(region);
				// The message text comes from messages.mitsteigern. Each & becomes §, and [REGION]
				// and [KOSTEN] are filled in.
				String msg = Main.instance.getConfig().getString("messages.mitsteigern").replaceAll("&", "§").replace("[REGION]", region).replace("[KOSTEN]", Integer.toString(Preisnew));
				p.sendMessage(Config.prefix() + " " + msg);
				
				Main.saveRegionFile();
			}
			
		}	
	}
	
	
	@EventHandler
	public void onBreakSign(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(e.getBlock().getState() instanceof org.bukkit.block.Sign) {
			org.bukkit.block.Sign s = (org.bukkit.block.Sign) e.getBlock().getState();
			// Handles both headers: the sign of a running auction and the sign of a finished one.
			if(s.getLine(0).equalsIgnoreCase(Config.versteigertschildZ1()) || s.getLine(0).equalsIgnoreCase(Config.auctionschildZ1())){
				String region = s.getLine(1).split(Config.auctionschildZ2())[1];
				String status = Main.Region.getString(region+".status");
				// While bidding is open, nobody can break the sign.
				if(status.equalsIgnoreCase("versteigern")) {
				e.setCancelled(true); p.sendMessage(Config.noperms());
			} else if(status.equalsIgnoreCase("versteigert")) {
					LocalPlayer p1 = Main.wg.wrapPlayer(p);
					// A finished auction sign can be removed only by a region owner or by a player
					// with MinoriaMarkt.Sign.Remove.
					if(!WorldGuardAPI.getRegionManager(e.getBlock().getWorld()).getRegion(region).isOwner(p1) && !p.hasPermission("MinoriaMarkt.Sign.Remove")) {
						p.sendMessage(Config.prefix() + " " + Config.notownregion()); e.setCancelled(true);
					} else {
						// Marks the region as "verkauft" and removes the sign entry. A failure in
						// removesign is printed, and the steps after it still run.
						Main.Region.set(region+".status", "verkauft");
						try {
							Sign.removesign(region, e.getBlock().getLocation());
						} catch(Exception f) { f.printStackTrace(); }
						de.BraleRio.Methods.Methods.updatesign(region);
						p.sendMessage(Config.prefix() + " " + Config.sellschildentfernen());
						Log.log(p.getName() + ": removed auction-sign: " + region);
					}
					
				}
			}
		}
	}
}
