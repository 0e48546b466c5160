// Stand-in for WorldEdit 7's World.
package com.sk89q.worldedit.world;

public abstract class World {
	public abstract String getName();
}
