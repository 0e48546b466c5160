/*
 * Handles rent timing and ends rents in the "rented.Regions" list kept in Main.Region. Timestamps
 * are read from and written as "dd.MM.yyyy HH:mm" text, and longplus adds a German duration such
 * as "2 Tage" to a millisecond time. update compares the current time with each listed region's
 * "<region>.time". For every region whose time has passed, it clears the tenant and time, sets the
 * status to "torent", removes the player data, takes the region off the list, clears its members
 * and refreshes its sign. rentabbrechen runs the same steps at once, without checking the time.
 */
package de.BraleRio.Main.rent;

import de.BraleRio.Main.Main;
import de.BraleRio.Methods.Log;
import de.BraleRio.Methods.Methods;
import de.BraleRio.Methods.Playerdata;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;

public class RentMethods {

	// Datum und Zeit in Milis
	private static long timeInMilis(String date, String time) {
		// Parses day.month.year and 24-hour time in the default time zone; seconds are not part of
		// the pattern.
		DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		Date datum = null;
		try {
			datum = formatter.parse(date + " " + time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return datum.getTime();

	}
	
	//Datum von Timestamp
	
		public static String datumin(long datum) {

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(datum);
			// Uses the same pattern as timeInMilis, so a round trip keeps the value down to the
			// minute.
			DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
			return df.format(cal.getTime());
		}

	
	
	// Dauer + Timestamp
	public static long longplus(String dauer, long time) {
		// Expects "<count> <unit>" with a German unit in singular or plural, matched
		// case-insensitively; a month counts as 30 days. Example: "2 Tage" adds 2 * 86400000 =
		// 172800000 ms. An unknown unit returns time unchanged, and a missing count or a
		// non-integer count throws.
		String [] array = dauer.split(" ");
		int of = Integer.parseInt(array[0]);
		String format = array[1];

		if (format.equalsIgnoreCase("Stunde") || format.equalsIgnoreCase("Stunden")) {
			return time + (3600000L * of);
		} else if (format.equalsIgnoreCase("Tag") || format.equalsIgnoreCase("Tage")) {
			return time + (86400000L * of);
		} else if (format.equalsIgnoreCase("Woche") || format.equalsIgnoreCase("Wochen")) {
			return time + (604800000L * of);
		} else if (format.equalsIgnoreCase("Monat") || format.equalsIgnoreCase("Monate")) {
			return time + (2592000000L * of);
		} else if (format.equalsIgnoreCase("Minute") || format.equalsIgnoreCase("Minuten")) {
			return time + (60000L * of);
		} else {
			return time;
		}
	}

	// Wann läuft die miete ab

	public static String biswann(String region) {
		return Main.Region.getString(region + ".zeitraum");

	}

	// Abgelaufene Mieten beenden

	public static void update() {
		
		List<String> list = Main.Region.getStringList("rented.Regions");
		long zeit = System.currentTimeMillis();
		for (String gs : list) {
			
			// getLong yields 0 for a missing key, so a listed region with no time counts as
			// expired on the first pass.
			long bis = Main.Region.getLong(gs + ".time");
			
			if (zeit >= bis) {
				String altermieter = Main.Region.getString(gs + ".mieter");
				// Setting a path to null removes it from the configuration.
				Main.Region.set(gs + ".mieter", null);
				Main.Region.set(gs + ".status", "torent");

				Main.Region.set(gs + ".time", null);

				
				// Player-data removal is wrapped so that an exception there is only printed and
				// the rest of this region's cleanup still runs.
				try{
					Playerdata.removerentregion(Bukkit.getOfflinePlayer(altermieter));
					Playerdata.removePlayerregion(Bukkit.getOfflinePlayer(altermieter));
				}
				catch(Exception f){
					System.out.println(f.toString());
				}
				removerentregion(gs);
				Methods.clearmember(gs);
				Methods.updatesign(gs);
				Main.saveRegionFile();
				
				System.out.println("[MinoriaMarkt] Unrent: "+gs);
				
				Log.log("Unrent: "+gs);
				
			}
			

		}
	}

	/**
	 * Appends without a duplicate check, so adding a region twice lists it twice.
	 */
	public static void addrentregion(String region) {
		try {
			List <String> regions = Main.Region.getStringList("rented.Regions");
			regions.add(region);
			Main.Region.set("rented.Regions", regions);
			Main.saveRegionFile();
		} catch (Exception f) {
			List <String> regions = new ArrayList<String>();
			regions.add(region);
			Main.Region.set("rented.Regions", regions);
			Main.saveRegionFile();
		}
	}

	public static void removerentregion(String region) {
		try {
			List <String> regions = Main.Region.getStringList("rented.Regions");
			// Removes only the first occurrence; any exception is ignored and nothing is saved
			// then.
			regions.remove(region);
			Main.Region.set("rented.Regions", regions);
			Main.saveRegionFile();

		} catch (Exception f) {

		}
	}
	
	public static void rentabbrechen(String gs) {
		String altermieter = Main.Region.getString(gs + ".mieter");
		Main.Region.set(gs + ".mieter", null);
		Main.Region.set(gs + ".status", "torent");

		Main.Region.set(gs + ".time", null);
		
		// Unlike in update, these calls are not wrapped, so an exception here skips the later
		// steps. The region file is saved here, before the player-region removal, and
		// removerentregion saves it again.
		Playerdata.removerentregion(Bukkit.getOfflinePlayer(altermieter));
		Main.saveRegionFile();
		Playerdata.removePlayerregion(Bukkit.getOfflinePlayer(altermieter));
		removerentregion(gs);
		
		Methods.clearmember(gs);
		Methods.updatesign(gs);

	}
	
}
