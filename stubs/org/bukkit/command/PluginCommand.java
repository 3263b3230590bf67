// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.command;

/** A command from plugin.yml: when its executor returns false, the sender gets the usage line. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor.onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage(getUsage().replace("<command>", label));
		}
		return done;
	}
}
