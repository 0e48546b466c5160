// Stand-in for WorldGuard 7's RegionContainer: one region manager per world.
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class RegionContainer {
	private final Map<String, RegionManager> managers = new HashMap<>();

	/**
	 * Never null here; WorldGuard gives null for a world without region data.
	 */
	public synchronized RegionManager get(World world) {
		return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
	}
}
