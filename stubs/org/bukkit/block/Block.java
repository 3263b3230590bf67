// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	private final Material type;

	public Block(Location location, Material type) {
		this.location = location;
		this.type = type;
	}

	/** A new Location each call, since callers move the one they get. */
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public Material getType() {
		return type;
	}
}
