// Stand-in server start: does the host's part and no more. Sets up the world "world", the WorldGuard plugin
// and an economy, loads plugin.yml from the classpath, enables the plugin it names, then reads one action a
// line from standard input on the main thread, running scheduled tasks between them. Not the real server.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import net.milkbowl.vault.economy.Economy;

public class Console {
	private static final String END = new String("end of input");
	private static Server server;
	private static World world;
	private static MemoryEconomy economy;
	private static long resumeAt;
	// The server console: has every permission, prints what it is sent
	private static final CommandSender CONSOLE = new CommandSender() {
		public void sendMessage(String message) { System.out.println("[CONSOLE] " + message); }
		public boolean hasPermission(String name) { return true; }
		public String getName() { return "CONSOLE"; }
	};

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		BlockingQueue<String> input = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					input.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			input.add(END);
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();
		while (true) {
			server.getScheduler().runDue(System.currentTimeMillis());
			if (System.currentTimeMillis() < resumeAt) {
				Thread.sleep(50);
				continue;
			}
			String line = input.poll(50, TimeUnit.MILLISECONDS);
			if (line == END || "stop".equals(line)) {
				break;
			}
			if (line != null && !line.isBlank()) {
				handle(line);
			}
		}
		// Only the plugin named in plugin.yml is disabled here, not WorldGuard; the real server
		// disables every plugin when it stops.
		server.getPluginManager().disablePlugin(plugin);
		System.exit(0);
	}

	// Sets up the host and enables the plugin that plugin.yml names
	public static JavaPlugin start() throws Exception {
		server = new Server();
		Bukkit.setServer(server);
		world = server.createWorld("world");
		server.getPluginManager().enablePlugin(new WorldGuardPlugin(), new PluginDescriptionFile("WorldGuard", "7", WorldGuardPlugin.class.getName()));
		economy = new MemoryEconomy();
		server.getServicesManager().register(Economy.class, economy);
		PluginDescriptionFile description;
		try (InputStream yml = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(yml);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		server.getPluginManager().enablePlugin(plugin, description);
		return plugin;
	}

	// One action; a line that cannot be read says so
	public static void handle(String line) {
		String[] w = line.stripLeading().split(" ");
		try {
			switch (w[0]) {
				case "join" -> server.join(w[1]);
				case "quit" -> player(w[1]).setOnline(false);
				case "op" -> player(w[1]).setOp(true);
				case "perm" -> player(w[1]).addPermission(w[2]);
				case "eco" -> economy(w);
				case "rg" -> region(w);
				case "block" -> printBlock(block(w, 1));
				case "console" -> server.dispatchCommand(CONSOLE, line.stripLeading().substring(w[0].length() + 2));
				case "sleep" -> resumeAt = System.currentTimeMillis() + (long) (Double.parseDouble(w[1]) * 1000);
				default -> act(player(w[0]), w, line.stripLeading().substring(w[0].length() + 1));
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot read: " + line + " (" + e + ")");
		}
	}

	private static Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private static Block block(String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static void economy(String[] w) {
		if (w[1].equals("give")) {
			economy.depositPlayer(server.getOfflinePlayer(w[2]), Double.parseDouble(w[3]));
		} else if (w[1].equals("balance")) {
			System.out.println(w[2] + " balance " + economy.getBalance(server.getOfflinePlayer(w[2])));
		} else {
			throw new IllegalArgumentException("eco give|balance");
		}
	}

	private static void region(String[] w) {
		var manager = WorldGuard.getInstance().getPlatform().getRegionContainer().get(new BukkitWorld(world));
		if (w[1].equals("define")) {
			int[] c = Arrays.stream(w, 3, 9).mapToInt(Integer::parseInt).toArray();
			manager.addRegion(new ProtectedCuboidRegion(w[2], BlockVector3.at(c[0], c[1], c[2]), BlockVector3.at(c[3], c[4], c[5])));
			return;
		}
		ProtectedRegion region = manager.getRegion(w[2]);
		if (region == null) {
			throw new IllegalArgumentException("no region " + w[2]);
		}
		switch (w[1]) {
			case "addowner" -> region.getOwners().addPlayer(server.getOfflinePlayer(w[3]).getUniqueId());
			case "addmember" -> region.getMembers().addPlayer(server.getOfflinePlayer(w[3]).getUniqueId());
			case "setpriority" -> region.setPriority(Integer.parseInt(w[3]));
			case "info" -> System.out.println(region.getId() + " owners: " + names(region.getOwners()) + " members: " + names(region.getMembers()));
			default -> throw new IllegalArgumentException("rg define|addowner|addmember|setpriority|info");
		}
	}

	private static List<String> names(DefaultDomain domain) {
		List<String> names = new ArrayList<>();
		for (UUID id : domain.getUniqueIds()) {
			names.add(server.getOfflinePlayer(id).getName());
		}
		return names;
	}

	private static void printBlock(Block block) {
		BlockState state = block.getState();
		StringBuilder text = new StringBuilder(block.getType().toString());
		if (state instanceof Sign sign) {
			for (int i = 0; i < 4; i++) {
				text.append(" | ").append(sign.getLine(i));
			}
		}
		System.out.println(text);
	}

	private static void act(Player p, String[] w, String rest) {
		if (rest.startsWith("/")) {
			server.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(rest));
			// The command runs as typed even if a listener changes the message; the real server
			// dispatches the event's message, and nothing when the event is cancelled.
			server.dispatchCommand(p, rest.substring(1));
			return;
		}
		switch (w[1]) {
			case "tab" -> {
				String[] parts = rest.substring(rest.indexOf('/') + 1).split(" ", -1);
				PluginCommand command = server.getPluginCommand(parts[0]);
				System.out.println(command.getTabCompleter().onTabComplete(p, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
			}
			case "goto" -> p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			case "sign" -> {
				Block block = block(w, 2);
				block.setType(Material.OAK_SIGN);
				String[] lines = Arrays.copyOf(rest.split(" ", 5)[4].split("\\|", -1), 4);
				Arrays.setAll(lines, i -> lines[i] == null ? "" : lines[i]);
				SignChangeEvent event = new SignChangeEvent(block, p, lines);
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled() && block.getState() instanceof Sign sign) {
					for (int i = 0; i < 4; i++) {
						sign.setLine(i, event.getLine(i));
					}
					sign.update(false);
				}
			}
			case "click" -> server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(w, 2)));
			case "break" -> {
				BlockBreakEvent event = new BlockBreakEvent(block(w, 2), p);
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) {
					event.getBlock().breakNaturally();
				}
			}
			case "inv" -> {
				Inventory inv = p.getOpenInventory().getTopInventory();
				System.out.println("Inventory " + inv.getTitle());
				for (int slot = 0; slot < inv.getSize(); slot++) {
					ItemStack item = inv.getItem(slot);
					if (item != null) {
						String owner = item.getItemMeta() instanceof SkullMeta skull ? " of " + skull.getOwningPlayer().getName() : "";
						System.out.println("  " + slot + ": " + item.getType() + owner + " " + item.getItemMeta().getDisplayName());
					}
				}
			}
			case "invclick" -> {
				InventoryClickEvent event = new InventoryClickEvent(p.getOpenInventory(), Integer.parseInt(w[2]));
				server.getPluginManager().callEvent(event);
				// Nothing moves either way here; the real server carries the click out only when
				// the event is not cancelled.
				System.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
			}
			default -> throw new IllegalArgumentException("unknown action " + w[1]);
		}
	}
}
