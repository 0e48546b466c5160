/*
 * Fills the region info inventory with player heads. Owners go in slots 0 to 8 and members in 9 to
 * 17, at most nine of each; UUIDs past a full row are dropped. Each head is named with the
 * player's name, plus the last-played time from datuminString when the viewer has the lastseen
 * permission.
 */
package de.BraleRio.Gui;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

class openInventory extends Thread {
	private Inventory inv;
	private Player p;
	private ProtectedRegion rg;
	private String region;

	public openInventory(Inventory inv, Player p, ProtectedRegion rg, String region) {
		this.inv = inv;
		this.p = p;
		this.region = region;
		this.rg = rg;
	}

	public void run() {
		int i = 0;
		for (UUID f : rg.getOwners().getUniqueIds()) {
			// i counts only placed heads, so UUIDs skipped by the null test do not use up a slot.
			if (i > 8)
				break;
			if (Bukkit.getOfflinePlayer(f) != null) {
				ItemStack is = new ItemStack(Material.PLAYER_HEAD);
				SkullMeta sm = (SkullMeta) is.getItemMeta();
				sm.setOwningPlayer(Bukkit.getOfflinePlayer(f));
				if (p.hasPermission("minoriamarkt.gui.lastseen")) {
					sm.setDisplayName(
							"§cGS-Owner: §e" + Bukkit.getOfflinePlayer(f).getName() + " §c(§elast seen: "+ datuminString(Bukkit.getOfflinePlayer(f).getLastPlayed()) + "§c)");
				} else {
					sm.setDisplayName("§cGS-Owner: §e" + Bukkit.getOfflinePlayer(f).getName());
				}
				is.setItemMeta(sm);
				inv.setItem(i, is);
				i++;
			}
		}
		// Members always start at slot 9, the second row, however many owners were placed.
		i = 9;
		for (UUID f : rg.getMembers().getUniqueIds()) {
			// the inventory has 18 slots, so 17 is the last member slot
			if (i > 17)
				break;
			if (Bukkit.getOfflinePlayer(f) != null) {
				ItemStack is = new ItemStack(Material.PLAYER_HEAD);
				SkullMeta sm = (SkullMeta) is.getItemMeta();
				sm.setOwningPlayer(Bukkit.getOfflinePlayer(f));
				if (p.hasPermission("minoriamarkt.gui.lastseen")) {
					sm.setDisplayName(
							"§cGS-Member: §e" + Bukkit.getOfflinePlayer(f).getName() + " §c(§elast seen: "+ datuminString(Bukkit.getOfflinePlayer(f).getLastPlayed()) + "§c)");
				} else {
					sm.setDisplayName("§cGS-Member: §e" + Bukkit.getOfflinePlayer(f).getName());
				}
				is.setItemMeta(sm);
				inv.setItem(i, is);
				i++;
			}
		}
	}
    /**
     * Formats epoch milliseconds in the JVM's default time zone as day.month.year hour:minute on a
     * 24-hour clock. A value of 0 formats as the start of the epoch.
     */
    public static String datuminString(long datum){
    	Calendar cal = Calendar.getInstance();
    	cal.setTimeInMillis(datum);
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        return df.format(cal.getTime());
    }
}
