// Stand-in for a Bukkit server, not a Minecraft server (see README). It loads the plug-in from its
// plugin.yml as a server does, with one world named "world" and one player, an operator at first,
// and plays the lines it reads: /<command> <args>, look <x> <y> <z> <MATERIAL>, rightclick,
// click <slot>, close, give <MATERIAL> <amount>, wait <seconds>, op, deop and stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** Where the player's and the console's messages, opened menus, drops and spawns are shown. */
	public final PrintStream out;
	public final Player player = new Player();
	final World world = new World("world");
	final CommandSender console;
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File folder;
	private JavaPlugin plugin;

	/** The plug-in's data folder will be plugins/<name>/ under folder. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = message -> out.println("[console] " + message);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(System.getProperty("user.dir")), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.run(line.trim());
		}
		server.stop();
	}

	/** Reads plugin.yml from the classpath, declares its commands, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		declared.forEach((name, entry) -> commands.put(name, new PluginCommand(entry == null ? null : (String) entry.get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Plays one line; an exception from the plug-in is printed and the server goes on. */
	public void run(String line) {
		String[] words = line.split(" +");
		try {
			switch (words[0]) {
				case "look" -> player.setTargetBlock(new Block(new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])), Material.valueOf(words[4])));
				case "rightclick" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getTargetBlock(null, 100)));
				case "click" -> pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[1])));
				case "close" -> player.closeInventory();
				case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
				case "wait" -> scheduler.runTicks(20L * Integer.parseInt(words[1]));
				case "op", "deop" -> player.setOp(words[0].equals("op"));
				default -> command(words);
			}
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	private void command(String[] words) {
		PluginCommand command = words[0].startsWith("/") ? commands.get(words[0].substring(1).toLowerCase()) : null;
		if (command == null) {
			out.println("[server] unknown: " + String.join(" ", words));
		} else {
			command.execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
