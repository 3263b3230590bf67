// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit;

import java.util.Objects;

/** Equal by world, x, y and z; add moves this location. */
public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Location l && Objects.equals(world, l.world) && x == l.x && y == l.y && z == l.z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}

	@Override
	public String toString() {
		return (world == null ? null : world.getName()) + " " + x + " " + y + " " + z;
	}
}
