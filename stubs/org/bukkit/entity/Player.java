// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

/** An operator holds every permission, anybody else none. */
public class Player extends HumanEntity implements CommandSender {
	private boolean op = true;
	private Block target;

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[player] " + message);
	}

	public boolean hasPermission(String name) {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public void setTargetBlock(Block block) {
		target = block;
	}

	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		return target;
	}
}
