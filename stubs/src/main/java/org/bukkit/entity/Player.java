// Stand-in for Bukkit's Player: what it is sent and where it is teleported is printed to the console;
// permissions are case-insensitive, an op has all of them.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends OfflinePlayer implements CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private boolean op, online;
	private Location location;
	private InventoryView openView;

	public Player(String name, UUID id, Location location) {
		super(name, id);
		this.location = location;
	}

	public boolean isOnline() { return online; }

	public void setOnline(boolean online) {
		this.online = online;
		lastPlayed = System.currentTimeMillis();
	}

	public void setOp(boolean op) { this.op = op; }
	public void addPermission(String node) { permissions.add(node.toLowerCase()); }

	@Override
	public boolean hasPermission(String name) { return op || permissions.contains(name.toLowerCase()); }

	@Override
	public void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }

	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }

	public boolean teleport(Location to) {
		location = to;
		System.out.println(getName() + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		// Bukkit returns false when the teleport fails or is cancelled.
		return true;
	}

	public InventoryView openInventory(Inventory inventory) {
		openView = new InventoryView(inventory);
		return openView;
	}

	public InventoryView getOpenInventory() { return openView; }
}
