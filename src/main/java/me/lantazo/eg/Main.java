/*
 * Plugin entry point that sets up config defaults, commands, listeners and the generator data
 * file, then rebuilds the saved generators. onEnable keeps a fixed order: registerFile loads the
 * YAML into the static generatorData first. Only then is each name in generators-list turned into
 * a Generators object and stored in Generators.hash, keyed by its location. saveFile writes
 * generatorData back to disk and is static so other classes can call it.
 */
package me.lantazo.eg;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.lantazo.eg.Commands.delGeneratorCommand;
import me.lantazo.eg.Commands.generatorInfo;
import me.lantazo.eg.Commands.generatorList;
import me.lantazo.eg.Commands.setGeneratorCommand;
import me.lantazo.eg.Enum.GeneratorType;
import me.lantazo.eg.Listener.ClickGenerator;
import me.lantazo.eg.Listener.GenInventoryClose;
import me.lantazo.eg.Listener.inventoryClickDiamond;
import me.lantazo.eg.Listener.inventoryClickEmerald;
import me.lantazo.eg.Listener.inventoryClickGold;
import me.lantazo.eg.Listener.inventoryClickIron;
import me.lantazo.eg.Utils.Generators;
import me.lantazo.eg.Utils.Message;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Both fields are first set in registerFile, and saveFile uses both, so saveFile fails with a
	 * null file configuration if it runs before registerFile.
	 */
	private static File generatorDataFile;
	public static FileConfiguration generatorData;
	
	@Override
	public void onEnable(){
		// Config defaults
		this.getConfig().options().copyDefaults(true);
		this.getConfig().options().header("Eggwars generator plugin by Example Studio");
		
		this.getConfig().addDefault("Message.Inventory.emeraldInv", "&6&l• &eEmerald Generator &6&l•");
		this.getConfig().addDefault("Message.Inventory.diamondInv", "&6&l• &eDiamond Generator &6&l•");
		this.getConfig().addDefault("Message.Inventory.goldInv", "&6&l• &eGold Generator &6&l•");
		this.getConfig().addDefault("Message.Inventory.ironInv", "&6&l• &eIron Generator &6&l•");
		saveConfig();
		
		// Register Stuff
		registerCommands();
		registerEvents();
		registerFile();
		// Load all generators from the data file
		saveFile();
		List<String> generatorNames = generatorData.getStringList("generators-list");
		// getStringList gives an empty list when the key is absent, so the loop is skipped when no
		// generators are stored.
		if (!generatorNames.isEmpty() && generatorNames != null){
			for (String name : generatorNames) {
				// Each entry is read from the section named after the generator: its name, its
				// type (GeneratorType.valueOf throws on an unknown value) and its time. The fourth
				// argument is fixed at 0.
				Generators g = new Generators(generatorData.getString(name + ".name"), GeneratorType.valueOf(generatorData.getString(name + ".type")), 0, Generators.getGeneratorLocation(name), this, generatorData.getInt(name + ".time"));
		        Generators.hash.put(Generators.getGeneratorLocation(name), g);
		    }
		}
		Bukkit.getConsoleSender().sendMessage(Message.prefix + "Plugin succesfully enabled.");
	}
	 
	@Override
	public void onDisable(){
		// Send console message
		Bukkit.getConsoleSender().sendMessage(Message.prefix + "Plugin succesfully disabled.");
	}
	 
	// Register Commands
	public void registerCommands(){
		// Each command must be declared in plugin.yml; otherwise getCommand returns null and
		// setExecutor throws.
		this.getCommand("setgenerator").setExecutor(new setGeneratorCommand(this));
		this.getCommand("delgenerator").setExecutor(new delGeneratorCommand(this));
		this.getCommand("generatorlist").setExecutor(new generatorList());
		this.getCommand("generatorinfo").setExecutor(new generatorInfo());
	}
	
	// Reigster Events
	public void registerEvents(){
		final PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);
		pm.registerEvents(new Message(), this);
		// These are new instances, separate from the executors set in registerCommands.
		pm.registerEvents(new setGeneratorCommand(this), this);
		pm.registerEvents(new Generators(this), this);
		pm.registerEvents(new ClickGenerator(), this);
		pm.registerEvents(new GenInventoryClose(), this);
		pm.registerEvents(new inventoryClickDiamond(), this);
		pm.registerEvents(new inventoryClickGold(), this);
		pm.registerEvents(new inventoryClickIron(), this);
		pm.registerEvents(new inventoryClickEmerald(), this);
		pm.registerEvents(new delGeneratorCommand(this), this);
	}
	
	// Register generatorData.yml
	public void registerFile(){
		// loadConfiguration gives an empty configuration when the file does not exist yet.
		generatorDataFile = new File(getDataFolder(), "/data/generatorData.yml");
		generatorData = YamlConfiguration.loadConfiguration(generatorDataFile);
		generatorData.options().copyDefaults(true);
		saveFile();
	}
		
	// Save generatorData.yml file
	public static void saveFile(){
		try {
			generatorData.save(generatorDataFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
