/*
 * Handles the generator removal command. Console senders and players without eg.use are refused,
 * and a call with no arguments shows the removal help. Otherwise the first argument is removed
 * only if the generator list contains it, and the player is told the result.
 */
package me.lantazo.eg.Commands;

import me.lantazo.eg.Main;
import me.lantazo.eg.Utils.Generators;
import me.lantazo.eg.Utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class delGeneratorCommand implements CommandExecutor, Listener{

	Main asn;
	/**
	 * Holds the last player who ran the command and is overwritten on each call.
	 */
	Player p;
	
	public delGeneratorCommand(Main instance){
		this.asn = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage(Message.prefix + "Only players can use this command.");
			return true;
		}
		p = (Player) sender;
		if (!p.hasPermission("eg.use")){
			p.sendMessage(Message.prefix + "You don't have enough permissions.");
			return true;
		}

		if (args.length == 0) {
			Message.getHelpMessageGeneratorRemove(p);
			return true;
		}

		final String generator = args[0];
		if (!Generators.getGeneratorList(p).contains(generator)){
			p.sendMessage(Message.prefix + "Generator §6" + generator + " §edoes not exist.");
			return true;
		}
		Generators.removegenerator(generator, p);
		p.sendMessage(Message.prefix + "Generator §6" + generator + " §ehas been removed.");

		return true;
	}

}
