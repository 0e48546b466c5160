// Stand-in for Bukkit's PluginManager: the plugins the stand-in server runs, their commands from plugin.yml,
// and the listeners that events are handed to.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Plugin plugin, Listener listener, Method method) {
	}

	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) { return plugins.get(name.toLowerCase()); }

	public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

	// Loads the plugin with its description and commands, then enables it
	public void enablePlugin(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(description);
		plugins.put(description.getName().toLowerCase(), plugin);
		description.getCommands().forEach((name, aliases) -> {
			PluginCommand command = new PluginCommand(name);
			commands.put(name.toLowerCase(), command);
			aliases.forEach(alias -> commands.putIfAbsent(alias.toLowerCase(), command));
		});
		plugin.setEnabled(true);
	}

	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		handlers.removeIf(h -> h.plugin() == plugin);
		Bukkit.getServer().getScheduler().cancelTasks(plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found, and priority and ignoreCancelled are not honoured; Bukkit
		// also finds non-public handlers, orders calls by priority and can skip cancelled events.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		for (Handler h : new ArrayList<>(handlers)) {
			if (h.method().getParameterTypes()[0].isInstance(event)) {
				try {
					h.method().invoke(h.listener(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin().getName());
					(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
				}
			}
		}
	}
}
