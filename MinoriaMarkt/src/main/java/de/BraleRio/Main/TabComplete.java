/*
 * Suggests first-argument completions by matching the typed prefix against fixed subcommand names,
 * adding each only when the sender holds its permission, though unrent needs none. Prefixes are
 * tested in order so that rel and rem win over re, and re over r. Any other first argument gets
 * the whole permitted list. That includes an empty one or an upper-case letter, since startsWith
 * is case-sensitive. Any other argument count gets an empty list.
 */
package de.BraleRio.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabComplete implements TabCompleter
{
 /**
  * The Main instance is not kept, and no state carries between calls.
  */
 public TabComplete(Main main)
 {
 }

 public List<String> onTabComplete(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args)
 {
  List<String> mm = new ArrayList<>();
  if (args.length == 1)
  {
   // Example: "u" returns [unrent] with no permission check.
   if (args[0].startsWith("u"))
   {
    mm.add("unrent");
    return mm;
   }
   else
    if (args[0].startsWith("i"))
    {
     // Without its permission, this branch and the s, g and t branches fall through to the final
     // return and give an empty list, not the full one.
     if (sender.hasPermission("MinoriaMarkt.cmd.import"))
     {
      mm.add("import");
      return mm;
     }
    }
    else
     if (args[0].startsWith("s"))
     {
      if (sender.hasPermission("MinoriaMarkt.cmd.settp"))
      {
       mm.add("settp");
       return mm;
      }
     }
     else
      if (args[0].startsWith("g"))
      {
       if (sender.hasPermission("MinoriaMarkt.cmd.grosse"))
       {
        mm.add("grosse");
        return mm;
       }
      }
      else
       if (args[0].startsWith("t"))
       {
        if (sender.hasPermission("MinoriaMarkt.cmd.tp"))
        {
         mm.add("tp");
         return mm;
        }
       }
       else
        if (args[0].startsWith("rel"))
        {
         if (sender.hasPermission("MinoriaMarkt.cmd.reload"))
         {
          mm.add("reload");
         }
         return mm;
        }
        else
         if (args[0].startsWith("rem"))
         {
          if (sender.hasPermission("MinoriaMarkt.cmd.removeowner"))
          {
           mm.add("removeowner");
          }
          return mm;
         }
         else
          if (args[0].startsWith("re"))
          {
           if (sender.hasPermission("MinoriaMarkt.cmd.reload"))
           {
            mm.add("reload");
           }
           if (sender.hasPermission("MinoriaMarkt.cmd.removeowner"))
           {
            mm.add("removeowner");
           }
           return mm;
          }
          else
           if (args[0].startsWith("r"))
           {
            if (sender.hasPermission("MinoriaMarkt.cmd.reload"))
            {
             mm.add("reload");
            }
            if (sender.hasPermission("MinoriaMarkt.cmd.removeowner"))
            {
             mm.add("removeowner");
            }
            return mm;
           }
           else
           {
            mm.add("unrent");
            if (sender.hasPermission("MinoriaMarkt.cmd.reload"))
            {
             mm.add("reload");
            }
            if (sender.hasPermission("MinoriaMarkt.cmd.import"))
            {
             mm.add("import");
            }
            if (sender.hasPermission("MinoriaMarkt.cmd.settp"))
            {
             mm.add("settp");
            }
            if (sender.hasPermission("MinoriaMarkt.cmd.removeowner"))
            {
             mm.add("removeowner");
            }
            if (sender.hasPermission("MinoriaMarkt.cmd.grosse"))
            {
             mm.add("grosse");
            }
            if (sender.hasPermission("MinoriaMarkt.cmd.tp"))
            {
             mm.add("tp");
            }
            return mm;
           }
  }
  // Reached for zero or several arguments, or when an i, s, g or t branch lacked permission.
  return mm;
 }
}
