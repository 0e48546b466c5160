// Stand-in for WorldGuard 7's RegionManager: the regions of one world, ids in lower case.
package com.sk89q.worldguard.protection.managers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
	private final Map<String, ProtectedRegion> regions = new ConcurrentHashMap<>();

	public void addRegion(ProtectedRegion region) { regions.put(region.getId(), region); }

	public ProtectedRegion getRegion(String id) { return regions.get(id.toLowerCase()); }

	public Map<String, ProtectedRegion> getRegions() { return regions; }

	// Regions that the player owns
	public int getRegionCountOfPlayer(LocalPlayer player) {
		return (int) regions.values().stream().filter(r -> r.isOwner(player)).count();
	}
}
