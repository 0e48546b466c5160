// Stand-in for Bukkit's Sign state: four lines, written to the world on update.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block, String[] lines) {
		super(block);
		this.lines = lines;
	}

	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line; }

	@Override
	public boolean update(boolean force) {
		if (!super.update(force)) {
			return false;
		}
		block.setSignLines(lines);
		return true;
	}
}
