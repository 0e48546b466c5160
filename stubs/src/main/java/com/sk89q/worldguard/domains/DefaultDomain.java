// Stand-in for WorldGuard 7's DefaultDomain: a set of players by UUID.
package com.sk89q.worldguard.domains;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain {
	private final Set<UUID> players = new LinkedHashSet<>();

	public void addPlayer(UUID id) { players.add(id); }
	public boolean contains(UUID id) { return players.contains(id); }
	public Set<UUID> getUniqueIds() { return new LinkedHashSet<>(players); }
	public void removeAll() { players.clear(); }
	public void clear() { players.clear(); }
}
