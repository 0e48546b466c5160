// Stand-in for Bukkit's Action.
package org.bukkit.event.block;

/**
 * Bukkit also has LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, LEFT_CLICK_AIR and PHYSICAL.
 */
public enum Action {
	RIGHT_CLICK_BLOCK
}
