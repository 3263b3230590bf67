/*
 * Answers the generator info command for players holding eg.use. With no argument it prints the
 * usage line; otherwise it passes the first argument to Generators.getGeneratorInfo, which does
 * the lookup and the output.
 */
package me.lantazo.eg.Commands;

import me.lantazo.eg.Utils.Generators;
import me.lantazo.eg.Utils.Message;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class generatorInfo implements CommandExecutor{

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
			return true;
		}

		if (args.length == 0){
			p.sendMessage(Message.prefix + "/generatorinfo <name/id>");
			return true;
		}
	
		Generators.getGeneratorInfo(p, args[0]);
		
		return true;
	}

}
