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

    public static Economy economy = null;
    public static Main instance;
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
	  instance = this;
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
	
	public void events(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Events(), this);
		pm.registerEvents(new de.BraleRio.Auction.Events(), this);
	}
	public void commands(){
		this.getCommand("MinoriaMarkt").setTabCompleter(new TabComplete(this));
		this.getCommand("MinoriaMarkt").setExecutor(new Command(this));
		this.getCommand("MinoriaMarktAuto").setExecutor(new MinoriaMarktAuto_cmd());
	}
	
	public void initConfig(){
		this.reloadConfig();
		//Prefix
		String prefix = "prefix";
		String defaultprefix = "&7[&2MinoriaBraleRio&7]";
		this.getConfig().addDefault(prefix, defaultprefix);
		
		//Keine Rechte
		String darf = "messages.keine Rechte";
		String darfdefault = "&cDazu hast du keine Rechte!";
		this.getConfig().addDefault(darf , darfdefault);
		
		String darf2 = "messages.Geld fehlt";
		String darf2default = "&cDu hast nicht genug Geld";
		this.getConfig().addDefault(darf2, darf2default);
		
		String darf3 = "messages.Sell Schild erstellt";
		String darf3default = "&2Verkaufsschild erstellt";
		this.getConfig().addDefault(darf3, darf3default);
		
		String darf4 = "messages.Rent Schild erstellt";
		String darf4default = "&2Mietsschild erstellt";
		this.getConfig().addDefault(darf4, darf4default);
		
		String darf5 = "messages.Sell Schild entfernt";
		String darf5default = "&cVerkaufsschild entfernt";
		this.getConfig().addDefault(darf5, darf5default);
		
		String darf6 = "messages.Rent Schild entfernt";
		String darf6default = "&6Mietsschild entfernt";
		this.getConfig().addDefault(darf6, darf6default);
		
		String darf7 = "messages.Region ist nicht deine";
		String darf7default = "&cDas ist nicht deine Region!";
		this.getConfig().addDefault(darf7, darf7default);
		
		//gekauft und gemietet MSG
		String darf8 = "messages.Region gekauft";
		String darf8default = "&eDu hast die Region &c&l[REGION] &egekauft. Kosten: &c&l[KOSTEN]";
		this.getConfig().addDefault(darf8, darf8default);
		
		String darf9 = "messages.Region gemietet";
		String darf9default = "&eDu hast die Region &c&l[REGION] &egemietet. Kosten: &c&l[KOSTEN]&e. Gemietet bis: &c&l[DATUM]&e.";
		this.getConfig().addDefault(darf9, darf9default);
		
		String darf10 = "messages.Region limit erreicht";
		String darf10default = "&eDu hast dein Regionen limit erreicht!";
		this.getConfig().addDefault(darf10, darf10default);
		
		String darf11 = "messages.Geld zeichen";
		String darf11default = "&1&l\u20ac";
		this.getConfig().addDefault(darf11, darf11default);
		
		String darf12 = "messages.Rent abbruch";
		String darf12default = "&cDie Region ist nicht mehr zu vermieten!";
		this.getConfig().addDefault(darf12, darf12default);
		
		String darf13 = "messages.Region gibt es nicht";
		String darf13default = "&cDie Region gibt es nicht!";
		this.getConfig().addDefault(darf13, darf13default);
		
		String darf14 = "Teleport.zu der Region nach Kauf/Mieten";
		boolean darf14default = true;
		this.getConfig().addDefault(darf14, darf14default);
		
		String darf15 = "messages.Region ist bereits deine";
		String darf15default = "&cDas ist bereits deine Region!";
		this.getConfig().addDefault(darf15, darf15default);
		
		String darf16 = "messages.Bereits mitgeboten";
		String darf16default = "&cDu hast bereits mitgeboten!";
		this.getConfig().addDefault(darf16, darf16default);
		
		//Schilder Config
		String darf17 = "Schild.erste Zeile bei verkaufen";
		String darf17default = "&4Zu Verkaufen";
		this.getConfig().addDefault(darf17, darf17default);
		
		String darf18 = "Schild.zweite Zeile(Farbe) bei verkaufen";
		String darf18default = "&1";
		this.getConfig().addDefault(darf18, darf18default);
		
		String darf19 = "Schild.dritte Zeile(Farbe) bei verkaufen";
		String darf19default = "&2";
		this.getConfig().addDefault(darf19, darf19default);
		
		String darf20 = "Schild.letzte Zeile(Farbe) bei verkaufen";
		String darf20default = "&5";
		this.getConfig().addDefault(darf20, darf20default);
		
		String darf21 = "Schild.erste Zeile bei verkauft";
		String darf21default = "&aVerkauft";
		this.getConfig().addDefault(darf21, darf21default);
		
		String darf22 = "Schild.zweite Zeile(Farbe) bei verkauft";
		String darf22default = "&1";
		this.getConfig().addDefault(darf22, darf22default);
		
		String darf23 = "Schild.dritte Zeile(Farbe) bei verkauft";
		String darf23default = "&5";
		this.getConfig().addDefault(darf23, darf23default);
		
		String darf24 = "Schild.letzte Zeile(Farbe) bei verkauft";
		String darf24default = "&2";
		this.getConfig().addDefault(darf24, darf24default);
		
		String darf25 = "Schild.erste Zeile bei vermieten";
		String darf25default = "&4Zu Vermieten";
		this.getConfig().addDefault(darf25, darf25default);
		
		String darf26 = "Schild.zweite Zeile(Farbe) bei vermieten";
		String darf26default = "&1";
		this.getConfig().addDefault(darf26, darf26default);
		
		String darf27 = "Schild.dritte Zeile(Farbe) bei vermieten";
		String darf27default = "&2";
		this.getConfig().addDefault(darf27, darf27default);
		
		String darf28 = "Schild.letzte Zeile(Farbe) bei vermieten";
		String darf28default = "&5";
		this.getConfig().addDefault(darf28, darf28default);
		
		String darf29 = "Schild.erste Zeile bei vermietet";
		String darf29default = "&aVermietet";
		this.getConfig().addDefault(darf29, darf29default);
		
		String darf30 = "Schild.zweite Zeile(Farbe) bei vermietet";
		String darf30default = "&1";
		this.getConfig().addDefault(darf30, darf30default);
		
		String darf31 = "Schild.dritte Zeile(Farbe) bei vermietet";
		String darf31default = "&5";
		this.getConfig().addDefault(darf31, darf31default);
		
		String darf32 = "Schild.letzte Zeile(Farbe) bei vermietet";
		String darf32default = "&2";
		this.getConfig().addDefault(darf32, darf32default);
		
		String darf33 = "Schild.erste Zeile bei versteigern";
		String darf33default = "&4Zu Versteigern";
		this.getConfig().addDefault(darf33, darf33default);
		
		String darf34 = "Schild.zweite Zeile(Farbe) bei versteigern";
		String darf34default = "&1";
		this.getConfig().addDefault(darf34, darf34default);
		
		String darf35 = "Schild.dritte Zeile(Farbe) bei versteigern";
		String darf35default = "&5";
		this.getConfig().addDefault(darf35, darf35default);
		
		String darf36 = "Schild.letzte Zeile(Farbe) bei versteigern";
		String darf36default = "&2";
		this.getConfig().addDefault(darf36, darf36default);
		
		String darf37 = "Schild.erste Zeile bei versteigert";
		String darf37default = "&aVersteigert";
		this.getConfig().addDefault(darf37, darf37default);
		
		String darf38 = "Schild.zweite Zeile(Farbe) bei versteigert";
		String darf38default = "&1";
		this.getConfig().addDefault(darf38, darf38default);
		
		String darf39 = "Schild.dritte Zeile(Farbe) bei versteigert";
		String darf39default = "&5";
		this.getConfig().addDefault(darf39, darf39default);
		
		String darf40 = "Schild.letzte Zeile(Farbe) bei versteigert";
		String darf40default = "&2";
		this.getConfig().addDefault(darf40, darf40default);
		
		String darf41 = "messages.Auction Schild erstellt";
		String darf41default = "&2Versteigerungssschild erstellt";
		this.getConfig().addDefault(darf41, darf41default);
		
		String darf42 = "messages.mitsteigern";
		String darf42default = "&eDu steigerst bei der Region &c&l[REGION] &emit. Kosten: &c&l[KOSTEN]";
		this.getConfig().addDefault(darf42, darf42default);
		
		String darf43 = "messages.tp zu grundstuck";
		String darf43default = "&eDu wurdest zu der Region &c&l%region% teleportiert!";
		this.getConfig().addDefault(darf43, darf43default);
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
	public static File Regionfile = new File("plugins/MinoriaMarkt", "Region.rg");
    public static FileConfiguration Region = YamlConfiguration.loadConfiguration(Regionfile);
    
    public static void saveRegionFile() {
        try {
            Region.save(Regionfile);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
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
