/*
 * Handles the MinoriaMarkt command for players, branching first on the argument count and then on
 * the first argument. One argument reloads the config, imports data for all players, or shows
 * help. Two arguments import one player. Otherwise, once args[1] is confirmed as a region of the
 * sender's world (skipped for playerinfo), they cancel a rental, set or remove a teleport point,
 * take the region over for the sender, show its size, or teleport. playerinfo instead shows a
 * player's region count. Three arguments hand the region to a named player. Region state is kept
 * under keys such as status, mieter and kaufer in Main.Region.
 */
package de.BraleRio.Main;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.rent.RentMethods;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Methods;
import de.BraleRio.Methods.Playerdata;
import de.BraleRio.Methods.Teleport;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

	/**
	 * The Main argument is not kept; the plugin is reached through Main.instance instead.
	 */
	public Command(Main main) {

	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Config.prefix() + " §cDieser Befehl ist nur für Spieler!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("MinoriaMarkt")) {
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload")) {
					if (p.hasPermission("Minoriamarkt.cmd.reload")) {
						Main.instance.reloadConfig();
						p.sendMessage(Config.prefix() + " §eConfiguration erfolgreich geladen!");
					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}

				} else if (args[0].equalsIgnoreCase("import")) {
					if (p.hasPermission("Minoriamarkt.cmd.import")) {
						de.BraleRio.Methods.Playerdata.sammelall();
						p.sendMessage(Config.prefix() + " §7Ready!");
					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}

				} else {
					p.sendMessage(Config.prefix() + " §eVerwende: §c§l/MM unrent [region] §ezum stoppen der Vermietung");
					if (p.hasPermission("Minoriamarkt.cmd.help")) {
						p.sendMessage(Config.prefix()
								+ " §eVerwendung Admins: §c§l/MM settp §eoder §c§l/MM reload §eoder §c§l/MM removeowner §eoder §c§l/MM import");
					}

				}
			} else if (args.length == 2) {
				// import is handled before the region check because args[1] is a player name here,
				// not a region.
				if (args[0].equalsIgnoreCase("import")) {
					if (p.hasPermission("Minoriamarkt.cmd.import")) {
						Playerdata.sammel(Bukkit.getOfflinePlayer(args[1]));
						p.sendMessage(Config.prefix() + " §7Ready!");
					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}
					return true;
				}
				// playerinfo also takes a player name, so it skips the region lookup. Every other
				// two-argument input, including unknown subcommands, is rejected here when args[1]
				// is not a region, before the help text can show.
				if (!args[0].equalsIgnoreCase("playerinfo") && WorldGuardAPI.getRegionManager(p.getLocation().getWorld()).getRegion(args[1]) == null) {
					p.sendMessage(Config.prefix() + " " + Config.noregion());
					return false;
				}
				if (args[0].equalsIgnoreCase("unrent")) {
					if (!p.hasPermission("Minoriamarkt.cmd.unrent")) {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
						return false;
					}
					// Only a rented region can be cancelled. The literal goes first so that a
					// missing status key compares as false instead of throwing.
					if (!("rented".equalsIgnoreCase(Main.Region.getString(args[1] + ".status")))) {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
						return false;
					}
					String region = args[1];
					// The tenant is stored by name and compared case-insensitively; anyone else
					// needs the unrent.admin permission.
					if (!(Main.Region.getString(region + ".mieter").equalsIgnoreCase(p.getName()))) {
						if (!p.hasPermission("Minoriamarkt.cmd.unrent.admin")) {
							p.sendMessage(Config.prefix() + " " + Config.noperms());
							return false;
						}
					}
					RentMethods.rentabbrechen(region);
					p.sendMessage(Config.prefix() + " " + Config.rentcancel());
					Log.log(p.getName() + ": has unrent the region: " + region);
				} else if (args[0].equalsIgnoreCase("settp")) {
					if (p.hasPermission("Minoriamarkt.cmd.settp")) {
						String region = args[1];
						Methods.settp(p, region);
						p.sendMessage(Config.prefix() + " §aTp-Punkt gesetzt!");
						return true;
					}
					p.sendMessage(Config.prefix() + " " + Config.noperms());
				} else if (args[0].equalsIgnoreCase("removetp")) {
					// removetp is guarded by the same settp permission as settp.
					if (p.hasPermission("Minoriamarkt.cmd.settp")) {
						String region = args[1];
						Methods.removetp(p, region);
						p.sendMessage(Config.prefix() + " §aTp-Punkt entfernt!");
						return true;
					}
					p.sendMessage(Config.prefix() + " " + Config.noperms());
				} else if (args[0].equalsIgnoreCase("removeowner")) {
					if (p.hasPermission("Minoriamarkt.cmd.removeowner")) {
						String region = args[1];
						// Without a stored buyer there is no previous owner to take the region
						// from, so nothing is changed.
						if (Main.Region.getString(region + ".kaufer") == null) {
							p.sendMessage(Config.prefix() + " §cDie Region wurde von keinem Spieler gekauft!");
							return false;
						}
						// UUID.fromString throws IllegalArgumentException if the stored value is
						// not a UUID string.
						UUID kaufer = UUID.fromString(Main.Region.getString(region + ".kaufer"));
						// The sender gains a region in the player data and the previous buyer
						// loses one. The player file is saved before any region entries change.
						Playerdata.addPlayerregion(p);
						Playerdata.removePlayerregion(Bukkit.getOfflinePlayer(kaufer));
						Main.savePlayerFile();
						Methods.newowner(region, p, p.getLocation());
						Methods.clearmember(region);
						// Status and buyer are set and saved before updatesign runs, so the sign
						// is refreshed last.
						Main.Region.set(region + ".status", "verkauft");
						Main.Region.set(region + ".kaufer", p.getUniqueId().toString());
						Main.saveRegionFile();
						Methods.updatesign(region);
						p.sendMessage(Config.prefix() + " §7GS enteignet!!");
						Log.log(p.getName() + ": expropriated " + kaufer + " and the region: " + region);
					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}

				} else if (args[0].equalsIgnoreCase("grosse")) {
					if (p.hasPermission("Minoriamarkt.cmd.grosse")) {
						try {
							String region = args[1];
							// Any exception from getXYZ is reported as a missing region.
							String grosse = Methods.getXYZ(region, p.getLocation());
							p.sendMessage(Config.prefix() + " §7GS: §5" + grosse);
						} catch (Exception k) {
							p.sendMessage(Config.prefix() + " " + Config.noregion());
						}

					} else
						p.sendMessage(Config.prefix() + " " + Config.noperms());
				} else if (args[0].equalsIgnoreCase("playerinfo")) {
					if (p.hasPermission("Minoriamarkt.cmd.playerinfo")) {
						try {
							String spieler = args[1];
							OfflinePlayer k = Bukkit.getOfflinePlayer(spieler);
							// getInt returns 0 for a missing key, so a player with no entry
							// normally shows 0 regions rather than the unknown-player message.
							int anz = Main.Player.getInt(k.getUniqueId() + ".Anzahl GS");
							p.sendMessage(Config.prefix() + " §aDer Spieler hat §c§l" + anz + "§a Regionen!");
						} catch (Exception k) {
							p.sendMessage(Config.prefix() + " §cDer Spieler ist nicht bekannt!");
						}

					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}

				} else if (args[0].equalsIgnoreCase("tp")) {
					if (p.hasPermission("Minoriamarkt.cmd.tp")) {
						String region;
						try {
							region = args[1];
							// If teleporting to the region throws, Teleport.teleport is tried with
							// the same name in the sender's world. Only when that also throws is
							// the no-region message sent.
							Methods.teleporttoregion(region, p);
							p.sendMessage(Config.prefix() + " " + Main.instance.getConfig().getString("messages.tp zu grundstuck").replaceAll("&", "§").replaceAll("%region%", region));
						} catch (Exception k) {
							try {
								Teleport.teleport(p, args[1], p.getWorld());
							} catch (Exception m) {
								p.sendMessage(Config.prefix() + " " + Config.noregion());
							}
						}
					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}

				} else {
					p.sendMessage(Config.prefix()
							+ " §eVerwende: §c§l/MM unrent [region] §ezum stoppen der Vermietung oder /MM grosse [region] um die grosse der Region zu erfahren!");
					if (p.hasPermission("MinoriaMarkt.cmd.tp")) {
						p.sendMessage(Config.prefix() + " §eVerwende: §c§l/MM tp [region] §ezum Teleportieren zur Region.");
					}
					if (p.hasPermission("Minoriamarkt.cmd.help")) {
						p.sendMessage(Config.prefix()
								+ " §eVerwendung Admins: §c§l/MM settp §eoder §c§l/MM reload §eoder §c§l/MM removeowner §eoder §c§l/MM import");
					}
				}
			} else if (args.length == 3) {
				// With three arguments, args[1] must be a region before anything else. Only
				// removeowner acts; any other first argument ends silently.
				if (WorldGuardAPI.getRegionManager(p.getLocation().getWorld()).getRegion(args[1]) == null) {
					p.sendMessage(Config.prefix() + " " + Config.noregion());
					return false;
				}
				if (args[0].equalsIgnoreCase("removeowner")) {
					if (p.hasPermission("Minoriamarkt.cmd.removeowner")) {
						String region = args[1];
						// The new owner is looked up by name. The sender only supplies the
						// location passed to newowner.
						OfflinePlayer p1 = Bukkit.getOfflinePlayer(args[2]);
						if (Main.Region.getString(region + ".kaufer") == null) {
							p.sendMessage(Config.prefix() + " §cDie Region wurde von keinem Spieler gekauft!");
							return false;
						}
						UUID kaufer = UUID.fromString(Main.Region.getString(region + ".kaufer"));
						Playerdata.addPlayerregion(p1);
						Playerdata.removePlayerregion(Bukkit.getOfflinePlayer(kaufer));
						Main.savePlayerFile();
						Methods.newowner(region, p1, p.getLocation());
						Methods.clearmember(region);
						Main.Region.set(region + ".status", "verkauft");
						Main.Region.set(region + ".kaufer", p1.getUniqueId().toString());
						Main.saveRegionFile();
						Methods.updatesign(region);
						p.sendMessage(Config.prefix() + " §7GS enteignet!!");
						Log.log(p.getName() + ": expropriated " + kaufer + " and the region: " + region + " : new Owner: " + p1.getName());
					} else {
						p.sendMessage(Config.prefix() + " " + Config.noperms());
					}

				}
			} else {
				// Zero or more than three arguments reach this general help.
				p.sendMessage(Config.prefix()
						+ " §eVerwende: §c§l/MM unrent [region] §ezum stoppen der Vermietung oder /MM grosse [region] um die grosse der Region zu erfahren!");
				p.sendMessage(Config.prefix()
						+ " §eVerwende: §c§l/GS Info oder /GS info [Region] um weitere Informationen über ein Grundstück zu bekommen.!");
				if (p.hasPermission("MinoriaMarkt.cmd.tp")) {
					p.sendMessage(Config.prefix() + " §eVerwende: §c§l/MM tp [region] §ezum Teleportieren zur Region.");
				}
				if (p.hasPermission("Minoriamarkt.cmd.help")) {
					p.sendMessage(Config.prefix()
							+ " §eVerwendung Admins: §c§l/MM settp §eoder §c§l/MM removetp §eoder §c§l/MM reload §eoder §c§l/MM removeowner (Stadthalter) §eoder §c§l/MM import");
				}
			}
		}
		return true;
	}
}
