package me.lantazo.eg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.lantazo.eg.Utils.Generators;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in in the stand-in server, as the start command does, and plays the jobs' lines. */
class GeneratorJobsTest {
	/**
	 * A new empty folder per test, so config and data files never carry over; the plug-in's files
	 * sit under plugins/EG below it.
	 */
	@TempDir
	File folder;
	/**
	 * Collects all the server's output: player and console messages plus lines such as [open],
	 * [drop] and [spawn] that the tests search for.
	 */
	private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void enable() throws Exception {
		// Auto-flushing and UTF-8, so every § colour sign reaches shown as it is printed; the
		// constructor also makes this the server that Bukkit.getServer returns.
		server = new Server(folder, new PrintStream(shown, true, StandardCharsets.UTF_8));
		// Loads plugin.yml, declares its commands and enables the main class, so each test begins
		// with the plug-in enabled and the player an operator.
		server.start();
	}

	/** What the lines showed; an exception from the plug-in fails the test. */
	private String play(String... lines) {
		// Drops earlier output, so only what these lines print is returned.
		shown.reset();
		for (String line : lines) {
			server.run(line);
		}
		String text = shown.toString(StandardCharsets.UTF_8);
		// Server.run catches a RuntimeException and prints its stack trace to this same stream, so
		// a failure inside the plug-in shows up here as text, not as a thrown exception.
		assertFalse(text.contains("Exception"), text);
		return text;
	}

	private FileConfiguration data() {
		// Read from disk on each call, so it reflects the plug-in's last save; an earlier result
		// is a snapshot that later commands do not change.
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/EG/data/generatorData.yml"));
	}

	private String upgrade() {
		// Acts on the block of the last look: opens its menu and clicks slot 15, the upgrade
		// button.
		return play("rightclick", "click 15");
	}

	@Test
	void enableWritesConfigAndDataFileAndRegistersCommands() throws Exception {
		// shown has not been reset since start, so it still holds what onEnable printed.
		assertTrue(shown.toString(StandardCharsets.UTF_8).contains("Plugin succesfully enabled."));
		String config = Files.readString(new File(folder, "plugins/EG/config.yml").toPath());
		assertTrue(config.startsWith("# Eggwars generator plugin by Example Studio\n"), config);
		for (String title : new String[] {"emeraldInv: '&6&l• &eEmerald", "diamondInv: '&6&l• &eDiamond", "goldInv: '&6&l• &eGold", "ironInv: '&6&l• &eIron"}) {
			assertTrue(config.contains(title), config);
		}
		assertTrue(new File(folder, "plugins/EG/data/generatorData.yml").isFile());
		for (String command : new String[] {"/setgenerator", "/delgenerator", "/generatorlist", "/generatorinfo"}) {
			// The server prints unknown for any name plugin.yml does not declare, so this shows
			// each command is registered.
			assertFalse(play(command).contains("unknown"), command);
		}
	}

	@Test
	void disableSaysSo() {
		shown.reset();
		server.stop();
		assertTrue(shown.toString(StandardCharsets.UTF_8).contains("Plugin succesfully disabled."));
	}

	@Test
	void setGeneratorStoresTheTargetBlockAndEchoes() {
		String text = play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1");
		assertTrue(text.contains("Generator §6g1 §ehas been created."), text);
		assertTrue(text.contains("Interval: §71"), text);
		FileConfiguration data = data();
		assertEquals(List.of("g1"), data.getStringList("generators-list"));
		assertEquals("diamond", data.getString("g1.type"));
		assertEquals(5, data.getInt("g1.time"));
		assertEquals(1, data.getInt("g1.lowtimeperupgrade"));
		assertEquals("world", data.getString("g1.world"));
		assertEquals(-3.0, data.getDouble("g1.z"));
		// The type is matched case-sensitively: Diamond must be refused and the stored list left
		// as it was.
		server.run("/setgenerator g2 Diamond 5 1");
		assertEquals(List.of("g1"), data().getStringList("generators-list"), "an unknown type was stored");
	}

	@Test
	void aNameAlreadyListedChangesNothing() {
		play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1");
		// Same name at another block and with another type: the first generator must keep its type
		// and location.
		String text = play("look 20 70 5 IRON_BLOCK", "/setgenerator g1 iron 9 2");
		assertFalse(text.contains("has been created"), text);
		FileConfiguration data = data();
		assertEquals(List.of("g1"), data.getStringList("generators-list"));
		assertEquals("diamond", data.getString("g1.type"));
		assertEquals(10.0, data.getDouble("g1.x"));
		// The last look targets the iron block at 20 70 5, which must not have become a generator.
		assertFalse(play("rightclick").contains("[open]"));
	}

	@Test
	void delGeneratorRemovesNameAndSectionAndStopsTheGenerator() {
		// Interval 1 and lose time 0, so once upgraded, g1 drops every second until it is removed.
		play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 1 0");
		upgrade();
		String text = play("look 11 64 -3 GOLD_BLOCK", "/setgenerator g2 gold 5 1", "/delgenerator g1");
		assertTrue(text.contains("Generator §6g1 §ehas been removed."), text);
		FileConfiguration data = data();
		assertEquals(List.of("g2"), data.getStringList("generators-list"));
		assertNull(data.get("g1"));
		assertEquals("gold", data.getString("g2.type"));
		// g1 is deleted and g2 is still at level 0, so any drop would come from the stopped
		// generator; the look returns to g1's old block before the rightclick.
		text = play("wait 3", "look 10 64 -3 DIAMOND_BLOCK", "rightclick");
		assertFalse(text.contains("[drop]") || text.contains("[open]"), text);
		assertFalse(play("/delgenerator g1").contains("has been removed"));
	}

	@Test
	void generatorListShowsTheNames() {
		String text = play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1", "look 11 64 -3 GOLD_BLOCK", "/setgenerator g2 gold 5 1", "/generatorlist");
		assertTrue(text.contains("§7>> §6[g1, g2]"), text);
	}

	@Test
	void generatorInfoShowsLocationAndType() {
		String text = play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1", "/generatorinfo g1");
		assertTrue(text.contains("§6Name: §7g1"), text);
		assertTrue(text.contains("§6Location: §7[§eworld§7, §e10.0§7, §e64.0§7, §e-3.0§7]"), text);
		assertTrue(text.contains("§6Type: §7diamond"), text);
	}

	@Test
	void commandsRefuseWithoutPermission() {
		play("deop", "look 10 64 -3 DIAMOND_BLOCK");
		assertTrue(play("/setgenerator g1 diamond 5 1").contains("You don't have enough permissions."));
		assertTrue(data().getStringList("generators-list").isEmpty());
		assertTrue(play("/delgenerator g1").contains("You don't have enough permissions."));
		// List and info refuse with a different text than set and delete, and the exact text is
		// asserted.
		assertTrue(play("/generatorlist").contains("You don't  hav enough permissions to do this."));
		assertTrue(play("/generatorinfo g1").contains("You don't  hav enough permissions to do this."));
	}

	@Test
	void commandsWithoutArgumentsShowHelp() {
		assertTrue(play("/setgenerator").contains("§e/setgenerator <name> <type> <time> <lose time> :"));
		assertTrue(play("/delgenerator").contains("§e/delgenerator <name>"));
		assertTrue(play("/generatorinfo").contains("/generatorinfo <name/id>"));
		assertTrue(data().getStringList("generators-list").isEmpty());
	}

	@Test
	void rightClickOpensTheMenuOfEachType() {
		// Per type: the block prefix for look, the type argument for the command and the material
		// shown in slot 11.
		String[][] types = {{"DIAMOND", "diamond", "DIAMOND"}, {"IRON", "iron", "IRON_INGOT"}, {"GOLD", "gold", "GOLD_INGOT"}, {"EMERALD", "emerald", "EMERALD"}};
		int x = 0;
		for (String[] type : types) {
			// Each generator gets its own block at x 1 to 4, so each rightclick reaches the
			// generator just made.
			x++;
			String text = play("look " + x + " 64 0 " + type[0] + "_BLOCK", "/setgenerator g" + x + " " + type[1] + " 5 1", "rightclick");
			// diamond becomes Diamond, the word in the menu title.
			String title = type[1].substring(0, 1).toUpperCase() + type[1].substring(1);
			assertTrue(text.contains("[open] \"§6§l• §e" + title + " Generator §6§l•\", 27 slots"), text);
			assertTrue(text.contains("slot 11: " + type[2] + " x0"), text);
			assertTrue(text.contains("slot 15: EXP_BOTTLE x1"), text);
			assertTrue(text.contains("slot 22: BOOK x1"), text);
			assertTrue(text.contains("[cancelled] PlayerInteractEvent"), text);
		}
	}

	@Test
	void rightClickOnABlockThatIsNoGeneratorDoesNothing() {
		// The second look is one block above the generator: the same material elsewhere must
		// neither open a menu nor cancel the event.
		String text = play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1", "look 10 65 -3 DIAMOND_BLOCK", "rightclick");
		assertFalse(text.contains("[open]"), text);
		assertFalse(text.contains("[cancelled]"), text);
	}

	@Test
	void menuClicksAreCancelledTheBookClosesAndTheFirstLevelIsFree() {
		play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1", "rightclick");
		// Slot 0 is empty, yet the click is still cancelled.
		assertTrue(play("click 0").contains("[cancelled] InventoryClickEvent"));
		String text = play("click 22");
		assertTrue(text.contains("[close]") && text.contains("[cancelled] InventoryClickEvent"), text);
		// A fresh player holds no items, so a successful upgrade shows level 1 costs nothing; the
		// firework is at the block plus 0.5, 1 and 0.5, here 10.5 65.0 -2.5.
		text = upgrade();
		assertTrue(text.contains("Generator has been set to level§6 1§e."), text);
		assertTrue(text.contains("[spawn] Firework at world 10.5 65.0 -2.5"), text);
	}

	@Test
	void eachMenuTakesItsCostAndStopsAtLevelThree() {
		// Columns: block prefix, type argument, paid material, cost of level 2, cost of level 3,
		// the word in the refusal message.
		Object[][] types = {{"DIAMOND", "diamond", Material.DIAMOND, 5, 15, "diamonds"}, {"EMERALD", "emerald", Material.EMERALD, 10, 20, "emeralds"},
				{"GOLD", "gold", Material.GOLD_INGOT, 10, 25, "gold ingots"}, {"IRON", "iron", Material.IRON_INGOT, 20, 50, "iron ingots"}};
		int x = 0;
		for (Object[] type : types) {
			x++;
			play("look " + x + " 64 0 " + type[0] + "_BLOCK", "/setgenerator g" + x + " " + type[1] + " 5 1");
			// A click on empty slot 0 must be cancelled too; close ends the menu before upgrade
			// reopens it.
			assertTrue(play("rightclick", "click 0", "close").contains("[cancelled] InventoryClickEvent"), "an empty slot");
			upgrade();
			for (int level = 2; level <= 3; level++) {
				// Level 2 reads index 3 and level 3 index 4: for diamond, 5 then 15.
				int cost = (Integer) type[level + 1];
				// One item short of the cost must refuse and spawn no firework; the next give
				// brings the stack to exactly the cost.
				String text = play("give " + type[2] + " " + (cost - 1), "rightclick", "click 15");
				assertTrue(text.contains("You don't have enough " + type[5] + "."), text);
				assertFalse(text.contains("[spawn]"), text);
				text = play("give " + type[2] + " 1", "rightclick", "click 15");
				assertTrue(text.contains("You have upgraded this generator to level§6 " + level), text);
				assertTrue(text.contains("[spawn] Firework"), text);
				// Exactly the cost was given, so nothing left shows the whole cost was taken.
				assertFalse(server.player.getInventory().contains((Material) type[2], 1), type[1] + " left after the upgrade");
			}
			// After level 3 the button must refuse without a firework.
			String text = play("rightclick", "click 15");
			assertTrue(text.contains("Generator is already fully upgraded."), text);
			assertFalse(text.contains("[spawn]"), text);
		}
	}

	@Test
	void closingTheMenuDropsThePlayersLink() {
		play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 5 1", "rightclick");
		// Generators.player is static and keyed by player: opening the menu adds the link, and the
		// close event must remove it.
		assertTrue(Generators.player.containsKey(server.player));
		play("close");
		assertFalse(Generators.player.containsKey(server.player));
	}

	@Test
	void anUpgradedGeneratorDropsItsItemAboveItsBlock() {
		// Time 2 and lose time 1 give a 1 second interval at level 1, so wait 5 must drop, one
		// block up and centred like the firework.
		play("look 10 64 -3 DIAMOND_BLOCK", "/setgenerator g1 diamond 2 1");
		upgrade();
		String text = play("wait 5");
		assertTrue(text.contains("[drop] DIAMOND x1 at world 10.5 65.0 -2.5"), text);
	}

	/** The seconds between the last two drops within the given seconds. */
	private int lastDropInterval(int seconds) {
		List<Integer> drops = new ArrayList<>();
		// Waits 20 ticks at a time and records each second whose output shows an emerald drop;
		// several drops in one second count once.
		for (int second = 1; second <= seconds; second++) {
			if (play("wait 1").contains("[drop] EMERALD")) {
				drops.add(second);
			}
		}
		// Needs at least two drops in the span, or get fails with an index out of range.
		return drops.get(drops.size() - 1) - drops.get(drops.size() - 2);
	}

	@Test
	void eachLevelShortensTheDropIntervalByTheLoseTime() {
		// Time 9, lose time 2; the 30 emeralds pay level 2 (10) and level 3 (20), and level 1 is
		// free.
		play("look 10 64 -3 EMERALD_BLOCK", "/setgenerator g1 emerald 9 2", "give EMERALD 30");
		// Even with a 9 second time, level 0 drops nothing.
		assertFalse(play("wait 20").contains("[drop]"), "dropped at level 0");
		upgrade();
		// 9 − 2 × 1 = 7 seconds at level 1, then 9 − 4 = 5 and 9 − 6 = 3.
		assertEquals(7, lastDropInterval(25));
		upgrade();
		assertEquals(5, lastDropInterval(20));
		upgrade();
		assertEquals(3, lastDropInterval(15));
	}

	@Test
	void generatorsAreReloadedFromTheDataFileAtEnable() throws Exception {
		play("look 10 64 -3 GOLD_BLOCK", "/setgenerator g1 gold 2 1");
		// stop only calls onDisable; enable then builds a new Server over the same folder, so the
		// second plug-in instance starts from what the first one saved.
		server.stop();
		enable();
		String text = play("look 10 64 -3 GOLD_BLOCK", "rightclick");
		assertTrue(text.contains("[open] \"§6§l• §eGold Generator"), text);
		// Upgrades the reloaded generator to level 1; with time 2 and lose time 1 it then drops
		// every second.
		play("click 15");
		assertTrue(play("wait 5").contains("[drop] GOLD_INGOT x1 at world 10.5 65.0 -2.5"));
	}
}
