// Stand-in for Bukkit's Block: one position in a stand-in World.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Material getType() { return world.getType(x, y, z); }
	public void setType(Material type) { world.setType(x, y, z, type); }

	// A copy of the block; a sign's copy carries its lines
	public BlockState getState() {
		return getType() == Material.OAK_SIGN ? new Sign(this, world.getSignLines(x, y, z)) : new BlockState(this);
	}

	public boolean breakNaturally() {
		if (getType() == Material.AIR) {
			return false;
		}
		setType(Material.AIR);
		return true;
	}

	void setSignLines(String[] lines) { world.setSignLines(x, y, z, lines); }
}
