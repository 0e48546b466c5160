// Stand-in for Bukkit's Location: a world and a position with yaw and pitch, serializable as a map.
package org.bukkit;

import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class Location implements ConfigurationSerializable {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setY(double y) { this.y = y; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }

	public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }

	@Override
	public Map<String, Object> serialize() {
		return Map.of("world", world.getName(), "x", x, "y", y, "z", z, "yaw", yaw, "pitch", pitch);
	}

	/**
	 * Casts the stored values directly, so a number of another type, such as a double yaw, throws
	 * here; Bukkit converts numbers and rejects an unknown world.
	 */
	public static Location deserialize(Map<String, Object> args) {
		return new Location(Bukkit.getWorld((String) args.get("world")), (double) args.get("x"), (double) args.get("y"),
				(double) args.get("z"), (float) args.get("yaw"), (float) args.get("pitch"));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Location l && world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
	}

	@Override
	public int hashCode() { return Objects.hash(world, x, y, z, yaw, pitch); }
}
