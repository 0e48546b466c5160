/*
 * Keeps the list of regions put up for sale in the Sell.Regions entry of the region config, saving
 * after each add or remove.
 */
package de.BraleRio.Methods;

import de.BraleRio.Main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class SellRegion {
	/**
	 * Holds the Main.Region reference as it was when this class was first loaded.
	 */
	static FileConfiguration region = Main.Region;
	
	public static void addSellRegion(String name){
		try{
			List<String> list = region.getStringList("Sell.Regions");
			// Names are not checked for duplicates, so adding a name twice lists it twice;
			// removeSellRegion deletes only the first occurrence.
			list.add(name);
			region.set("Sell.Regions", list);
			Main.saveRegionFile();
		}catch(Exception e){
			List<String> list = new ArrayList<String>();
			list.add(name);
			region.set("Sell.Regions", list);
			Main.saveRegionFile();
		}
	
	}
	public static List<String> getSellRegions(){
		try{
			return region.getStringList("Sell.Regions");
		}catch(Exception e){
			return null;
		}
	}
	
	public static void removeSellRegion(String name){
		List<String> list = region.getStringList("Sell.Regions");
		list.remove(name);
		region.set("Sell.Regions", list);
		Main.saveRegionFile();
	}

}
