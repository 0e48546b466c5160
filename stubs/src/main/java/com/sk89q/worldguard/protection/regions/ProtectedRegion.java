// Stand-in for WorldGuard 7's ProtectedRegion: id, priority, bounds, owners and members.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.domains.DefaultDomain;

public abstract class ProtectedRegion {
	private final String id;
	private final BlockVector3 min, max;
	private int priority;
	private DefaultDomain owners = new DefaultDomain(), members = new DefaultDomain();

	protected ProtectedRegion(String id, BlockVector3 min, BlockVector3 max) {
		this.id = id.toLowerCase();
		this.min = min;
		this.max = max;
	}

	public String getId() { return id; }
	public int getPriority() { return priority; }
	public void setPriority(int priority) { this.priority = priority; }
	public BlockVector3 getMinimumPoint() { return min; }
	public BlockVector3 getMaximumPoint() { return max; }
	/**
	 * Checks only the owner UUIDs; WorldGuard also matches player names, groups and the owners of
	 * parent regions.
	 */
	public boolean isOwner(LocalPlayer player) { return owners.contains(player.getUniqueId()); }
	public DefaultDomain getOwners() { return owners; }
	public void setOwners(DefaultDomain owners) { this.owners = owners; }
	public DefaultDomain getMembers() { return members; }
	public void setMembers(DefaultDomain members) { this.members = members; }
}
