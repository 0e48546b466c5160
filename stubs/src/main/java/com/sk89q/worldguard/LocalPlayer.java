// Stand-in for WorldGuard 7's LocalPlayer.
package com.sk89q.worldguard;

import java.util.UUID;

public class LocalPlayer {
	private final UUID id;

	public LocalPlayer(UUID id) { this.id = id; }

	public UUID getUniqueId() { return id; }
}
