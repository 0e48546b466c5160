/*
 * Handles the Grundstuck command for players only. With two arguments whose first is info or i, it
 * checks the permission and that the named region exists in the player's world, then opens the
 * region info inventory through GsInfoInv. Any single argument instead looks up the region at the
 * player's position through Gsinfo.
 */
package de.BraleRio.Gui;

import com.sk89q.worldguard.protection.managers.RegionManager;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Grundstueck implements CommandExecutor {
	// /GS Info [id]

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Config.prefix() + " §cDieser Befehl ist nur für Spieler!");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("Grundstuck")) {
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("i")) {
					if (!(sender.hasPermission("minoriamarkt.cmd.gs"))) {
						sender.sendMessage(Config.prefix() + " " + Config.noperms());
						// Returning false here makes Bukkit also print the command's usage text
						// after the no-permission message.
						return false;
					}
					String region = args[1];
					Player p = (Player) sender;
					RegionManager ww = WorldGuardAPI.getRegionManager(p.getWorld());
					if (ww.getRegion(region) != null) {
						GsInfoInv gsi = new GsInfoInv(region, p);
						gsi.openInventory();
					} else {
						sender.sendMessage(Config.prefix() + " §cDie Region existiert nicht!");
					}

				}
			} else if (args.length == 1) {
				// Any one argument takes this path, not only info.
				Gsinfo g = new Gsinfo((Player) sender);
				g.run();
			} else {
				sender.sendMessage("§c/gs info [Region]");
			}
		}
		return true;
	}
}
