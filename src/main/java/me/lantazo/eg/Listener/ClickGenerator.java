/*
 * Opens an upgrade menu when a player right-clicks a block that is both registered in
 * Generators.hash by its Location and a diamond, iron, gold or emerald block. Each branch reads
 * the generator stored for that location and builds a 27-slot inventory titled from a config
 * message. It fills three slots (current level, upgrade, close) and opens the menu. It then
 * records the player against that generator in Generators.player, which the inventory click
 * listeners read to know which generator an upgrade applies to and GenInventoryClose clears again.
 */
package me.lantazo.eg.Listener;

import java.util.ArrayList;
import java.util.Arrays;

import me.lantazo.eg.Main;
import me.lantazo.eg.Utils.Generators;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no fields of its own; the only shared state it touches is the static maps on Generators.
 */
public class ClickGenerator implements Listener{

	/**
	 * Runs for every player interaction, but only right-clicks on a block go further; any other
	 * action returns without cancelling the event.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// Blocks not registered as generators return here before any type check, so their
			// right-clicks are left uncancelled.
			if(!Generators.hash.containsKey(e.getClickedBlock().getLocation())) return;
				// The block type picks which menu is built. The four branches differ only in item
				// material, config title key and lore text, so a layout change to one usually has
				// to be repeated in the other three.
				if(e.getClickedBlock().getType() == Material.DIAMOND_BLOCK){
					// Cancelling stops the block's normal right-click action; this branch cancels
					// before building the menu, the other three after opening it.
					e.setCancelled(true);
					Generators g = Generators.hash.get(e.getClickedBlock().getLocation());
					// The title comes from the config key Message.Inventory.diamondInv with &
					// colour codes translated. inventoryClickDiamond recognises this menu only by
					// a fixed text inside the title, so clicks are handled only if the configured
					// title contains that text.
					Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', g.plugin.getConfig().getString("Message.Inventory.diamondInv")));
					ItemStack s = new ItemStack(Material.DIAMOND);
					ItemMeta sm = s.getItemMeta();
					// Slot 11 shows the current level as the stack size, e.g. level 2 gives two
					// diamonds. The drop-interval lore from g.timeX is added only when the level
					// is non-zero.
					s.setAmount(g.getlevel());
					sm.setDisplayName("§6Diamond generator level§e " + g.getlevel() + "§6.");
					ArrayList<String> lore = new ArrayList<String>();
					if(g.getlevel() != 0){
						lore.add("§eDrops diamond every§7 " + g.timeX + " §eseconds.");
					}
					sm.setLore(lore);
					s.setItemMeta(sm);
					// The click listeners never check slot numbers; they react to the clicked
					// item's material, so the diamond here does nothing while the bottle and the
					// book act.
					inv.setItem(11, s);
					
					ItemStack s1 = new ItemStack(Material.EXP_BOTTLE);
					ItemMeta sm1 = s1.getItemMeta();
					int next = g.getlevel() + 1;
					// The bottle's stack size shows the level it leads to, e.g. level 2 gives next
					// = 3 and three bottles; at level 3 it shows a single bottle.
					if(g.getlevel() != 3){
						s1.setAmount(next);
					}
					if(g.getlevel() == 3){
						s1.setAmount(1);
					}
					// Each level below 3 gets an upgrade title with next and lore giving the
					// interval and a cost. The cost is a fixed string here and is not read by the
					// click listeners, which hold their own amounts.
					if(g.level == 0){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops diamond every§7 " + g.timeX + " §eseconds.", "§7§lCost: §660 diamonds."));
					}
					if(g.level == 1){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops diamond every§7 " + g.timeX + " §eseconds.", "§7§lCost: §665 diamonds."));
					}
					if(g.level == 2){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops diamond every§7 " + g.timeX + " §eseconds.", "§7§lCost: §615 diamonds."));
					
					}
					// At level 3 only the display name is set, so the bottle gets no lore from
					// this code.
					if(g.level == 3){
						sm1.setDisplayName("§6Generator is fully upgraded.");
					}
					
					s1.setItemMeta(sm1);
					inv.setItem(15, s1);
					
					ItemStack closeMenu = new ItemStack(Material.BOOK);
					ItemMeta mcm = closeMenu.getItemMeta();
					mcm.setDisplayName("§6Close generator");
					mcm.setLore(Arrays.asList("§eClick to close the generator."));
					closeMenu.setItemMeta(mcm);
					inv.setItem(22, closeMenu);
					
					// Writing the map entry after openInventory keeps it from being cleared by a
					// close event that replacing an already open menu can fire.
					e.getPlayer().openInventory(inv);
					// Overwrites any earlier entry for this player, so the map holds one generator
					// per player: the one whose menu was opened last.
					Generators.player.put(e.getPlayer(), g);
				}
				// Iron branch: iron ingots and the ironInv title key; the event is cancelled after
				// the menu opens.
				if(e.getClickedBlock().getType().equals(Material.IRON_BLOCK)){
					Generators g = Generators.hash.get(e.getClickedBlock().getLocation());
					Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', g.plugin.getConfig().getString("Message.Inventory.ironInv")));
					ItemStack s = new ItemStack(Material.IRON_INGOT);
					ItemMeta sm = s.getItemMeta();
					s.setAmount(g.getlevel());
					sm.setDisplayName("§6Iron generator level§e " + g.getlevel() + "§6.");
					ArrayList<String> lore = new ArrayList<String>();
					if(g.getlevel() != 0){
						lore.add("§eDrops iron every§7 " + g.timeX + " §eseconds.");
					}
					sm.setLore(lore);
					s.setItemMeta(sm);
					inv.setItem(11, s);
					
					ItemStack s1 = new ItemStack(Material.EXP_BOTTLE);
					ItemMeta sm1 = s1.getItemMeta();
					int next = g.getlevel() + 1;
					if(g.getlevel() != 3){
						s1.setAmount(next);
					}
					if(g.getlevel() == 3){
						s1.setAmount(1);
					}
					if(g.level == 0){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops iron ingot every§7 " + g.timeX + " §eseconds.", "§7§lCost: §660 iron ingot's."));
					}
					if(g.level == 1){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops iron ingot every§7 " + g.timeX + " §eseconds.", "§7§lCost: §620 iron ingot's."));
					}
					if(g.level == 2){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops iron ingot every§7 " + g.timeX + " §eseconds.", "§7§lCost: §650 iron ingots."));
					
					}
					if(g.level == 3){
						sm1.setDisplayName("§6Generator is fully upgraded.");
					}
					
					s1.setItemMeta(sm1);
					inv.setItem(15, s1);
					
					ItemStack closeMenu = new ItemStack(Material.BOOK);
					ItemMeta mcm = closeMenu.getItemMeta();
					mcm.setDisplayName("§6Close generator");
					mcm.setLore(Arrays.asList("§eClick to close the generator."));
					closeMenu.setItemMeta(mcm);
					inv.setItem(22, closeMenu);
					
					e.getPlayer().openInventory(inv);
					Generators.player.put(e.getPlayer(), g);
					e.setCancelled(true);
				}
				// Gold branch: gold ingots and the goldInv title key, otherwise built as above.
				if(e.getClickedBlock().getType().equals(Material.GOLD_BLOCK)){
					Generators g = Generators.hash.get(e.getClickedBlock().getLocation());
					Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', g.plugin.getConfig().getString("Message.Inventory.goldInv")));
					ItemStack s = new ItemStack(Material.GOLD_INGOT);
					ItemMeta sm = s.getItemMeta();
					s.setAmount(g.getlevel());
					sm.setDisplayName("§6Gold generator level§e " + g.getlevel() + "§6.");
					ArrayList<String> lore = new ArrayList<String>();
					if(g.getlevel() != 0){
						lore.add("§eDrops gold every§7 " + g.timeX + " §eseconds.");
					}
					sm.setLore(lore);
					s.setItemMeta(sm);
					inv.setItem(11, s);
					
					ItemStack s1 = new ItemStack(Material.EXP_BOTTLE);
					ItemMeta sm1 = s1.getItemMeta();
					int next = g.getlevel() + 1;
					if(g.getlevel() != 3){
						s1.setAmount(next);
					}
					if(g.getlevel() == 3){
						s1.setAmount(1);
					}
					if(g.level == 0){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops gold ingot every§7 " + g.timeX + " §eseconds.", "§7§lCost: §660 gold ingot's."));
					}
					if(g.level == 1){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops gold ingot every§7 " + g.timeX + " §eseconds.", "§7§lCost: §610 gold ingot's."));
					}
					if(g.level == 2){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops gold ingot every§7 " + g.timeX + " §eseconds.", "§7§lCost: §625 gold ingot's."));
					
					}
					if(g.level == 3){
						sm1.setDisplayName("§6Generator is fully upgraded.");
					}
					
					s1.setItemMeta(sm1);
					inv.setItem(15, s1);
					
					ItemStack closeMenu = new ItemStack(Material.BOOK);
					ItemMeta mcm = closeMenu.getItemMeta();
					mcm.setDisplayName("§6Close generator");
					mcm.setLore(Arrays.asList("§eClick to close the generator."));
					closeMenu.setItemMeta(mcm);
					inv.setItem(22, closeMenu);
					
					e.getPlayer().openInventory(inv);
					Generators.player.put(e.getPlayer(), g);
					e.setCancelled(true);
				}
				
				// Emerald branch: emeralds and the emeraldInv title key; inventoryClickEmerald
				// handles clicks in this menu.
				if(e.getClickedBlock().getType().equals(Material.EMERALD_BLOCK)){
					Generators g = Generators.hash.get(e.getClickedBlock().getLocation());
					Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', g.plugin.getConfig().getString("Message.Inventory.emeraldInv")));
					ItemStack s = new ItemStack(Material.EMERALD);
					ItemMeta sm = s.getItemMeta();
					s.setAmount(g.getlevel());
					sm.setDisplayName("§6Emerald generator level§e " + g.getlevel() + "§6.");
					ArrayList<String> lore = new ArrayList<String>();
					if(g.getlevel() != 0){
						lore.add("§eDrops emerald every§7 " + g.timeX + " §eseconds.");
					}
					sm.setLore(lore);
					s.setItemMeta(sm);
					inv.setItem(11, s);
					
					ItemStack s1 = new ItemStack(Material.EXP_BOTTLE);
					ItemMeta sm1 = s1.getItemMeta();
					int next = g.getlevel() + 1;
					if(g.getlevel() != 3){
						s1.setAmount(next);
					}
					if(g.getlevel() == 3){
						s1.setAmount(1);
					}
					if(g.level == 0){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops emerald every§7 " + g.timeX + " §eseconds.", "§7§lCost: §660 emerald's."));
					}
					if(g.level == 1){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops emerald every§7 " + g.timeX + " §eseconds.", "§7§lCost: §610 emerald's."));
					}
					if(g.level == 2){
						sm1.setDisplayName("§6Click to upgrade to level§e " + next + "§6.");
						sm1.setLore(Arrays.asList("§eDrops emerald every§7 " + g.timeX + " §eseconds.", "§7§lCost: §620 emeralds."));
					
					}
					if(g.level == 3){
						sm1.setDisplayName("§6Generator is fully upgraded.");
					}
					
					s1.setItemMeta(sm1);
					inv.setItem(15, s1);
					
					ItemStack closeMenu = new ItemStack(Material.BOOK);
					ItemMeta mcm = closeMenu.getItemMeta();
					mcm.setDisplayName("§6Close generator");
					mcm.setLore(Arrays.asList("§eClick to close the generator."));
					closeMenu.setItemMeta(mcm);
					inv.setItem(22, closeMenu);
					
					e.getPlayer().openInventory(inv);
					Generators.player.put(e.getPlayer(), g);
					e.setCancelled(true);
				}
			}
		}
	}
