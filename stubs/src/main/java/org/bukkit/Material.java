// Stand-in for Bukkit's Material: the kinds of block and item the stand-in world and the plugin use.
package org.bukkit;

public enum Material {
	AIR, STONE, OAK_SIGN, PLAYER_HEAD
}
