/*
 * Entry point of a Bukkit plugin that wires up its region-market features and owns three YAML data
 * stores shared as public static fields. On enable it fills in config defaults and sets the static
 * instance. It then writes the data files, registers commands, calls the WorldGuard and economy
 * setup helpers, registers listeners and starts the scheduler. Other classes read and change the
 * static Region, Regionsign and Player configurations directly and call the matching save method
 * to persist them. On disable all three stores are written back so changes kept only in memory
 * survive.
 */
package de.BraleRio.Main;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.rent.Scheduler;
import de.BraleRio.Methods.Geld;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Methods;

import java.io.File;
import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin {

    /**
     * Shared economy handle; it starts null and nothing in this class assigns it, so any read
     * before other code sets it sees null.
     */
    public static Economy economy = null;
    /**
     * Assigned in onEnable; loadWorldGuard passes it to disablePlugin, so it must be set before
     * that method can run.
     */
    public static Main instance;
    /**
     * Stays null until loadWorldGuard finds a WorldGuardPlugin; on failure it is left unset.
     */
    public static WorldGuardPlugin wg;
	@Override
    public void onDisable(){
      System.out.println("[MinoriaMarkt] Plugin erfolgreich deaktiviert!"); 
      saveRegionFile();
      savePlayerFile();
      saveRegionsignFile();
      Log.log("Plugin disabled successfully");
    }
	@Override
	public void onEnable(){
	  System.out.println("[MinoriaMarkt] Plugin erfolgreich geladen!");
	  Methods.enablewriter("**Plugin von MaxMuster.**");
	  initConfig();
	  // initConfig uses this directly, but later steps such as loadWorldGuard reach the plugin
	  // only through the static field, so it is assigned before them.
	  instance = this;
	  // The static fields were already loaded at class initialization, so saving here rewrites the
	  // current contents; on first start the files do not exist yet and are created empty.
	  Main.saveRegionFile();
      Main.savePlayerFile();
      commands();
      Main.saveRegionsignFile();
      WorldGuardAPI.onPluginEnable();
	  Geld.setupEconomy();
	  events();
	  Scheduler.Sched();
	  Log.log("Plugin enabled successfully");
	}
	
	/**
	 * Two different classes named Events, one from this package and one from the auction package,
	 * are both registered against this plugin, so each receives the events it handles.
	 */
	public void events(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Events(), this);
		pm.registerEvents(new de.BraleRio.Auction.Events(), this);
	}
	/**
	 * getCommand returns null for a name not declared in the plugin descriptor, so both command
	 * names must be declared there; the tab completer serves only the main command.
	 */
	public void commands(){
		this.getCommand("MinoriaMarkt").setTabCompleter(new TabComplete(this));
		this.getCommand("MinoriaMarkt").setExecutor(new Command(this));
		this.getCommand("MinoriaMarktAuto").setExecutor(new MinoriaMarktAuto_cmd());
	}
	
	/**
	 * reloadConfig reads config.yml first; addDefault only registers fallbacks, and
	 * copyDefaults(true) plus saveConfig then writes each key missing from the file while keeping
	 * values already set. Example: an existing prefix stays as edited, while a new key such as
	 * messages.Bereits mitgeboten is appended with its default text.
	 */
	public void initConfig(){
		this.reloadConfig();
		//Prefix
		this.getConfig().addDefault("prefix", "&7[&2MinoriaBraleRio&7]");
		
		//Keine Rechte
		this.getConfig().addDefault("messages.keine Rechte", "&cDazu hast du keine Rechte!");
		this.getConfig().addDefault("messages.Geld fehlt", "&cDu hast nicht genug Geld");
		this.getConfig().addDefault("messages.Sell Schild erstellt", "&2Verkaufsschild erstellt");
		this.getConfig().addDefault("messages.Rent Schild erstellt", "&2Mietsschild erstellt");
		this.getConfig().addDefault("messages.Sell Schild entfernt", "&cVerkaufsschild entfernt");
		this.getConfig().addDefault("messages.Rent Schild entfernt", "&6Mietsschild entfernt");
		this.getConfig().addDefault("messages.Region ist nicht deine", "&cDas ist nicht deine Region!");
		
		//gekauft und gemietet MSG
		this.getConfig().addDefault("messages.Region gekauft", "&eDu hast die Region &c&l[REGION] &egekauft. Kosten: &c&l[KOSTEN]");
		this.getConfig().addDefault("messages.Region gemietet", "&eDu hast die Region &c&l[REGION] &egemietet. Kosten: &c&l[KOSTEN]&e. Gemietet bis: &c&l[DATUM]&e.");
		this.getConfig().addDefault("messages.Region limit erreicht", "&eDu hast dein Regionen limit erreicht!");
		this.getConfig().addDefault("messages.Geld zeichen", "&1&l\u20ac");
		this.getConfig().addDefault("messages.Rent abbruch", "&cDie Region ist nicht mehr zu vermieten!");
		this.getConfig().addDefault("messages.Region gibt es nicht", "&cDie Region gibt es nicht!");
		this.getConfig().addDefault("Teleport.zu der Region nach Kauf/Mieten", true);
		this.getConfig().addDefault("messages.Region ist bereits deine", "&cDas ist bereits deine Region!");
		this.getConfig().addDefault("messages.Bereits mitgeboten", "&cDu hast bereits mitgeboten!");
		
		//Schilder Config
		this.getConfig().addDefault("Schild.erste Zeile bei verkaufen", "&4Zu Verkaufen");
		this.getConfig().addDefault("Schild.zweite Zeile(Farbe) bei verkaufen", "&1");
		this.getConfig().addDefault("Schild.dritte Zeile(Farbe) bei verkaufen", "&2");
		this.getConfig().addDefault("Schild.letzte Zeile(Farbe) bei verkaufen", "&5");
		this.getConfig().addDefault("Schild.erste Zeile bei verkauft", "&aVerkauft");
		this.getConfig().addDefault("Schild.zweite Zeile(Farbe) bei verkauft", "&1");
		this.getConfig().addDefault("Schild.dritte Zeile(Farbe) bei verkauft", "&5");
		this.getConfig().addDefault("Schild.letzte Zeile(Farbe) bei verkauft", "&2");
		this.getConfig().addDefault("Schild.erste Zeile bei vermieten", "&4Zu Vermieten");
		this.getConfig().addDefault("Schild.zweite Zeile(Farbe) bei vermieten", "&1");
		this.getConfig().addDefault("Schild.dritte Zeile(Farbe) bei vermieten", "&2");
		this.getConfig().addDefault("Schild.letzte Zeile(Farbe) bei vermieten", "&5");
		this.getConfig().addDefault("Schild.erste Zeile bei vermietet", "&aVermietet");
		this.getConfig().addDefault("Schild.zweite Zeile(Farbe) bei vermietet", "&1");
		this.getConfig().addDefault("Schild.dritte Zeile(Farbe) bei vermietet", "&5");
		this.getConfig().addDefault("Schild.letzte Zeile(Farbe) bei vermietet", "&2");
		this.getConfig().addDefault("Schild.erste Zeile bei versteigern", "&4Zu Versteigern");
		this.getConfig().addDefault("Schild.zweite Zeile(Farbe) bei versteigern", "&1");
		this.getConfig().addDefault("Schild.dritte Zeile(Farbe) bei versteigern", "&5");
		this.getConfig().addDefault("Schild.letzte Zeile(Farbe) bei versteigern", "&2");
		this.getConfig().addDefault("Schild.erste Zeile bei versteigert", "&aVersteigert");
		this.getConfig().addDefault("Schild.zweite Zeile(Farbe) bei versteigert", "&1");
		this.getConfig().addDefault("Schild.dritte Zeile(Farbe) bei versteigert", "&5");
		this.getConfig().addDefault("Schild.letzte Zeile(Farbe) bei versteigert", "&2");
		this.getConfig().addDefault("messages.Auction Schild erstellt", "&2Versteigerungssschild erstellt");
		this.getConfig().addDefault("messages.mitsteigern", "&eDu steigerst bei der Region &c&l[REGION] &emit. Kosten: &c&l[KOSTEN]");
		this.getConfig().addDefault("messages.tp zu grundstuck", "&eDu wurdest zu der Region &c&l%region% teleportiert!");
		//Rangbediente Limits
		this.getConfig().addDefault("Max Regions von Spieler", 3);
		this.getConfig().addDefault("Max Regions von Slotserweitert 1.Grad", 4);
		this.getConfig().addDefault("Max Regions von Sloterweitert 2.Grad", 5);
		this.getConfig().addDefault("Max Regions von Bürgermeister/Stadthalter", 100);
		//Steuern
		this.getConfig().addDefault("Steuern in % beim Verkauf/Vermieten oder bei einer Auktion", 0);
		this.getConfig().addDefault("Spieler dem die Steuern überwiesen werden sollen(none = disable)", "none");
		this.getConfig().addDefault("Adminshop(Diesem wird kein Geld uberwiesen beim verkauf eines Servergrundstucks)", "none");
		this.getConfig().addDefault("Debug bei UUID-Anzeige", false);
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	/**
	 * Hooks WorldGuard by plugin name; if it is absent or not a WorldGuardPlugin, the failure is
	 * logged, this plugin is disabled through the static instance and wg stays null.
	 */
	public static void loadWorldGuard(){
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
		// WorldGuard may not be loaded
		if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
			Bukkit.getLogger().severe("Could not load WorldGuard");
			Bukkit.getLogger().severe("Plugin will disable now.");
			Bukkit.getPluginManager().disablePlugin(instance);
			return;
		}
		wg  = (WorldGuardPlugin) plugin;
	}
	/**
	 * The data files resolve relative to the server's working directory and load during class
	 * initialization, before onEnable runs. Each File field sits above its configuration because
	 * static initializers run in declaration order. A missing file loads as an empty
	 * configuration.
	 */
	public static File Regionfile = new File("plugins/MinoriaMarkt", "Region.rg");
    public static FileConfiguration Region = YamlConfiguration.loadConfiguration(Regionfile);
    
    /**
     * Writes the in-memory region data; an IOException is printed and swallowed, so callers
     * continue with the changes held only in memory.
     */
    public static void saveRegionFile() {
        try {
            Region.save(Regionfile);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sign data follows the same load-at-class-init and save-on-demand pattern as the region data.
     */
    public static File Regionsignfile = new File("plugins/MinoriaMarkt", "Regionsign.yml");
    public static FileConfiguration Regionsign = YamlConfiguration.loadConfiguration(Regionsignfile);
    
    public static void saveRegionsignFile() {
        try {
            Regionsign.save(Regionsignfile);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Per-player data, also saved by callers after they change it.
     */
    public static File Playerfile = new File("plugins/MinoriaMarkt", "Player.yml");
    public static FileConfiguration Player = YamlConfiguration.loadConfiguration(Playerfile);
    
    public static void savePlayerFile() {
        try {
            Player.save(Playerfile);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
