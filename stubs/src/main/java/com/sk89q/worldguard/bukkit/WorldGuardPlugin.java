// Stand-in for WorldGuard 7's Bukkit plugin, registered as "WorldGuard".
package com.sk89q.worldguard.bukkit;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.LocalPlayer;

public class WorldGuardPlugin extends JavaPlugin {

	/**
	 * Keeps only the UUID; WorldGuard's wrapper also gives the name.
	 */
	public LocalPlayer wrapPlayer(Player player) { return new LocalPlayer(player.getUniqueId()); }

	public LocalPlayer wrapOfflinePlayer(OfflinePlayer player) { return new LocalPlayer(player.getUniqueId()); }
}
