/*
 * Creates a generator at the block the player is looking at, using values from the command
 * arguments. After the player and eg.use checks, no arguments shows help. Exactly four arguments
 * (name, type, time, interval) create the generator unless that name is already listed. Any other
 * count returns false, which makes Bukkit show the command's usage.
 */
package me.lantazo.eg.Commands;

import me.lantazo.eg.Main;
import me.lantazo.eg.Utils.Generators;
import me.lantazo.eg.Utils.Message;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class setGeneratorCommand implements CommandExecutor, Listener{

	Main asn;
	Player p;
	
	public setGeneratorCommand(Main instance){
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
			Message.getHelpMessage(p);
			return true;
		}
		
		// args[2] and args[3] go through Integer.parseInt, so non-numeric text throws
		// NumberFormatException after the duplicate check has passed.
		if (args.length == 4){
			if (Generators.getGeneratorList(p).contains(args[0])){
				p.sendMessage(Message.prefix + "Generator §6" + args[0] + " §ealready exists.");
				return true;
			}
			// Generator name, player, type, time, interval
			final Block block = p.getTargetBlock(null, 100);
			// Creating generator!
			Generators.creategenerator(args[0], p, args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]), block);
			
			p.sendMessage("§7§l§m-----------> §6ASN-EG§7§l§m <-----------");
			p.sendMessage(" §c§l► §eGenerator §6"+args[0]+" §ehas been created.");
			p.sendMessage(" §e§l• §6Type: §7"+args[1]);
			p.sendMessage(" §e§l• §6Time: §7"+args[2]);
			p.sendMessage(" §e§l• §6Interval: §7"+args[3]);
			p.sendMessage("§7§l§m-----------> §6ASN-EG§7§l§m <-----------");
			return true;
		}
		return false;
	}
}
