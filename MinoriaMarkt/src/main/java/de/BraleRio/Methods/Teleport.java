/*
 * Teleports a player to the horizontal centre of a WorldGuard region, one block above the highest
 * non-air block found by scanning down from y 255.
 */
package de.BraleRio.Methods;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.BraleRio.API.WorldGuardAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Teleport {
	public static void teleport(Player p, String region, World world) {
		ProtectedRegion reg = WorldGuardAPI.getRegionManager(world).getRegion(region);

		// The midpoint uses integer division and rounds down: a minimum x of 10 and a maximum of
		// 25 give 10 + 15/2 = 17.
		int x = (((reg.getMaximumPoint().getX() - reg.getMinimumPoint().getX()) / 2) + reg.getMinimumPoint().getX());
		int z = (((reg.getMaximumPoint().getZ() - reg.getMinimumPoint().getZ()) / 2) + reg.getMinimumPoint().getZ());

		Location tp = new Location(world, x, boden(x, z, world) + 1, z);
		p.teleport(tp);

	}

	public static int boden(int x, int z, World world) {

		int y = 256;

		// Checks y from 255 down to 0 and returns the first non-air height; a column that is all
		// air returns 0.
		do {
			y--;
			Location location = new Location(world, x, y, z);
			Block block = location.getBlock();
			if (block.getType() != Material.AIR) {
				return y;
			}
			location.setY(location.getY() - 1);

		} while (y != 0);

		return y;
	}
}
