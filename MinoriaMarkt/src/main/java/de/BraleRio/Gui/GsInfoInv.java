/*
 * Builds an 18-slot inventory titled with the region name and resolves the WorldGuard region in
 * the player's world when constructed. openInventory then shows the inventory to the player and
 * fills it with owner and member heads. press cancels whatever click event it is handed.
 */
package de.BraleRio.Gui;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.BraleRio.API.WorldGuardAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GsInfoInv {
	public static String title = "§c§lGS-Info: §e§l";
	private Inventory inv;
	private Player p;
	private String region;
	private ProtectedRegion rg;

	public GsInfoInv(String region, Player p) {
		inv = Bukkit.createInventory(null, 18, title+region);
		this.p = p;
		this.region = region;
		getRegion();
	}

	public void openInventory() {
		openInventory oi = new openInventory(inv, p, rg, region);
		p.openInventory(inv);
		// run is called directly rather than through start, so the slots are filled on the calling
		// thread right after the inventory opens.
		oi.run();
	}

	public void getRegion() {
		RegionManager ww = WorldGuardAPI.getRegionManager(p.getWorld());
		// rg stays null when the region is missing; both shown callers pass a region that exists.
		if (ww.getRegion(region) != null) {
			rg = ww.getRegion(region);
		}
	}

	// cancel InventoryClickEvent!
	public static void press(InventoryClickEvent e) {
		e.setCancelled(true);
	}
}
