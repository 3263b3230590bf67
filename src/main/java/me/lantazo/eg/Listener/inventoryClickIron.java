/*
 * Handles the iron generator menu the same way as the gold one, keyed by the player in
 * Generators.player. Each click inside a menu whose title contains the iron title is cancelled. A
 * book closes the menu. An experience bottle raises the level once per click: free from 0 to 1,
 * for 20 iron ingots from 1 to 2, and for 50 from 2 to 3. Level 3 only reports that the generator
 * is full.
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

public class inventoryClickIron implements Listener{

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().contains("§6§l• §eIron Generator §6§l•")) {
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
					// Returning here stops the level-1 branch below from seeing the new level and
					// upgrading again in the same click.
					return;
				}
				//level 1
				if(g.getlevel() == 1) {
					// Ingots are counted across all stacks, so 12 and 8 in two slots pass the
					// check for 20.
					if(p.getInventory().contains(Material.IRON_INGOT, 20)) {
						p.closeInventory();
						g.addlevel();
						p.sendMessage(Message.prefix + "You have upgraded this generator to level§6 " + g.getlevel() + "§e.");
						// The level is raised before the ingots are taken, and both happen only
						// after the check above has passed.
						p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 20));
						return;
					}else if(!p.getInventory().contains(Material.IRON_INGOT, 20)) {
						p.closeInventory();
						p.sendMessage(Message.prefix + "You don't have enough iron ingots.");
						return;
					}
				} 
				//level 2
				if(g.getlevel() == 2) {
					if(p.getInventory().contains(Material.IRON_INGOT, 50)) {
						p.closeInventory();
						g.addlevel();
						p.sendMessage(Message.prefix + "You have upgraded this generator to level§6 " + g.getlevel() + "§e.");
						p.getInventory().removeItem(new ItemStack(Material.IRON_INGOT, 50));
						return;
					}else if(!p.getInventory().contains(Material.IRON_INGOT, 50)) {
						p.closeInventory();
						p.sendMessage(Message.prefix + "You don't have enough iron ingots.");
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
