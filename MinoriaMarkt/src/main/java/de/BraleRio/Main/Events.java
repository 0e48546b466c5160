/*
 * Bukkit listener for a region market built on WorldGuard, covering sign placement, right-clicks
 * on signs, sign breaking and clicks in an info inventory. Placing a sign whose first line matches
 * a configured keyword turns it into a sell or rent offer for the named region. Right-clicking
 * that sign later performs the purchase or rental. All handlers share the region store
 * Main.Region, keyed by region name with entries such as status, preis, verkaufer and zeitraum.
 * Status moves from "kaufen" or "torent" at placement to "verkauft" or "rented" on use, and
 * breaking an offer sign sets "verkauft".
 */
package de.BraleRio.Main;

import com.sk89q.worldguard.LocalPlayer;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Gui.GsInfoInv;
import de.BraleRio.Main.Sign.Sign;
import de.BraleRio.Main.rent.RentMethods;
import de.BraleRio.Methods.Geld;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Methods;
import de.BraleRio.Methods.Playerdata;
import de.BraleRio.Methods.SellRegion;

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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Each public method is registered as an event handler. None keeps its own state; everything
 * persists through Main.Region and the helper classes.
 */
public class Events implements Listener{
	
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		if(e.getLine(0).equalsIgnoreCase(Config.schildeingabe("verkaufen"))) {
			if(p.hasPermission("MinoriaMarkt.Sell.create")) {
				// Region names are lowercased, so "Shop1" and "shop1" address the same store entry
				// and WorldGuard region.
				String region = e.getLine(1).toLowerCase();
				int Preis = 0;
				try{
					// A non-numeric or blank price line fails here. The sign is then cancelled and
					// dropped as an item, so no half-made offer stays in the world.
					Preis = Integer.parseInt(e.getLine(2));
				}catch (Exception f) {
					e.setCancelled(true);
					e.getBlock().breakNaturally();
					p.sendMessage(Config.prefix() + " §cGib bitte einen Regionnamen oder einen Preis an!");
					return;
				}
				Location loc = e.getBlock().getLocation();
				// The region is looked up in the world where the sign stands, so a region of the
				// same name in another world does not count.
				if(WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region) == null) {
					p.sendMessage(Config.prefix() + " " +Config.noregion());
					e.getBlock().breakNaturally();
					e.setCancelled(true);
					return;
				}
				if(e.getLine(1).isEmpty() || e.getLine(2).isEmpty()) {
					p.sendMessage(Config.prefix() + " §cGib bitte einen Regionnamen oder einen Preis an!");
					return;
				}
				try {
					// Regions that are rented or up for auction ("versteigern") cannot get a sell
					// sign. If the region has no stored status yet, getString yields null, the
					// comparison throws, and the empty catch lets creation continue.
					if(Main.Region.getString(region + ".status").equalsIgnoreCase("rented") || Main.Region.getString(region + ".status").equalsIgnoreCase("versteigern")) {
						e.setCancelled(true);
						e.getBlock().breakNaturally();
						p.sendMessage(Config.prefix() + " " + Config.noperms());
						return;
					}
				} catch (Exception e1) {
				}
				
				LocalPlayer p1 = Main.wg.wrapPlayer(p);
				// Only a WorldGuard owner of the region, or a holder of the admin permission, may
				// offer it. Anyone else just gets a message, and the sign stays as typed.
				if(WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region).isOwner(p1) || p.hasPermission("Minoriamarkt.sell.Admin")) {
					
					// Writes the offer: price, status "kaufen", the creator's UUID as seller, and
					// the world name. The file is saved before the sign text is built and saved
					// again afterwards.
					Main.Region.set(region + ".preis", Preis);
					Sign.addregionsign(region, loc);
					Main.Region.set(region + ".status", "kaufen");
					Main.Region.set(region + ".verkaufer", p.getUniqueId().toString());
					Main.Region.set(region + ".world", e.getBlock().getWorld().getName());
					Main.saveRegionFile();
					// getXYZ derives a coordinate text for the region and sign location, which
					// becomes the fourth sign line.
					String xyz = Methods.getXYZ(region, e.getBlock().getLocation());
					//Sellsign
					e.setLine(0, Config.SellschildZ1());
					e.setLine(1, Config.SellschildZ2() + region);
					// The price line reads the stored price back from the store, so the sign shows
					// exactly what a buyer will be charged.
					e.setLine(2, Config.SellschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla());
					e.setLine(3, Config.SellschildZ4() + xyz);
					Methods.updatesign(region);
					p.sendMessage(Config.prefix() + " " + Config.makesellschild());
					Main.saveRegionFile();
					// Lists the region among open sell offers; the purchase and sign-break paths
					// remove it again.
					SellRegion.addSellRegion(region);
					//Log
					Log.log(p.getName()+ " create sell-sign to region: " + region);
				}
				else {
					p.sendMessage(Config.prefix() + " " + Config.notownregion());
				}
			}
			else {
				e.setCancelled(true);
				p.sendMessage(Config.prefix() + " " + Config.noperms());
				return;
			}
		}
		else if(e.getLine(0).equalsIgnoreCase(Config.schildeingabe("vermieten"))) {

			if(p.hasPermission("Minoriamarkt.Rent.Create")) {
				String region = e.getLine(1).toLowerCase();
				int Preis = 0;
				try{
					Preis = Integer.parseInt(e.getLine(2));
				}catch (Exception f) {
					e.setCancelled(true);
					e.getBlock().breakNaturally();
					p.sendMessage(Config.prefix() + " §cGib bitte einen Regionnamen oder einen Preis an!");
					return;
				}
				Location loc = e.getBlock().getLocation();
				String dauer = e.getLine(3);
				if(WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region) == null) {
					p.sendMessage(Config.prefix() + " " + Config.noregion());
					e.getBlock().breakNaturally();
					e.setCancelled(true);
					return;
				}
				if(e.getLine(1).isEmpty() || e.getLine(2).isEmpty() || e.getLine(3).isEmpty()) {
					p.sendMessage(Config.prefix() + " §cGib bitte einen Regionnamen oder eine Zeitspanne(Minuten/Stunden/Wochen) an!");
					e.setCancelled(true);
					e.getBlock().breakNaturally();
					return;
				}
				try {
					// The duration must be a number, a space, then a unit. For "3 Tage" the split
					// gives ["3", "Tage"]: 3 parses and "Tage" is in the accepted list. "3" alone
					// has no array[1], and that exception is caught at 139.
					String[] array = dauer.split(" ");
					String format = array[1];
					// The parsed value is discarded; the call only rejects non-numeric amounts.
					Integer.parseInt(array[0]);
					if(!format.equalsIgnoreCase("Minute") && !format.equalsIgnoreCase("Minuten") && !format.equalsIgnoreCase("Stunde") && !format.equalsIgnoreCase("Stunden") &&
					   !format.equalsIgnoreCase("Tage") && !format.equalsIgnoreCase("Tag") && !format.equalsIgnoreCase("Woche") && !format.equalsIgnoreCase("Wochen") && !format.equalsIgnoreCase("Monat") && !format.equalsIgnoreCase("Monate")) {
						p.sendMessage(Config.prefix() + " §cGib bitte eine gültige Zeitspanne(Minute(n)/Stunde(n)/Woche(n)/Monat(e)) an!");
						e.setCancelled(true);
						e.getBlock().breakNaturally();
						return;
					}
					
				}catch (Exception f) {
					p.sendMessage(Config.prefix() + " §cGib bitte eine gültige Zeitspanne(Minute(n)/Stunde(n)/Woche(n)/Monat(e)) an!");
					e.setCancelled(true);
					e.getBlock().breakNaturally();
					return;
				}
				try {
					if(Main.Region.getString(region + ".status").equalsIgnoreCase("rented") || Main.Region.getString(region + ".status").equalsIgnoreCase("versteigern")) {
						e.setCancelled(true);
						e.getBlock().breakNaturally();
						p.sendMessage(Config.prefix() + " " + Config.noperms());
						return;
					}
				} catch (Exception e1) {
				}
				
				LocalPlayer p1 = Main.wg.wrapPlayer(p);
				if(WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region).isOwner(p1) || p.hasPermission("Minoriamarkt.rent.Admin")) {
					
					// Status "torent" marks an open rent offer. The raw duration text is stored as
					// zeitraum for later computing the end time.
					Main.Region.set(region + ".status", "torent");
					Main.Region.set(region + ".preis", Preis);
					Main.Region.set(region + ".zeitraum", dauer);
					Main.Region.set(region + ".verkaufer", p.getUniqueId().toString());
					Main.Region.set(region + ".world", e.getBlock().getWorld().getName());
					Main.saveRegionFile();
					Sign.addregionsign(region, loc);
					//Rentsign
					e.setLine(0, Config.RentschildZ1());
					e.setLine(1, Config.RentschildZ2() + region);
					e.setLine(2, Config.RentschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla());
					// The fourth line uses RentMethods.biswann, called after zeitraum is stored so
					// it can read it.
					e.setLine(3, Config.RentschildZ4() + RentMethods.biswann(region));
					p.sendMessage(Config.prefix() + " " +Config.makerentschild());
					Methods.updatesign(region);
					//Log
					Log.log(p.getName()+ " create a rent-region: " + region);
				}
				else {
					p.sendMessage(Config.prefix() + " " +Config.notownregion());
				}
			}
			else {
				e.setCancelled(true);
				p.sendMessage(Config.prefix() + " " +Config.noperms());
				return;
			}
		}
	}
	
	@EventHandler
	public void onInteractPlayer(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		// Only right-clicks on blocks whose state is a sign are handled; every other interaction
		// returns untouched.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(event.getClickedBlock().getState() instanceof org.bukkit.block.Sign) {
				org.bukkit.block.Sign s = (org.bukkit.block.Sign) event.getClickedBlock().getState();
				if(s.getLine(0).equalsIgnoreCase(Config.SellschildZ1())) {
					
					//Sammelt die Spielerdaten für den Spieler
					Playerdata.sammel(p);
					// The region name is whatever follows the configured line-2 prefix. With
					// prefix "P:" and line "P:shop" the split yields ["", "shop"].
					String region = s.getLine(1).split(Config.SellschildZ2())[1];
					int Preis = Main.Region.getInt(region + ".preis");
					OfflinePlayer verkaufer = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".verkaufer")));
					// Limits checks run in order: the region limit, buying one's own offer (by
					// case-insensitive name), then balance. Each failure returns before any state
					// changes.
					if(!Playerdata.checkPlayerregion(p)) {
						p.sendMessage(Config.prefix() + " "+Config.msgregionlimit());
						return;
					}
					if(p.getName().equalsIgnoreCase(verkaufer.getName())) {
						p.sendMessage(Config.prefix() + " "+ Config.ownregion());
						return;
					}
					if(!Geld.hatgenuggeld(p, Preis)) {
						p.sendMessage(Config.prefix() + " "+Config.nomoney());
						return;
					}
					// The buyer's region count goes up and the seller's goes down. A failure on
					// the seller side is only printed, and the sale proceeds.
					Playerdata.addPlayerregion(p);
					try {
					Playerdata.removePlayerregion(verkaufer);
					}catch (Exception f) {
						f.printStackTrace();
					}
					// Ownership is handed over first; then the price moves from buyer to seller,
					// status becomes "verkauft" and the buyer's UUID is stored as kaufer.
					Methods.newowner(region, p, s.getLocation());
					Geld.removeGeld(p, Preis);
					Geld.addGeld(verkaufer, Preis);
					Main.Region.set(region + ".status", "verkauft");
					Main.Region.set(region + ".kaufer", p.getUniqueId().toString());
					Main.saveRegionFile();
					Methods.updatesign(region);
					// The purchase message comes from the plugin config. Ampersands become colour
					// codes, and the placeholders take the region and the price.
					String msg = Main.instance.getConfig().getString("messages.Region gekauft").replaceAll("&", "§").replace("[REGION]", region).replace("[KOSTEN]", Integer.toString(Preis));
					//Region aus der Verkaufsliste entfernen
					SellRegion.removeSellRegion(region);
					//Nachricht senden & Teleportieren
					p.sendMessage(Config.prefix() + " " + msg);
					Methods.teleporttoregion(region, p);
					//Log
					Log.log(p.getName()+ " has bought the region: " + region);
					return;
				}
				else if(s.getLine(0).equalsIgnoreCase(Config.RentschildZ1())) {
					
					
					// Rent signs carry their own line-2 prefix, so the region name is split off
					// with RentschildZ2 instead.
					String region = s.getLine(1).split(Config.RentschildZ2())[1];
					int Preis = Main.Region.getInt(region + ".preis");
					//Wenn der spieler schon genug regionen hat.
					if(!Playerdata.checkPlayerregion(p)) {
						p.sendMessage(Config.prefix() + " " +Config.msgregionlimit());
						return;
					}
					//Wenn die Region schon vermietet ist
					if(Main.Region.getString(region + ".status").equalsIgnoreCase("rented")) {
						p.sendMessage(Config.prefix() + " " + Config.rentschildentfernt());
						return;
					}
					if(!Geld.hatgenuggeld(p, Preis)) {
						p.sendMessage(Config.prefix() + " "+ Config.nomoney());
						return;
					}
					OfflinePlayer verkaufer = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".verkaufer")));
					if(p.getName().equalsIgnoreCase(verkaufer.getName())) {
						p.sendMessage(Config.prefix() + " " +Config.ownregion());
						return;
					}
					
					//Region adden
					Playerdata.addrentregion(p);
					try {
						
					Methods.newmember(region, p, s.getLocation());
					// Money transfer failures are swallowed here, and the rental continues
					// regardless.
					try {
						Geld.removeGeld(p, Preis);
						Geld.addGeld(verkaufer, Preis);
					}catch (Exception e) {
					}
					Main.Region.set(region + ".status", "rented");
					Main.Region.set(region + ".mieter", p.getName());
					// time holds the end timestamp: longplus adds the stored duration to the
					// current time in milliseconds.
					Main.Region.set(region + ".time", RentMethods.longplus(Main.Region.getString(region + ".zeitraum"), System.currentTimeMillis()));
					Main.saveRegionFile();
					RentMethods.addrentregion(region);
					//Schild bearbeiten
					s.setLine(0, Config.vermietetschildZ1());
					s.setLine(1, Config.vermietetschildZ2() + region);
					s.setLine(2, Config.vermietetschildZ3() + Main.Region.getString(region + ".mieter"));
					s.setLine(3, Config.vermietetschildZ4() + RentMethods.biswann(region));
					s.update(true);
					Methods.updaterentedsign(Main.Region.getString(region + ".zeitraum"), region, p);
					
					// The end date is computed again from the current time, for the chat message
					// only.
					long enddatum = RentMethods.longplus(Main.Region.getString(region + ".zeitraum"), System.currentTimeMillis());
					String j = RentMethods.datumin(enddatum);
					//Nachricht senden
					String msg = Main.instance.getConfig().getString("messages.Region gemietet").replaceAll("&", "§").replace("[REGION]", region).replace("[KOSTEN]", Integer.toString(Preis) + Config.getDolla()).replace("[DATUM]", j);
					p.sendMessage(Config.prefix() + " " + msg);
					//Teleportieren
					Playerdata.addPlayerregion(p);
					Methods.teleporttoregion(region, p);
					//Log
					Log.log(p.getName()+ " has rented the region: " + region);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}
			}
			return;
		}
		return;
	}
	
	@EventHandler
	public void onBreakSign(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Protects the plugin's signs. Offer and sold signs may only be broken by the region owner
		// or with the remove permission; otherwise the break is cancelled.
		if(e.getBlock().getState() instanceof org.bukkit.block.Sign) {
			org.bukkit.block.Sign s = (org.bukkit.block.Sign) e.getBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(Config.SellschildZ1()) || s.getLine(0).equalsIgnoreCase(Config.RentschildZ1()) || s.getLine(0).equalsIgnoreCase(Config.verkauftschildZ1())) {
				if(s.getLine(0).equalsIgnoreCase(Config.SellschildZ1())) {
					String region = s.getLine(1).split(Config.SellschildZ2())[1];
					LocalPlayer p1 = Main.wg.wrapPlayer(p);
					if(WorldGuardAPI.getRegionManager(e.getBlock().getWorld()).getRegion(region).isOwner(p1) || p.hasPermission("MinoriaMarkt.Sign.Remove")) {
						// Breaking a sell sign sets the status to "verkauft" and removes the sign
						// record and the sell-list entry.
						Main.Region.set(region + ".status", "verkauft");
						Sign.removesign(region, e.getBlock().getLocation());
						Methods.updatesign(region);
						SellRegion.removeSellRegion(region);
						p.sendMessage(Config.prefix() + " " + Config.sellschildentfernen());
						Log.log(p.getName()+ ": removed sell-sign: " + region);
					}
					else {
						p.sendMessage(Config.prefix() + " " +Config.notownregion());
						e.setCancelled(true);
					}
				}
				else if(s.getLine(0).equalsIgnoreCase(Config.RentschildZ1())) {
					String region = s.getLine(1).split(Config.RentschildZ2())[1];
					LocalPlayer p1 = Main.wg.wrapPlayer(p);
					if(WorldGuardAPI.getRegionManager(e.getBlock().getWorld()).getRegion(region).isOwner(p1) || p.hasPermission("MinoriaMarkt.Sign.Remove")) {
						// Breaking a rent sign also sets "verkauft", but it does not touch the
						// sell list.
						Main.Region.set(region + ".status", "verkauft");
						Sign.removesign(region, e.getBlock().getLocation());
						Methods.updatesign(region);
						p.sendMessage(Config.prefix() + " " + Config.rentschildentfernt());
						Log.log(p.getName()+ ": removed rent-sign: " + region);
					}
					else{
						p.sendMessage(Config.prefix() + " " +Config.notownregion());
						e.setCancelled(true);
					}
				}
				else if(s.getLine(0).equalsIgnoreCase(Config.verkauftschildZ1())) {
					String region = s.getLine(1).split(Config.verkauftschildZ2())[1];
					LocalPlayer p1 = Main.wg.wrapPlayer(p);
					if(WorldGuardAPI.getRegionManager(e.getBlock().getWorld()).getRegion(region).isOwner(p1) || p.hasPermission("MinoriaMarkt.Sign.Remove")) {
						Main.Region.set(region + ".status", "verkauft");
						// A failure in removing the sign record is printed, and the remaining
						// cleanup still runs.
						try{
						Sign.removesign(region, e.getBlock().getLocation());
						}catch (Exception f) {
							f.printStackTrace();
						}
						Methods.updatesign(region);
						SellRegion.removeSellRegion(region);
						p.sendMessage(Config.prefix() + " " + Config.sellschildentfernen());
						//Log
						Log.log(p.getName()+ ": removed sell-sign: " + region);
					}
					else{
						p.sendMessage(Config.prefix() + " " + Config.notownregion());
						e.setCancelled(true);
						
					}
					
				}
			}
			// This runs separately from the block above. A rented sign cannot be broken while the
			// status is "rented"; otherwise the break is explicitly allowed.
			if(s.getLine(0).equalsIgnoreCase(Config.vermietetschildZ1())) {
				String region = s.getLine(1).split(Config.vermietetschildZ2())[1];
				try {
					if(Main.Region.getString(region + ".status").equalsIgnoreCase("rented")) {
						p.sendMessage(Config.prefix() + " " +Config.noperms());
						e.setCancelled(true);
						return;
					}
					else {
						e.setCancelled(false);
						return;
					}
				} catch (Exception f) {
					f.printStackTrace();
				}
				return;
			}
		}
		return;
	}
	
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// Clicks are forwarded only when the view title begins with the GsInfoInv title, so other
		// inventories are not affected.
		if(e.getView().getTitle().startsWith(GsInfoInv.title)) GsInfoInv.press(e);
		return;
	}
}
