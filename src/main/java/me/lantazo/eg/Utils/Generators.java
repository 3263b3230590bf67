/*
 * Keeps item generators placed at blocks, stored in the plugin's generatorData config under their
 * name and in memory by location. creategenerator writes the config entry, saves it and builds a
 * generator whose constructor at once starts a repeating scheduled task. That task drops one item
 * of the generator's type at its spot whenever the countdown runs out, but only once the level is
 * above 0. addlevel, called from the menu listeners, raises the level up to 3, shortens the drop
 * period and launches a firework. removegenerator cancels the task and deletes the config entry.
 */
package me.lantazo.eg.Utils;

import java.util.HashMap;
import java.util.List;

import me.lantazo.eg.Enum.GeneratorType;
import me.lantazo.eg.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

public class Generators implements Listener{
	
	/**
	 * This is set only by the constructor that takes Main, and Start schedules with it, so that one
	 * must run before any generator is built.
	 */
	static Main asn;
	public Generators(Main instance)
	{
	    asn = instance;
	}
    /**
     * hash holds generators by their block location as created; removegenerator finds an entry
     * again by the location rebuilt from the config. player is keyed by player and is read by the
     * menu listeners to pick the generator a click upgrades.
     */
    public static HashMap<Location,Generators> hash = new HashMap<>(); 
    public static HashMap<Player,Generators> player = new HashMap<>(); 
	public Main plugin;
	public Integer level;
	/**
	 * time is the count of seconds left before the next drop, and timeX is the period it is reset
	 * to after each drop; timeX shrinks with each upgrade.
	 */
	public double time, timeX;
	public Location loc; 
	public GeneratorType type;
	public String name;
	public int task;

	/**
	 * The level argument is ignored, so every generator starts at level 0 and drops nothing until
	 * its first upgrade. Location.add changes the given location in place, moving it to the centre
	 * of the block, one block up.
	 */
	public Generators( String name, GeneratorType type,Integer level, Location loc, Main main, Integer time) {
		this.type = type;
		this.level = 0;
		this.name = name;
		this.loc = loc.add(0.5, 1,0.5);
		this.plugin = main;
		this.time = time;
		this.timeX = time;
		Start();
	}
	public Integer getlevel() {
		return level;
	}
	public void addlevel() {
		// At level 3 the call leaves the generator unchanged and launches no firework.
		if(this.level == 3) return;
		Firework firework = this.loc.getWorld().spawn(this.loc, Firework.class);
		FireworkMeta data = firework.getFireworkMeta();
	 		    data.addEffects(new FireworkEffect[] { FireworkEffect.builder().withColor(Color.RED)
	 		    		.withColor(Color.WHITE)
	 		    .withColor(Color.LIME)
	 		    		.withColor(Color.PURPLE)
	 		    		.withColor(Color.AQUA)
	 		    		.withColor(Color.BLUE)
	 		    		.withColor(Color.YELLOW)
	 		    		.withColor(Color.GREEN)
	 		    .with(FireworkEffect.Type.BALL_LARGE).build() });
	 		  
	 		    data.setPower(0);
	 		    firework.setFireworkMeta(data);
		// Each of the three checks below subtracts the same lowtimeperupgrade. With time 30 and
		// lowtimeperupgrade 5, timeX becomes 25, 20 and 15 at levels 1, 2 and 3.
		this.level = this.level + 1;
		if(this.level == 1) {
			this.timeX = this.timeX - Main.generatorData.getInt(this.name + ".lowtimeperupgrade") ;
		}
		if(this.level == 2) {
			this.timeX = this.timeX - Main.generatorData.getInt(this.name + ".lowtimeperupgrade") ;
		}
		if(this.level == 3) {
			this.timeX = this.timeX - Main.generatorData.getInt(this.name + ".lowtimeperupgrade") ;
		}
	}
	
	public void Start() {
		// The task runs every 20 ticks, the first time after 20. Starting from time 3, the runs
		// take it to 2, 1 and 0. The next run drops an item and resets time to timeX before the
		// decrement, so later drops come every timeX runs. A timeX of 0 or less drops on every
		// run.
		this.task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Generators.asn, new Runnable() {
	        @Override
	        public void run() {
				// At level 0 the countdown is skipped too, so time keeps its start value until the
				// first upgrade.
				if(Generators.this.level == 0) return;
	        	if(Generators.this.time <= 0) {
	        	if(Generators.this.type == GeneratorType.iron) {
	    			Item item = Generators.this.loc.getWorld().dropItemNaturally(Generators.this.loc, new ItemStack(Material.IRON_INGOT));
	    			// Zero velocity cancels the random push that dropItemNaturally gives, so the
	    			// item stays where it lands.
	    			item.setVelocity(new Vector(0,0,0));	
	        	}
	        	if(Generators.this.type == GeneratorType.gold) {
	    			Item item = Generators.this.loc.getWorld().dropItemNaturally(Generators.this.loc, new ItemStack(Material.GOLD_INGOT));
	    			item.setVelocity(new Vector(0,0,0));
	        	}
	        	if(Generators.this.type == GeneratorType.diamond) {
	    			Item item = Generators.this.loc.getWorld().dropItemNaturally(Generators.this.loc, new ItemStack(Material.DIAMOND));
	    			item.setVelocity(new Vector(0,0,0));
	        	}
	        	if(Generators.this.type == GeneratorType.emerald) {
	    			Item item = Generators.this.loc.getWorld().dropItemNaturally(Generators.this.loc, new ItemStack(Material.EMERALD));
	    			item.setVelocity(new Vector(0,0,0));
	        	}
	        	Generators.this.time = Generators.this.timeX;
	        }    	
	        Generators.this.time = Generators.this.time - 1;
	        }
	    }, 20L, 20L);
	}
		
	public static void creategenerator(String name, Player p, String type, Integer time, Integer lowtimeperupgrade, Block b) {
		List<String> generatorsList = Main.generatorData.getStringList("generators-list");
		// An existing name is left as it is, and the player gets no message.
		if(generatorsList.contains(name)) return;
		// An unknown type throws here, before anything is stored, as the enable loop would on it.
		GeneratorType.valueOf(type);
		generatorsList.add(name);
		Main.generatorData.set("generators-list", generatorsList);
		Main.generatorData.set(name + ".name" , name);
		Main.generatorData.set(name + ".time", time);
		Main.generatorData.set(name + ".type", type);
		Main.generatorData.set(name + ".lowtimeperupgrade", lowtimeperupgrade);
		Main.generatorData.set(name + ".x", b.getLocation().getX());
		Main.generatorData.set(name + ".y", b.getLocation().getY());
		Main.generatorData.set(name + ".z", b.getLocation().getZ());
		Main.generatorData.set(name + ".world", b.getLocation().getWorld().getName());
		Main.saveFile();
	    // The values are read back from the config just written, so the generator gets the same
	    // name, type and time that were saved.
	    Generators g = new Generators(Main.generatorData.getString(name+".name"), GeneratorType.valueOf(Main.generatorData.getString(name+".type")), 0,  b.getLocation(), asn, Main.generatorData.getInt(name+".time"));
	    hash.put(b.getLocation(), g);		
	}
	
	public static Location getGeneratorLocation(String name) {
		final World w = Bukkit.getWorld(Main.generatorData.getString(name + ".world"));
		final double x = Main.generatorData.getDouble(name + ".x");
		final double y = Main.generatorData.getDouble(name + ".y");
		final double z = Main.generatorData.getDouble(name + ".z");
		return new Location(w, x, y, z);
	}
	
	public static void removegenerator(String name,  Player p) { 
		List<String> generators = Main.generatorData.getStringList("generators-list");
		if(!generators.contains(name)) return;
		// The generator built for it stops dropping and no longer opens a menu.
		Generators g = hash.remove(getGeneratorLocation(name));
		// Cancelling by id stops the repeating drop task that Start scheduled.
		if(g != null) Bukkit.getServer().getScheduler().cancelTask(g.task);
		generators.remove(name);
		Main.generatorData.set("generators-list", generators);
		// Setting the name key to null removes the whole section, with its time, type and
		// coordinates.
		Main.generatorData.set(name, null);
		Main.saveFile();
	}
	
	public static List<String> getGeneratorList(Player p) {
		return Main.generatorData.getStringList("generators-list");
	}
	
	public static void getGeneratorInfo(Player p, String generator) {  
		p.sendMessage("§e§m--------§r §7ASN-EggwarsGenerator§r §e§m--------");
		p.sendMessage("§6Name: §7" + generator);
		// The coordinates come from the config, so they are the block location without the offset
		// the constructor adds.
		p.sendMessage("§6Location: §7[§e" + Main.generatorData.getString(generator + ".world") + "§7, §e" + Main.generatorData.getDouble(generator + ".x") + "§7, §e" + Main.generatorData.getDouble(generator + ".y") + "§7, §e" + Main.generatorData.getDouble(generator + ".z") + "§7]");
		p.sendMessage("§6Type: §7" + Main.generatorData.getString(generator + ".type"));
		p.sendMessage("§e§m-------------------------------------");
	}	
}
