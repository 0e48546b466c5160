// Stand-in for the Minecraft server (org.bukkit.Server): worlds, known and online players, plugins,
// services, the main-thread scheduler and command dispatch. Not the real server.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.StandInScheduler;

public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<UUID, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final StandInScheduler scheduler = new StandInScheduler();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Thread mainThread = Thread.currentThread();

	public String getName() { return "StandIn"; }
	public String getVersion() { return "stand-in"; }
	public boolean getOnlineMode() { return false; }
	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public StandInScheduler getScheduler() { return scheduler; }
	public Logger getLogger() { return logger; }
	public boolean isPrimaryThread() { return Thread.currentThread() == mainThread; }

	public World createWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name);
	}

	// A player who joins is known from then on; offline-mode UUID from the name
	public Player join(String name) {
		Player p = players.computeIfAbsent(offlineId(name), id -> new Player(name, id, new Location(getWorlds().get(0), 0, 65, 0)));
		p.setOnline(true);
		return p;
	}

	public static UUID offlineId(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).toList();
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player known = known(name);
		return known != null ? known : new OfflinePlayer(name, offlineId(name));
	}

	private Player known(String name) {
		return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player known = players.get(id);
		return known != null ? known : new OfflinePlayer(null, id);
	}

	public OfflinePlayer[] getOfflinePlayers() { return players.values().toArray(new OfflinePlayer[0]); }

	/**
	 * Matches only the whole name, ignoring case; Bukkit's getPlayer also returns an online player
	 * whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		Player p = known(name);
		return p != null && p.isOnline() ? p : null;
	}

	public Player getPlayer(UUID id) {
		Player p = players.get(id);
		return p != null && p.isOnline() ? p : null;
	}

	public int broadcastMessage(String message) {
		getOnlinePlayers().forEach(p -> p.sendMessage(message));
		return getOnlinePlayers().size();
	}

	/**
	 * The owner is not passed on, so the inventory gets no holder here, unlike Bukkit, whose
	 * inventory keeps the given owner as its holder.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginCommand getPluginCommand(String name) {
		return pluginManager.getCommand(name);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = getPluginCommand(parts[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// The executor runs without the permission check from plugin.yml; Bukkit refuses a sender
		// who lacks the command's permission before calling it.
		try {
			// false: the usage, which is "/<name>" where plugin.yml sets none
			if (!command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
				sender.sendMessage("/" + command.getName());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}
}
