/*
 * Holds the chat prefix, the missing-permission text and the help lines shown for the generator
 * commands.
 */
package me.lantazo.eg.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Message implements Listener {
	public static String prefix = "§7[§6ASN-EG§7] §e";
	public static String perms = prefix + "You don't  hav enough permissions to do this.";
	/**
	 * Lists the four type names that setgenerator accepts; they must match the GeneratorType
	 * constants exactly, because creategenerator passes the text to valueOf.
	 */
	public static void getHelpMessage(Player p) {
		p.sendMessage("§7§l§m-----------> §6ASN-EG§7§l§m <-----------");
		p.sendMessage("§e/setgenerator <name> <type> <time> <lose time> :");
		p.sendMessage(" §6§l• §7emerald");
		p.sendMessage(" §6§l• §7diamond");
		p.sendMessage(" §6§l• §7gold") ;
		p.sendMessage(" §6§l• §7iron");
		p.sendMessage("§7§l§m-----------> §6ASN-EG§7§l§m <-----------");
	}
	public static void getHelpMessageGeneratorRemove(Player p) {
		p.sendMessage("§7§l§m-----------> §6ASN-EG§7§l§m <-----------");
		p.sendMessage("§e/delgenerator <name>");
		p.sendMessage("§7§l§m-----------> §6ASN-EG§7§l§m <-----------");
	}
}
