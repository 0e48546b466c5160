// Stand-in for a Minecraft world: flat, solid up to y=64 and air above; blocks placed or broken are kept,
// and a sign block keeps its four lines.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Material> types = new HashMap<>();
	private final Map<String, String[]> signLines = new HashMap<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	private static String key(int x, int y, int z) { return x + " " + y + " " + z; }

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

	public Material getType(int x, int y, int z) {
		return types.getOrDefault(key(x, y, z), y <= 64 ? Material.STONE : Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		types.put(key(x, y, z), type);
		if (type != Material.OAK_SIGN) {
			signLines.remove(key(x, y, z));
		}
	}

	public String[] getSignLines(int x, int y, int z) {
		return signLines.getOrDefault(key(x, y, z), new String[] { "", "", "", "" }).clone();
	}

	public void setSignLines(int x, int y, int z, String[] lines) {
		signLines.put(key(x, y, z), lines.clone());
	}
}
