// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit;

public enum Material {
	DIAMOND_BLOCK, IRON_BLOCK, GOLD_BLOCK, EMERALD_BLOCK, DIAMOND, IRON_INGOT, GOLD_INGOT, EMERALD, EXP_BOTTLE, BOOK
}
