// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
