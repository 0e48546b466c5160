/*
 * Handles the MinoriaMarktAuto command for players. With three arguments it sets a region's price.
 * With two it expropriates or resells a region, shows its price, or lists its signs. Any other
 * count prints usage. Each two- or three-argument form first checks that the region exists in the
 * WorldGuard region manager of the player's current world. Prices come from MinoriaMarktAuto and
 * the buyer from the "<region>.kaufer" entry of Main.Region, and changes are saved through
 * Playerdata, Methods and Main before MinoriaMarktAuto.sell is called.
 */
package de.BraleRio.Main;

import de.BraleRio.API.WorldGuardAPI;
import de.BraleRio.Main.Sign.Sign;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Methods;
import de.BraleRio.Methods.MinoriaMarktAuto;
import de.BraleRio.Methods.Playerdata;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MinoriaMarktAuto_cmd implements CommandExecutor
{
 @Override
 public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args)
 {
  // The name is compared case-insensitively; any other command routed here skips to the final
  // return true.
  if (cmd.getName().equalsIgnoreCase("MinoriaMarktAuto"))
  {
   // Senders that are not players are refused because the region lookup needs the sender's world.
   if (!(sender instanceof Player))
   {
    sender.sendMessage(Config.prefix() + " §cDieser Befehl ist nur für Spieler!");
    return true;
   }
   Player p = (Player) sender;
   if (args.length == 3)
   {
    // Only the world the player stands in is searched, so a region in another world counts as
    // missing. Returning false also makes Bukkit send the command's usage text.
    if (WorldGuardAPI.getRegionManager(p.getLocation().getWorld()).getRegion(args[1]) == null)
    {
     p.sendMessage(Config.prefix() + " " + Config.noregion());
     return false;
    }
    // An unknown first argument or a missing permission ends this block without a message, and the
    // method returns true.
    if (((args[0].equalsIgnoreCase("setprice")) || (args[0].equalsIgnoreCase("sp"))) && (p.hasPermission("MinoriaMarkt.cmd.setprice")))
    {
     String region = args[1];
     int prize;
     try
     {
      // Only whole numbers parse; "12.5" or a value beyond int range is reported as a missing
      // price, while zero and negatives are accepted.
      prize = Integer.parseInt(args[2]);
     }
     catch (NumberFormatException f)
     {
      p.sendMessage(Config.prefix() + " " + "§cGib bitte einen Preis an!");
      return false;
     }
     MinoriaMarktAuto.setprize(region, prize);
     p.sendMessage(Config.prefix() + " " + "§eDer Grundstückspreis wurde gesetzt!");
     return true;
    }
   }
   else
    if (args.length == 2)
    {
     if (WorldGuardAPI.getRegionManager(p.getLocation().getWorld()).getRegion(args[1]) == null)
     {
      p.sendMessage(Config.prefix() + " " + Config.noregion());
      return false;
     }
     if (args[0].equalsIgnoreCase("enteignen"))
     {
      // A price of 0 counts as no price, and this check runs before the permission check.
      if (MinoriaMarktAuto.getprize(args[1]) == 0)
      {
       p.sendMessage(Config.prefix() + " " + "§cDem Grundstück wurde kein Preis zugeordnet!");
       return false;
      }
      if (p.hasPermission("Minoriamarkt.cmd.enteignen"))
      {
       String region = args[1];
       if (Main.Region.getString(region + ".kaufer") == null)
       {
        p.sendMessage(Config.prefix() + " " + "§cDie Region wurde von keinem Spieler gekauft!");
        return false;
       }
       // The stored entry must be a valid UUID string, or fromString throws
       // IllegalArgumentException.
       UUID kaufer = UUID.fromString(Main.Region.getString(region + ".kaufer"));
       // Ownership moves to the executor before the sale: Playerdata is updated for both players
       // and saved, owners and members are cleared, and the executor is recorded as buyer.
       Playerdata.addPlayerregion(p);
       Playerdata.removePlayerregion(Bukkit.getOfflinePlayer(kaufer));
       Main.savePlayerFile();
       Methods.clearowner(region, p.getLocation());
       Methods.clearmember(region);
       Main.Region.set(region + ".kaufer", p.getUniqueId().toString());
       Main.saveRegionFile();
       // The executor fills both player slots, since the executor is now the recorded buyer.
       MinoriaMarktAuto.sell(region, p, p);
       p.sendMessage(Config.prefix() + " " + "§7GS enteignet und zum Preis von §6" + MinoriaMarktAuto.getprize(region) + "§7 zum Kauf angeboten!");
       Log.log(p.getName() + ": expropriated " + kaufer + " and the region: " + region);
      }
      else
      {
       p.sendMessage(Config.prefix() + " " + Config.noperms());
      }

     }
     else
      if (args[0].equalsIgnoreCase("sell"))
      {
       // Unlike enteignen, permission is checked before the price, so an unpriced region still
       // gives the no-permission message to players lacking it.
       if (p.hasPermission("MinoriaMarkt.cmd.sell"))
       {
        if (MinoriaMarktAuto.getprize(args[1]) == 0)
        {
         p.sendMessage(Config.prefix() + " " + "§cDem Grundstück wurde kein Preis zugeordnet!");
         return false;
        }
        String region = args[1];
        if (Main.Region.getString(region + ".kaufer") == null)
        {
         p.sendMessage(Config.prefix() + " " + "§cDie Region wurde von keinem Spieler gekauft!");
         return false;
        }
        @SuppressWarnings("deprecation")
		OfflinePlayer p1 = Bukkit.getOfflinePlayer(UUID.fromString(Main.Region.getString(region+".kaufer")));
    
        // The recorded buyer, possibly offline, is passed first and the sender second; this branch
        // sends no confirmation of its own.
        MinoriaMarktAuto.sell(region, p1, p);
       }
       else
       {
        p.sendMessage(Config.prefix() + " " + Config.noperms());
       }
      }
      else
       if (args[0].equalsIgnoreCase("info"))
       {
        if (p.hasPermission("MinoriaMarkt.cmd.info"))
        {
         if (MinoriaMarktAuto.getprize(args[1]) == 0)
         {
          p.sendMessage(Config.prefix() + " " + "§cDem Grundstück wurde kein Preis zugeordnet!");
          return false;
         }
         String region = args[1];
         int preis = MinoriaMarktAuto.getprize(region);
         p.sendMessage(Config.prefix() + " " + "§eDas Grundstück ist §c§l" + preis + "$ §ewert!");
        }
        else
        {
         p.sendMessage(Config.prefix() + " " + Config.noperms());
        }
       }
       else
        if (args[0].equalsIgnoreCase("signs"))
        {
         if (p.hasPermission("MinoriaMarkt.cmd.signs"))
         {
          String region = args[1];
          p.sendMessage(Config.prefix() + " " + "§eFolgende Schilder sind zu dem GS zuzuordnen:");
          // An empty list prints only the header line.
          List<Location> liste = Sign.getSignlist(region);
          for (Location loc : liste)
          {
           p.sendMessage("§2| §7" + loc.getWorld().getName() + " " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
          }
         }
         else
         {
          p.sendMessage(Config.prefix() + " " + Config.noperms());
         }
        }
   }
   else
   {
    // Only argument counts other than two or three reach this; unknown subcommands with two or
    // three arguments end silently.
    p.sendMessage(Config.prefix() + " " + "§e/MMA setprice [GS] [PREIS], /MMA enteignen [GS], /MMA sell [GS], /MMA Info [GS], /MMA signs [GS]");
   }
  }
  return true;
 }

}
