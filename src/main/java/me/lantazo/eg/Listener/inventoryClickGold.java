/*
 * Turns clicks in the gold generator menu into upgrades of the generator stored for the clicking
 * player in Generators.player. Every click in a menu whose title contains the gold title is
 * cancelled, so no item can be taken out or moved. A book closes the menu. An experience bottle
 * raises the level by one: free from 0 to 1, for 10 gold ingots from 1 to 2, and for 25 from 2 to
 * 3.
 */
package me.lantazo.eg.Listener;

import me.lantazo.eg.Utils.Generators;
import me.lantazo.eg.Utils.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class inventoryClickGold implements Listener{
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		// The title is matched by substring, so any inventory whose name contains this text is
		// handled here as well.
		if(e.getInventory().getName().contains("§6§l• §eGold Generator §6§l•")) {
			e.setCancelled(true);
		
			// clicks outside the inventory or on empty slots carry no item
			if(e.getCurrentItem() == null) return;
			if(e.getCurrentItem().getType().equals(Material.BOOK)) {
				p.closeInventory();
			}
			if(e.getCurrentItem().getType().equals(Material.EXP_BOTTLE)) {
				Generators g = Generators.player.get(e.getWhoClicked());
				//level 0
				if(g.getlevel() == 0) {
					p.closeInventory();
					g.addlevel();
					p.sendMessage(Message.prefix + "Generator has been set to level§6 " + g.getlevel() + "§e.");
					// Each branch returns so that one click raises only one level; without it, the
					// level-1 check would run again on the level just raised, in the same click.
					return;
				}
				//level 1
				if(g.getlevel() == 1) {
					// contains with an amount passes when the ingots in all stacks add up to at
					// least 10, so 4 in one slot and 6 in another are enough; removeItem then
					// takes them from as many stacks as it needs.
					if(p.getInventory().contains(Material.GOLD_INGOT,10)) {
						p.closeInventory();
						g.addlevel();
						p.sendMessage(Message.prefix + "You have upgraded this generator to level§6 " + g.getlevel() + "§e.");
						p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT,10));
						return;
					}else if(!p.getInventory().contains(Material.GOLD_INGOT,10)) {
						p.closeInventory();
						p.sendMessage(Message.prefix + "You don't have enough gold ingots.");
						return;
					}
				} 
				//level 2
				if(g.getlevel() == 2) {
					if(p.getInventory().contains(Material.GOLD_INGOT,25)) {
						p.closeInventory();
						g.addlevel();
						p.sendMessage(Message.prefix + "You have upgraded this generator to level§6 " + g.getlevel() + "§e.");
						p.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT,25));
						return;
					}else if(!p.getInventory().contains(Material.GOLD_INGOT,25)) {
						p.closeInventory();
						p.sendMessage(Message.prefix + "You don't have enough gold ingots.");
						return;
					}
				}
				//level 3
				if(g.getlevel() == 3) {
					p.closeInventory();
					p.sendMessage(Message.prefix + "Generator is already fully upgraded.");
					return;
				}		
			}	
		}	
	}
}
