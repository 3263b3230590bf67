// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Item {
	private Vector velocity;

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
