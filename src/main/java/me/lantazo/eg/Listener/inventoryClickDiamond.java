/*
 * Handles clicks inside the diamond generator menu, which it recognises by a fixed text in the
 * inventory title. Every click there is cancelled so items cannot be moved. The book closes the
 * menu, and the experience bottle upgrades the generator that ClickGenerator stored for the player
 * in Generators.player. Level 0 rises to 1 at no cost, level 1 to 2 needs 5 diamonds and level 2
 * to 3 needs 15, counted and removed from the player's own inventory. At level 3 the handler only
 * reports that the generator is fully upgraded.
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

public class inventoryClickDiamond implements Listener {

	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		if(e.getInventory().getName().contains("§6§l• §eDiamond Generator §6§l•")) {
		e.setCancelled(true);
			// clicks outside the inventory or on empty slots carry no item
			if(e.getCurrentItem() == null) return;
			if(e.getCurrentItem().getType().equals(Material.BOOK)){
				p.closeInventory();
			}
			if(e.getCurrentItem().getType().equals(Material.EXP_BOTTLE)){
				// g is fetched before closeInventory, whose close event lets GenInventoryClose
				// remove the map entry; the local reference stays usable afterwards.
				Generators g = Generators.player.get(e.getWhoClicked());
				if(g.getlevel() == 0){
					p.closeInventory();
					g.addlevel();
					p.sendMessage(Message.prefix + "Generator has been set to level§6 " + g.getlevel() + "§e.");
					return;
				}
				if(g.getlevel() == 1){
					if(p.getInventory().contains(Material.DIAMOND, 5)){
						p.closeInventory();
						g.addlevel();
						p.sendMessage(Message.prefix + "You have upgraded this generator to level§6 " + g.getlevel() + "§e.");
						p.getInventory().removeItem(new ItemStack(Material.DIAMOND, 5));
						return;
					} else if(!p.getInventory().contains(Material.DIAMOND, 5)){
						p.closeInventory();
						p.sendMessage(Message.prefix + "You don't have enough diamonds.");
						return;
					}
				}
				if(g.getlevel() == 2){
					if(p.getInventory().contains(Material.DIAMOND, 15)){
						p.closeInventory();
						g.addlevel();
						p.sendMessage(Message.prefix + "You have upgraded this generator to level§6 " + g.getlevel() + "§e.");
						p.getInventory().removeItem(new ItemStack(Material.DIAMOND, 15));
						return;
					} else if(!p.getInventory().contains(Material.DIAMOND, 15)){
						p.closeInventory();
						p.sendMessage(Message.prefix + "You don't have enough diamonds.");
						return;
					}
				}
				if(g.getlevel() == 3){
					p.closeInventory();
					p.sendMessage(Message.prefix + "Generator is already fully upgraded.");
					return;
				}
			}
		}
	}
}
