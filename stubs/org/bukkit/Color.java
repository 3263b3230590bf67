// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit;

public enum Color {
	RED, WHITE, LIME, PURPLE, AQUA, BLUE, YELLOW, GREEN
}
