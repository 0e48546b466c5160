// Stand-in for WorldEdit 7's BukkitWorld: a Bukkit world seen by WorldEdit.
package com.sk89q.worldedit.bukkit;

public class BukkitWorld extends com.sk89q.worldedit.world.World {
	private final org.bukkit.World world;

	public BukkitWorld(org.bukkit.World world) { this.world = world; }

	@Override
	public String getName() { return world.getName(); }
}
