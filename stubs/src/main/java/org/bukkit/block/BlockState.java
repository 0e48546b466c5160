// Stand-in for Bukkit's BlockState: a copy of a block taken when asked for.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class BlockState {
	protected final Block block;
	protected final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public Location getLocation() { return block.getLocation(); }

	// Writes the copy back; without force only while the block is still of the same type
	public boolean update(boolean force) {
		if (block.getType() != type) {
			if (!force) {
				return false;
			}
			block.setType(type);
		}
		return true;
	}
}
