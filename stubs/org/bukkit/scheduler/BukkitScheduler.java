// Stand-in for the Bukkit API, not the real one: only what the plug-in calls (see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Repeating tasks, run on the ticks that the server advances. */
public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;
	private int ids;

	/** The task's id, for cancelTask. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period, ++ids});
		return ids;
	}

	public void cancelTask(int id) {
		tasks.values().removeIf(next -> next[2] == id);
	}

	/** A task's exception is printed and the others still run. */
	public void runTicks(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				long[] next = task.getValue();
				if (next[0] == tick) {
					next[0] += next[1];
					try {
						task.getKey().run();
					} catch (RuntimeException e) {
						e.printStackTrace(Bukkit.getServer().out);
					}
				}
			}
		}
	}
}
