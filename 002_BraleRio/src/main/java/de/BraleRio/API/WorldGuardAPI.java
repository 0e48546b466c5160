/*
 * Wraps WorldGuard's platform lookups. getRegionManager finds WorldGuard's world by the Bukkit
 * world's name and asks the region container for its manager. onPluginEnable caches that container
 * in rc, or calls Main.loadWorldGuard if anything fails.
 */
package de.BraleRio.API;

import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import de.BraleRio.Main.Main;

import org.bukkit.World;

public class WorldGuardAPI {

    static RegionContainer rc;
    /**
     * Gibt den RegionManager der Welt zurueck.
     * @param w Welt
     * @return RegionManager
     */
    public static RegionManager getRegionManager(World w){
        com.sk89q.worldedit.world.World world = WorldGuard.getInstance().getPlatform().getWorldByName(w.getName());
        return getRegioncontainer().get(world);
    }

    public static RegionContainer getRegioncontainer(){
        return WorldGuard.getInstance().getPlatform().getRegionContainer();
    }

    public static void onPluginEnable(){
        try {

            // Loading the class by name throws if WorldGuard is absent, which sends control to the
            // catch.
            Class.forName("com.sk89q.worldguard.WorldGuard");
            rc = getRegioncontainer();

        } catch (Throwable t) {
            Main.loadWorldGuard();
        }
    }
}
