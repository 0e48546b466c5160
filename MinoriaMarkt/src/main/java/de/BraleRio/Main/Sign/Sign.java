/*
 * Keeps, per region, the locations of its signs in Main.Regionsign and saves that file after every
 * change. Two separate method families do this: addregionsign, removesign and getSignlist store a
 * list of "world x y z" strings that getloc parses back. The methods ending in 1 store one Base64
 * string holding a Bukkit-serialized List<Location>, using serialize and deserialize. The two
 * families write different value types under the same region key, so a region should be read with
 * the family that wrote it.
 */
package de.BraleRio.Main.Sign;

import de.BraleRio.Main.Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class Sign {

	public static void addregionsign(String region, Location loc) {
		try {
			// For Bukkit configurations getStringList gives an empty list for a missing key, so a
			// first sign just starts the list; if reading or adding throws, the catch block stores
			// a fresh list holding only this sign.
			List<String> signlist = Main.Regionsign.getStringList(region);
			// Doubles print with a decimal part, so a sign at block 10, 64, -3 is stored as "world
			// 10.0 64.0 -3.0"; removesign rebuilds exactly this text to find it again.
			signlist.add(loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
			Main.Regionsign.set(region, signlist);
			Main.saveRegionsignFile();
		} catch (Exception k) {
			List<String> signlist = new ArrayList<String>();
			signlist.add(loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
			Main.Regionsign.set(region, signlist);
			Main.saveRegionsignFile();
		}
	}

	public static void removesign(String region, Location loc) {
		List<String> signlist = Main.Regionsign.getStringList(region);
		String coords = loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ();
		// Removes only the first entry whose text matches exactly; if no entry matches, the
		// unchanged list is still written and saved.
		signlist.remove(coords);
		Main.Regionsign.set(region, signlist);
		Main.saveRegionsignFile();
	}

	public static List<Location> getSignlist(String region) {
		List<String> signlist = Main.Regionsign.getStringList(region);
		List<Location> signloc = new ArrayList<Location>();
		for (String coords : signlist) {
			signloc.add(getloc(coords));
		}
		return signloc;
	}

	// Parses "world x y z" into a Location
	public static Location getloc(String coords) {
		// Index 0 is the world name and indexes 1 to 3 are the coordinates; fewer than four parts
		// or a non-numeric part throws, and a world that is not loaded gives a Location with a
		// null world.
		World world = Bukkit.getWorld(coords.split(" ")[0]);
		double x = Double.parseDouble(coords.split(" ")[1]);
		double y = Double.parseDouble(coords.split(" ")[2]);
		double z = Double.parseDouble(coords.split(" ")[3]);
		return new Location(world, x, y, z);
	}
	
	/**
	 * Writes the object to memory with Bukkit's object stream and Base64-encodes the bytes; on any
	 * exception it prints and broadcasts the error to the server and returns null.
	 */
	public static String serialize(Object myObject)
	{
	    String serializedObject = null;
	     
	    try {
	            //Write Object to ByteArrayOutputStream.
	            ByteArrayOutputStream bo = new ByteArrayOutputStream();
	            BukkitObjectOutputStream so = new BukkitObjectOutputStream(bo);
	            so.writeObject(myObject);
	            // Flushing pushes buffered data into bo before its bytes are read.
	            so.flush();
	             //Get Object as String.
	            serializedObject = Base64.getEncoder().encodeToString(bo.toByteArray());
	            
	    } catch (Exception e) {
	            System.out.println(e);
	            Bukkit.broadcastMessage(e.toString());
	    }
	 
	    return serializedObject;
	}
	 
	@SuppressWarnings("unchecked")
	public static Object deserialize(String serializedObject)
	{
	    // Starting with an empty list means that failed input returns an empty list rather than
	    // null: a missing key, whose getString is null, or undecodable text. Anything that does
	    // decode is cast unchecked.
	    List<Location> MyObject = new ArrayList<Location>();
	 
	    try { 
	            byte[] b = Base64.getDecoder().decode(serializedObject);
	            //Read Object from ByteArrayInputStream.
	            ByteArrayInputStream bi = new ByteArrayInputStream(b);
	            BukkitObjectInputStream si = new BukkitObjectInputStream(bi);
	            MyObject = (List<Location>) si.readObject();
	             
	    } catch (Exception e) {
	            System.out.println(e);
	    }
	    return MyObject;
	}
	
	public static void addregionsign1(String region, Location loc) {
		try {
			@SuppressWarnings("unchecked")
			List<Location> signlist = (List<Location>) deserialize(Main.Regionsign.getString(region));
			signlist.add(loc);
			String toconfig = serialize(signlist);

			Main.Regionsign.set(region, toconfig);
			Main.saveRegionsignFile();
			
		} catch (Exception k) {
			// Fallback when reading or adding fails: this sign alone replaces the stored value.
			// The exception, the location and the new text are broadcast, with a chat colour code
			// before the text.
			List<Location> signlist = new ArrayList<Location>();
			signlist.add(loc);
			String toconfig = serialize(signlist);
			Main.Regionsign.set(region, toconfig);
			Main.saveRegionsignFile();
			Bukkit.broadcastMessage(k.toString()+" "+loc.toString()+ " \u00a76"+toconfig);
		}
	}

	
	public static void removesign1(String region, Location loc) {

		@SuppressWarnings("unchecked")
		List<Location> signlist = (List<Location>) deserialize(Main.Regionsign.getString(region));
		// Removes the first element equal to loc by Location.equals, then writes the re-serialized
		// list back.
		signlist.remove(loc);

		String toconfig = serialize(signlist);
		Main.Regionsign.set(region, toconfig);
		Main.saveRegionsignFile();
	}
	
	/**
	 * Returns an empty list when the key is missing or cannot be decoded.
	 */
	public static List<Location> getSignlist1(String region) {
		@SuppressWarnings("unchecked")
		List<Location> signlist = (List<Location>) deserialize(Main.Regionsign.getString(region));

		return signlist;
	}
	
}
