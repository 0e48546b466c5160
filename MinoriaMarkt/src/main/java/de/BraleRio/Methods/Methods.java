/*
 * Keeps region shop signs, WorldGuard ownership and teleport points in line with the region
 * entries in Main.Region. Sign text is chosen from the region's status string and built from
 * Config line templates plus the stored price, buyer, renter, bidder or end time. updatesign walks
 * every sign registered for a region, while updateonesign redraws one given sign. The owner and
 * member helpers overwrite the WorldGuard domains of the named region, and the teleport helpers
 * read or write a per-region Location block under a lowercased key.
 */
package de.BraleRio.Methods;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Config;
import de.BraleRio.Main.Main;
import de.BraleRio.Main.Sign.Sign;
import de.BraleRio.Main.rent.RentMethods;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Methods {
	WorldGuardPlugin wg = Main.wg;

	@SuppressWarnings("deprecation")
	public static void updatesign(String region) {
		// Signs are looked up by region name, and each location is redrawn on its own, so one bad
		// entry does not stop the rest.
		List<Location> signlist = Sign.getSignlist(region);
		for (Location loc : signlist) {
			// The outer try covers reading the block state. If the block at a stored location is
			// no longer a sign, the cast fails and that location is dropped from the region's sign
			// list.
			try {
				Block block = loc.getBlock();
				org.bukkit.block.Sign sign = (org.bukkit.block.Sign) block.getState();
				// The inner try covers building the text, so missing config values or a null
				// status only print a stack trace and leave the sign registered.
				try {
					String xyz = getXYZ(region, loc);
					// Status is matched with contains in this order, and only the first matching
					// branch runs; a status that matches none leaves the sign unchanged.
					if (Main.Region.getString(region + ".status").contains("kaufen")) {
						sign.setLine(0, Config.SellschildZ1());
						sign.setLine(1, Config.SellschildZ2() + region);
						sign.setLine(2, Config.SellschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla());
						sign.setLine(3, Config.SellschildZ4() + xyz);
						sign.update(true);
					} else if (Main.Region.getString(region + ".status").contains("verkauft")) {
						sign.setLine(0, Config.verkauftschildZ1());
						sign.setLine(1, Config.verkauftschildZ2() + region);

						try {
							// The buyer is stored as a UUID string; if it is missing or malformed,
							// the sign names Server instead.
							sign.setLine(2, Config.verkauftschildZ3() + Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".kaufer"))).getName());
						} catch (Exception e) {
							sign.setLine(2, Config.verkauftschildZ3() + "Server");
						}
						sign.setLine(3, Config.verkauftschildZ4() + xyz);
						sign.update(true);
					} else if (Main.Region.getString(region + ".status").contains("torent")) {
						sign.setLine(0, Config.RentschildZ1());
						sign.setLine(1, Config.RentschildZ2() + region);
						sign.setLine(2, Config.RentschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla());
						sign.setLine(3, Config.RentschildZ4() + RentMethods.biswann(region));
						sign.update(true);
					} else if (Main.Region.getString(region + ".status").contains("rented")) {
						sign.setLine(0, Config.vermietetschildZ1());
						sign.setLine(1, Config.vermietetschildZ2() + region);
						// The renter entry is passed to getOfflinePlayer as a name string rather
						// than parsed as a UUID.
						sign.setLine(2, Config.vermietetschildZ3() + Bukkit.getOfflinePlayer(Main.Region.getString(region + ".mieter")).getName());
						sign.setLine(3, Config.vermietetschildZ4() + RentMethods.biswann(region));
						sign.update(true);
					} else if (Main.Region.getString(region + ".status").contains("versteigern")) {
						sign.setLine(0, Config.auctionschildZ1());
						sign.setLine(1, Config.auctionschildZ2() + region);
						try {

							// With no valid stored bidder UUID, the third line ends in a dash
							// instead of a name.
							OfflinePlayer bidder = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".bieter")));
							sign.setLine(2, Config.auctionschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla() + ":" + Config.auctionschildZ3() + Main.Region.getString(region + ".bieten") + ":" + bidder.getName());
						} catch (Exception e) {
							sign.setLine(2, Config.auctionschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla() + ":" + Config.auctionschildZ3() + Main.Region.getString(region + ".bieten") + ": -");
						}
						sign.setLine(3, Config.auctionschildZ4() + RentMethods.datumin(Main.Region.getLong(region + ".time")));
						sign.update(true);
					} else if (Main.Region.getString(region + ".status").contains("versteigert")) {
						sign.setLine(0, Config.versteigertschildZ1());
						sign.setLine(1, Config.versteigertschildZ2() + region);
						try {
							sign.setLine(2, Config.versteigertschildZ3() + Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".kaufer"))).getName());
						} catch (Exception e) {

							// When the buyer UUID is unusable, the seller's name is shown; if that
							// also fails, the inner catch prints the trace.
							OfflinePlayer verkaufer = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".verkaufer")));
							sign.setLine(2, Config.versteigertschildZ3() + verkaufer.getName());
						}
						sign.setLine(3, Config.versteigertschildZ4() + xyz);
						sign.update(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				Sign.removesign(region, loc);
			}
		}
	}

	@SuppressWarnings("deprecation")
	public static void updateonesign(String region, org.bukkit.block.Sign sign) {

		// Uses the same status-to-text mapping as updatesign but without its outer handling: a bad
		// buyer UUID in the verkauft branch or a region missing in WorldGuard throws to the
		// caller. The auctioned-buyer fallback writes Server rather than the seller.
		String xyz = getXYZ(region, sign.getLocation());
		if (Main.Region.getString(region + ".status").contains("kaufen")) {
			sign.setLine(0, Config.SellschildZ1());
			sign.setLine(1, Config.SellschildZ2() + region);
			sign.setLine(2, Config.SellschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla());
			sign.setLine(3, Config.SellschildZ4() + xyz);
			sign.update(true);
		} else if (Main.Region.getString(region + ".status").contains("verkauft")) {
			sign.setLine(0, Config.verkauftschildZ1());
			sign.setLine(1, Config.verkauftschildZ2() + region);
			sign.setLine(2, Config.verkauftschildZ3() + Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".kaufer"))).getName());
			sign.setLine(3, Config.verkauftschildZ4() + xyz);
			sign.update(true);
		} else if (Main.Region.getString(region + ".status").contains("torent")) {
			sign.setLine(0, Config.RentschildZ1());
			sign.setLine(1, Config.RentschildZ2() + region);
			sign.setLine(2, Config.RentschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla());
			sign.setLine(3, Config.RentschildZ4() + RentMethods.biswann(region));
			sign.update(true);
		} else if (Main.Region.getString(region + ".status").contains("rented")) {
			sign.setLine(0, Config.vermietetschildZ1());
			sign.setLine(1, Config.vermietetschildZ2() + region);
			sign.setLine(2, Config.vermietetschildZ3() + Bukkit.getOfflinePlayer(Main.Region.getString(region + ".mieter")).getName());
			sign.setLine(3, Config.vermietetschildZ4() + RentMethods.biswann(region));
			sign.update(true);
		} else if (Main.Region.getString(region + ".status").contains("versteigern")) {
			sign.setLine(0, Config.auctionschildZ1());
			sign.setLine(1, Config.auctionschildZ2() + region);
			try {

				OfflinePlayer bidder = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".bieter")));
				sign.setLine(2, Config.auctionschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla() + ":" + Config.auctionschildZ3() + Main.Region.getString(region + ".bieten") + ":" + bidder.getName());
			} catch (Exception e) {
				sign.setLine(2, Config.auctionschildZ3() + Main.Region.getString(region + ".preis") + Config.getDolla() + ":" + Config.auctionschildZ3() + Main.Region.getString(region + ".bieten") + ": -");
			}
			sign.setLine(3, Config.auctionschildZ4() + RentMethods.datumin(Main.Region.getLong(region + ".time")));
			sign.update(true);
		} else if (Main.Region.getString(region + ".status").contains("versteigert")) {
			sign.setLine(0, Config.versteigertschildZ1());
			sign.setLine(1, Config.versteigertschildZ2() + region);
			try {
				sign.setLine(2, Config.versteigertschildZ3() + Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region + ".kaufer"))).getName());
			} catch (Exception e) {
				sign.setLine(2, Config.versteigertschildZ3() + "Server");
			}

			sign.setLine(3, Config.versteigertschildZ4() + xyz);
			sign.update(true);
		}

	}

	/**
	 * Returns the region's inclusive block size as width x height x depth; a minimum of 0,60,0 and
	 * a maximum of 15,80,31 give 16 x 21 x 32. The region is looked up in the world of loc, so loc
	 * must be in the region's world.
	 */
	public static String getXYZ(String region, Location loc) {
		ProtectedRegion wgregion = WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region);
		int x = wgregion.getMaximumPoint().getBlockX() - wgregion.getMinimumPoint().getBlockX() + 1;
		int y = wgregion.getMaximumPoint().getBlockY() - wgregion.getMinimumPoint().getBlockY() + 1;
		int z = wgregion.getMaximumPoint().getBlockZ() - wgregion.getMinimumPoint().getBlockZ() + 1;
		return x + " x " + y + " x " + z;
	}

	/**
	 * Makes the buyer the sole owner: existing members are cleared first, then the owner domain is
	 * emptied and refilled with only the buyer's UUID.
	 */
	public static void newowner(String region, OfflinePlayer kaufer, Location loc) {
		ProtectedRegion wgregion = WorldGuardAPI.getRegionManager(loc.getWorld()).getRegion(region);
		wgregion.getMembers().clear();
		DefaultDomain domain = wgregion.getOwners();
		domain.removeAll();
		domain.addPlayer(kaufer.getUniqueId());
		wgregion.setOwners(domain);
	}

	/**
	 * Empties the owner domain but leaves members untouched.
	 */
	public static void clearowner(String region, Location loc) {
		World world = loc.getWorld();
		ProtectedRegion wgregion = WorldGuardAPI.getRegionManager(world).getRegion(region);
		DefaultDomain domain = wgregion.getOwners();
		domain.removeAll();
		wgregion.setOwners(domain);
	}

	/**
	 * Replaces the member list with exactly this player; if reading the members throws, a fresh
	 * empty domain is used instead.
	 */
	public static void newmember(String region, Player p, Location location) {
		ProtectedRegion wgregion = WorldGuardAPI.getRegionManager(location.getWorld()).getRegion(region);
		DefaultDomain domain;
		try {
			domain = wgregion.getMembers();
		} catch (Exception e) {
			domain = new DefaultDomain();
		}
		domain.removeAll();
		domain.addPlayer(p.getUniqueId());
		wgregion.setMembers(domain);
	}

	public static void clearmember(String region) {
		// Unlike the other helpers, the world comes from the region's stored .world entry, so that
		// entry must name a loaded world.
		World world = Bukkit.getWorld(Main.Region.getString(region + ".world"));
		ProtectedRegion wgregion = WorldGuardAPI.getRegionManager(world).getRegion(region);
		DefaultDomain domain = wgregion.getMembers();
		domain.removeAll();
		wgregion.setMembers(domain);
	}

	@SuppressWarnings("deprecation")
	public static void updaterentedsign(String dauer, String region, Player p) {
		// The end time is computed once from the current clock and the duration string, so every
		// sign of the region shows the same date.
		long enddatum = RentMethods.longplus(dauer, System.currentTimeMillis());
		String endDate = RentMethods.datumin(enddatum);
		List<Location> signlist = Sign.getSignlist(region);
		for (Location loc : signlist) {
			try {
				Block block = loc.getBlock();
				org.bukkit.block.Sign sign = (org.bukkit.block.Sign) block.getState();
				sign.setLine(0, Config.vermietetschildZ1());
				sign.setLine(1, Config.vermietetschildZ2() + region);
				sign.setLine(2, Config.vermietetschildZ3() + p.getName());
				sign.setLine(3, Config.vermietetschildZ4() + endDate);
				sign.update(true);
			} catch (Exception e) {
				// Any failure, including a block that is no longer a sign, removes that location
				// from the region's sign list.
				Sign.removesign(region, loc);
			}

		}
	}

	public static void teleporttoregion(String region, Player p) {
		// Does nothing when teleporting is turned off in the config.
		if (Config.teleport()) {
			try {

				double x = Main.Region.getDouble(region.toLowerCase() + ".Location.x");
				double y = Main.Region.getDouble(region.toLowerCase() + ".Location.y");
				double z = Main.Region.getDouble(region.toLowerCase() + ".Location.z");
				String world = Main.Region.getString(region.toLowerCase() + ".Location.world");
				float yaw = (float) Main.Region.getDouble(region.toLowerCase() + ".Location.yaw");
				float pitch = (float) Main.Region.getDouble(region.toLowerCase() + ".Location.pitch");
				Location tp = new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
				p.teleport(tp);
			} catch (Exception e) {
				System.out.println("[MinoriaMarkt] Region teleport location not defined(" + region + ")");
				// Any failure while building the location or teleporting falls back to a computed
				// spot inside the region. That spot uses the world from the region's .world entry,
				// read with the name as given rather than lowercased.
				Teleport.teleport(p, region, Bukkit.getWorld(Main.Region.getString(region + ".world")));
			}

		}

	}

	public static void removetp(Player p, String region) {
		// Setting the section to null deletes the whole stored location for the region before
		// saving.
		Main.Region.set(region.toLowerCase() + ".Location", null);
		Main.saveRegionFile();
	}

	public static void settp(Player p, String region) {
		// All six values come from the player's current position and facing; they are written
		// under the lowercased region name and saved to disk at once.
		Main.Region.set(region.toLowerCase() + ".Location.world", p.getLocation().getWorld().getName());
		Main.Region.set(region.toLowerCase() + ".Location.x", p.getLocation().getX());
		Main.Region.set(region.toLowerCase() + ".Location.y", p.getLocation().getY());
		Main.Region.set(region.toLowerCase() + ".Location.z", p.getLocation().getZ());
		Main.Region.set(region.toLowerCase() + ".Location.yaw", p.getLocation().getYaw());
		Main.Region.set(region.toLowerCase() + ".Location.pitch", p.getLocation().getPitch());
		Main.saveRegionFile();
	}
	
	public static void enablewriter(String msg){
		System.out.println(msg);
	}
}
