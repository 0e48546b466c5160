// Stand-in for the server's scheduler: sync tasks run on the main thread when it calls runDue,
// 20 ticks to a second of real time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class StandInScheduler implements BukkitScheduler {
	private static final long MILLIS_PER_TICK = 50;

	private class Task implements BukkitTask {
		final int id = ++lastId;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period * MILLIS_PER_TICK;
			this.next = System.currentTimeMillis() + delay * MILLIS_PER_TICK;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private int lastId;

	@Override
	public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task(plugin, task, delay, period);
		tasks.add(t);
		return t.id;
	}

	@Override
	public synchronized BukkitTask runTask(Plugin plugin, Runnable task) {
		Task t = new Task(plugin, task, 0, -1);
		tasks.add(t);
		return t;
	}

	@Override
	public synchronized void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	// Runs, on the calling thread, every task that is due at the given time
	public void runDue(long now) {
		List<Task> due;
		synchronized (this) {
			due = tasks.stream().filter(t -> t.next <= now).toList();
			for (Task t : due) {
				if (t.period < 0) {
					tasks.remove(t);
				} else {
					// A period of 0 reruns the task on every runDue call; Bukkit treats it as one
					// tick.
					t.next += t.period;
				}
			}
		}
		due.forEach(t -> t.runnable.run());
	}
}
