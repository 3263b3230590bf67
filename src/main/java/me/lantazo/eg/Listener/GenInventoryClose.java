/*
 * Removes the player's Generators.player entry whenever they close any inventory, ending the link
 * to the generator whose menu was open.
 */
package me.lantazo.eg.Listener;

import me.lantazo.eg.Utils.Generators;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class GenInventoryClose implements Listener {
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){
		if(Generators.player.containsKey(e.getPlayer())){
			Generators.player.remove(e.getPlayer());
		}
	}
}
