/*
 * Prints the generator list to a player holding eg.use; others get the permission message. Both
 * branches end at the single return true, so the command never shows Bukkit's usage text.
 */
package me.lantazo.eg.Commands;

import me.lantazo.eg.Utils.Generators;
import me.lantazo.eg.Utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class generatorList implements CommandExecutor{

	Player p;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(Message.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player) sender;
		if (!p.hasPermission("eg.use")){
			p.sendMessage(Message.perms);
		}else{
			p.sendMessage(Message.prefix + "List of all generators:");
			p.sendMessage("§7>> §6" + Generators.getGeneratorList(p));
		}

		return true;
	}
}
