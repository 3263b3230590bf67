// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** Counts and takes items over all of its stacks. */
public class Inventory {
	private static final int MAX_STACK = 64;
	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public boolean contains(Material material, int amount) {
		return Arrays.stream(items).filter(i -> i != null && i.getType() == material).mapToInt(ItemStack::getAmount).sum() >= amount;
	}

	/**
	 * Fills only empty slots, with up to 64 of any material, and drops whatever doesn't fit;
	 * Bukkit first tops up matching stacks, keeps each item's own stack limit and returns the
	 * leftover.
	 */
	public void addItem(ItemStack item) {
		for (int left = item.getAmount(), slot = 0; left > 0 && slot < items.length; slot++) {
			if (items[slot] == null) {
				items[slot] = new ItemStack(item.getType(), Math.min(left, MAX_STACK));
				left -= items[slot].getAmount();
			}
		}
	}

	public void removeItem(ItemStack... remove) {
		for (ItemStack item : remove) {
			for (int left = item.getAmount(), slot = 0; left > 0 && slot < items.length; slot++) {
				if (items[slot] != null && items[slot].getType() == item.getType()) {
					int taken = Math.min(left, items[slot].getAmount());
					items[slot].setAmount(items[slot].getAmount() - taken);
					left -= taken;
					if (items[slot].getAmount() == 0) {
						items[slot] = null;
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + name + "\", " + items.length + " slots");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n  slot ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
