package de.BraleRio.Main;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Gui.Grundstueck;
import de.BraleRio.Main.rent.Scheduler;
import de.BraleRio.Methods.Debugevents;
import de.BraleRio.Methods.Geld;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Methods;
import org.bstats.bukkit.Metrics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It holds the economy, the plugin instance and the WorldGuard handle as
 * statics, plus three YAML data files that are loaded when the class is first initialised.
 */
public class Main extends JavaPlugin
{
 public static Economy economy = null;
 public static Main instance;
 public static WorldGuardPlugin wg;
 @Override
 public void onDisable()
 {
  System.out.println("[MinoriaMarkt] Plugin erfolgreich deaktiviert!");
  // Writes the three in-memory data files back to disk on shutdown. Changes made after the last
  // explicit save would be lost without this.
  saveRegionFile();
  savePlayerFile();
  saveRegionsignFile();
  Log.log("Plugin disabled successfully");
 }

 @Override
 public void onEnable()
 {
  System.out.println("[MinoriaMarkt] Plugin erfolgreich geladen!");
  Methods.enablewriter("**Plugin von ExampleDev.**");
  // initConfig runs before instance is assigned, so it must use only this and never Main.instance.
  initConfig();
  // instance has to be set before anything below that reaches Main.instance. loadWorldGuard uses
  // it to disable the plugin.
  instance = this;
  // Saving the freshly loaded data files at startup writes them to disk even when they did not
  // exist yet.
  saveRegionFile();
  savePlayerFile();
  commands();
  saveRegionsignFile();
  WorldGuardAPI.onPluginEnable();
  Geld.setupEconomy();
  events();
  Scheduler.Sched();
  Log.log("Plugin enabled successfully");
  if(Config.Metricsenabled()){
	  int metricsid = 0; // bStats plugin id
	  new Metrics(this,metricsid);
  }
 }
 public void events()
 {
  PluginManager pm = getServer().getPluginManager();
  pm.registerEvents(new Events(), this);
  pm.registerEvents(new de.BraleRio.Auction.Events(), this);
  pm.registerEvents(new Debugevents(), this);

 }
 public void commands()
 {
  // Each command name must be declared in plugin.yml, otherwise getCommand returns null here.
  getCommand("MinoriaMarkt").setTabCompleter(new TabComplete(this));
  getCommand("MinoriaMarkt").setExecutor(new Command(this));
  getCommand("MinoriaMarktAuto").setExecutor(new MinoriaMarktAuto_cmd());
  getCommand("Grundstuck").setExecutor(new Grundstueck());
 }
 public void initConfig()
 {
  // The file is reloaded first so defaults are layered onto its current contents.
  // copyDefaults(true) plus saveConfig then add only the missing keys and never overwrite values
  // already in the file.
  reloadConfig();
  getConfig().addDefault("prefix", "&7[&2MinoriaBraleRio&7]");
  getConfig().addDefault("messages.keine Rechte", "&cDazu hast du keine Rechte!");
  getConfig().addDefault("messages.Geld fehlt", "&cDu hast nicht genug Geld");
  getConfig().addDefault("messages.Sell Schild erstellt", "&2Verkaufsschild erstellt");
  getConfig().addDefault("messages.Rent Schild erstellt", "&2Mietsschild erstellt");
  getConfig().addDefault("messages.Sell Schild entfernt", "&cVerkaufsschild entfernt");
  getConfig().addDefault("messages.Rent Schild entfernt", "&6Mietsschild entfernt");
  getConfig().addDefault("messages.Region ist nicht deine", "&cDas ist nicht deine Region!");
  getConfig().addDefault("messages.Region gekauft", "&eDu hast die Region &c&l[REGION] &egekauft. Kosten: &c&l[KOSTEN]");
  getConfig().addDefault("messages.Region gemietet", "&eDu hast die Region &c&l[REGION] &egemietet. Kosten: &c&l[KOSTEN]&e. Gemietet bis: &c&l[DATUM]&e.");
  getConfig().addDefault("messages.Region limit erreicht", "&eDu hast dein Regionen limit erreicht!");
  getConfig().addDefault("messages.Geld zeichen", "&1&l§");
  getConfig().addDefault("messages.Rent abbruch", "&cDie Region ist nicht mehr zu vermieten!");
  getConfig().addDefault("messages.Region gibt es nicht", "&cDie Region gibt es nicht!");
  getConfig().addDefault("Teleport.zu der Region nach Kauf/Mieten", true);
  getConfig().addDefault("messages.Region ist bereits deine", "&cDas ist bereits deine Region!");
  getConfig().addDefault("messages.Bereits mitgeboten", "&cDu hast bereits mitgeboten!");
  getConfig().addDefault("Schild.erste Zeile bei verkaufen", "&4Zu Verkaufen");
  getConfig().addDefault("Schild.zweite Zeile(Farbe) bei verkaufen", "&1");
  getConfig().addDefault("Schild.dritte Zeile(Farbe) bei verkaufen", "&2");
  getConfig().addDefault("Schild.letzte Zeile(Farbe) bei verkaufen", "&5");
  getConfig().addDefault("Schild.erste Zeile bei verkauft", "&aVerkauft");
  getConfig().addDefault("Schild.zweite Zeile(Farbe) bei verkauft", "&1");
  getConfig().addDefault("Schild.dritte Zeile(Farbe) bei verkauft", "&5");
  getConfig().addDefault("Schild.letzte Zeile(Farbe) bei verkauft", "&2");
  getConfig().addDefault("Schild.erste Zeile bei vermieten", "&4Zu Vermieten");
  getConfig().addDefault("Schild.zweite Zeile(Farbe) bei vermieten", "&1");
  getConfig().addDefault("Schild.dritte Zeile(Farbe) bei vermieten", "&2");
  getConfig().addDefault("Schild.letzte Zeile(Farbe) bei vermieten", "&5");
  getConfig().addDefault("Schild.erste Zeile bei vermietet", "&aVermietet");
  getConfig().addDefault("Schild.zweite Zeile(Farbe) bei vermietet", "&1");
  getConfig().addDefault("Schild.dritte Zeile(Farbe) bei vermietet", "&5");
  getConfig().addDefault("Schild.letzte Zeile(Farbe) bei vermietet", "&2");
  getConfig().addDefault("Schild.erste Zeile bei versteigern", "&4Zu Versteigern");
  getConfig().addDefault("Schild.zweite Zeile(Farbe) bei versteigern", "&1");
  getConfig().addDefault("Schild.dritte Zeile(Farbe) bei versteigern", "&5");
  getConfig().addDefault("Schild.letzte Zeile(Farbe) bei versteigern", "&2");
  getConfig().addDefault("Schild.erste Zeile bei versteigert", "&aVersteigert");
  getConfig().addDefault("Schild.zweite Zeile(Farbe) bei versteigert", "&1");
  getConfig().addDefault("Schild.dritte Zeile(Farbe) bei versteigert", "&5");
  getConfig().addDefault("Schild.letzte Zeile(Farbe) bei versteigert", "&2");
  getConfig().addDefault("Schild.eingabe.erste Zeile bei verkaufen", "[Sell]");
  getConfig().addDefault("Schild.eingabe.erste Zeile bei vermieten", "[Rent]");
  getConfig().addDefault("Schild.eingabe.erste Zeile bei versteigern", "[Auction]");
  getConfig().addDefault("messages.Auction Schild erstellt", "&2Versteigerungssschild erstellt");
  getConfig().addDefault("messages.mitsteigern", "&eDu steigerst bei der Region &c&l[REGION] &emit. Kosten: &c&l[KOSTEN]");
  getConfig().addDefault("messages.tp zu grundstuck", "&eDu wurdest zu der Region &c&l%region% teleportiert!");
  getConfig().addDefault("Max Regions von Spieler", 3);
  getConfig().addDefault("Max Regions von Slotserweitert 1.Grad", 4);
  getConfig().addDefault("Max Regions von Sloterweitert 2.Grad", 5);
  getConfig().addDefault("Max Regions von Buergermeister/Stadthalter", 100);
  getConfig().addDefault("Steuern in % beim Verkauf/Vermieten oder bei einer Auktion", 0);
  getConfig().addDefault("Spieler dem die Steuern ueberwiesen werden sollen(none = disable)", "none");
  getConfig().addDefault("Adminshop(Diesem wird kein Geld uberwiesen beim verkauf eines Servergrundstucks)", "none");
  getConfig().addDefault("Debug bei UUID-Anzeige", false);
  getConfig().addDefault("Metrics.enabled", true);
  // The import world list defaults to the worlds loaded at enable time. It only takes effect when
  // the key is absent from the file.
  ArrayList<String> listeimport = new ArrayList<>();
  for (World w : Bukkit.getWorlds())
  {
   listeimport.add(w.getName());

  }
  getConfig().addDefault("Import.Region.Worlds", listeimport);
  getConfig().options().copyDefaults(true);
  saveConfig();

 }
 /**
  * If WorldGuard is missing or not a WorldGuardPlugin, this plugin disables itself and wg stays
  * null. Requires instance to be set already.
  */
 public static void loadWorldGuard()
 {
  Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

  if ((plugin == null) || (!(plugin instanceof WorldGuardPlugin)))
  {
   Bukkit.getLogger().severe("Could not load WorldGuard");
   Bukkit.getLogger().severe("Plugin will disable now.");
   Bukkit.getPluginManager().disablePlugin(instance);
   return;
  }

  wg = (WorldGuardPlugin) plugin;
 }

 // Region

 public static File Regionfile = new File("plugins/MinoriaMarkt", "Region.rg");
 /**
  * Loaded once at class initialisation, before onEnable, from a path relative to the server's
  * working directory. A missing file yields an empty configuration.
  */
 public static FileConfiguration Region = YamlConfiguration.loadConfiguration(Regionfile);

 /**
  * A failed save is only printed. The data stays in memory and the caller is not told.
  */
 public static void saveRegionFile()
 {
  try
  {
   Region.save(Regionfile);
  }
  catch (IOException e)
  {
   e.printStackTrace();
  }
 }

 // Regionsign

 public static File Regionsignfile = new File("plugins/MinoriaMarkt", "Regionsign.yml");
 /**
  * Same loading rule as Region: loaded at class initialisation, relative path, empty configuration
  * if the file is missing.
  */
 public static FileConfiguration Regionsign = YamlConfiguration.loadConfiguration(Regionsignfile);

 public static void saveRegionsignFile()
 {
  try
  {
   Regionsign.save(Regionsignfile);
  }
  catch (IOException e)
  {
   e.printStackTrace();
  }
 }

 // Player

 public static File Playerfile = new File("plugins/MinoriaMarkt", "Player.yml");
 /**
  * Same loading rule as Region: loaded at class initialisation, relative path, empty configuration
  * if the file is missing.
  */
 public static FileConfiguration Player = YamlConfiguration.loadConfiguration(Playerfile);

 public static void savePlayerFile()
 {
  try
  {
   Player.save(Playerfile);
  }
  catch (IOException e)
  {
   e.printStackTrace();
  }
 }

}
