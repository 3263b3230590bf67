// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.command;

public abstract class Command {
	private final String usage;

	protected Command(String usage) {
		this.usage = usage == null ? "/<command>" : usage;
	}

	public String getUsage() {
		return usage;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
