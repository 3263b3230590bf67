// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class HumanEntity {
	private final Inventory inventory = new Inventory("Inventory", 36);
	private Inventory open;

	public Inventory getInventory() {
		return inventory;
	}

	/** The inventory open on top of the player's own, or null. */
	public Inventory getOpenInventory() {
		return open;
	}

	/** Closes the inventory open before, then shows this one. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		Bukkit.getServer().out.println("[open] " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
			Bukkit.getServer().out.println("[close] " + open.getName());
			open = null;
		}
	}
}
