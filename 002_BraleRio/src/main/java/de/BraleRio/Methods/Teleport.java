/*
 * Teleports a player to the horizontal center of a named WorldGuard region, one block above the
 * highest non-air block in that column.
 */
package de.BraleRio.Methods;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.BraleRio.API.WorldGuardAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class Teleport
{
	public static void teleport(Player p, String region, World world)
	{
		// Region auswählen
		ProtectedRegion reg = WorldGuardAPI.getRegionManager(world).getRegion(region);

		// Center der Region bestimmen
		int x = (int) (((reg.getMaximumPoint().getX() - reg.getMinimumPoint().getX()) / 2.0) + reg.getMinimumPoint().getX());
		int z = (int) (((reg.getMaximumPoint().getZ() - reg.getMinimumPoint().getZ()) / 2.0) + reg.getMinimumPoint().getZ());
		
		// Teleport Location generieren
		Location tp = new Location(world, x, boden(x, z, world) + 1, z);
		// Spieler Teleportieren
		p.teleport(tp);
	}
	
	public static int boden(int x, int z, World world)
	{
		// y is decremented before the first check, so the scan covers 255 down to 0 and returns 0
		// when the whole column is air.
		int y = 256;
		do
		{
			y = y - 1;
			Location location = new Location(world, x, y, z);
			Block block = location.getBlock();
			if (block.getType() != Material.AIR)
			{
				return y;
			}
			location.setY(location.getY() - 1.0);
		}
		while (y != 0);
		return y;
	}
}
