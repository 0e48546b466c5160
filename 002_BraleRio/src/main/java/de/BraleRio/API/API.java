package de.BraleRio.API;

import de.BraleRio.Main.Main;
import de.BraleRio.Methods.Methods;
import de.BraleRio.Methods.SellRegion;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class API {

    /**
     * Gibt alle Verkaufsregionen zurueck.
     * @return Liste aller Regionen die sich zum verkauf befinden
     */
    public static List<String> getSellRegions(){
        return SellRegion.getSellRegions();
    }

    /**
     * Teleportiert den uebergebenen Spieler zu der Region.
     * @param p Spieler
     * @param region Regionsname
     */
    public static void teleporttoregion(Player p, String region){
        Methods.teleporttoregion(region, p);
    }

    /**
     * Gibt die Regionsgroesse als String zurueck.
     * @param region Regionsname
     * @return Regionsgroesse
     */
    public static String regiongroße(String region){
        // The world comes from the region's ".world" entry in the region file, and the coordinates
        // are fixed at 1, 1, 1.
        Location loc = new Location(Bukkit.getWorld(Main.Region.getString(region + ".world")), 1, 1, 1);
        return Methods.getXYZ(region, loc);
    }

    /**
     * Gibt den Verkauspreis der uebergebenen Region zurueck.
     * @param region Regionsname
     * @return Preis
     */
    public static int preis(String region){
        // A region without a ".preis" entry yields 0, which is Bukkit's default for getInt.
        return Main.Region.getInt(region + ".preis");
    }
}
