/*
 * Turns the plugin's YAML configuration into typed values for the rest of the plugin. Every
 * accessor is a static one-liner that fetches Main.instance's configuration on each call and reads
 * one fixed path from it. Most string accessors swap every ampersand for the section sign so that
 * chat and sign text carry color codes. The remaining paths are returned raw or read as boolean,
 * int or string list. Nothing is cached, so a reloaded configuration is seen by the very next
 * call.
 */
package de.BraleRio.Main;

import java.util.List;

/**
 * Holds no state of its own. Main.instance must be non-null before any method here runs, since
 * each one dereferences it immediately.
 */
public class Config {
	/**
	 * replaceAll treats "&" as a regex, but it matches only the literal character, so "&a[Markt]"
	 * becomes "§a[Markt]". An ampersand used as ordinary text, as in "A & B", is converted too. If
	 * the path yields null, replaceAll throws NullPointerException, so every colored key needs a
	 * value.
	 */
	public static String prefix() {
		return Main.instance.getConfig().getString("prefix").replaceAll("&", "§");
	}

	public static String nomoney() {
		// The dot is the path separator, so this reads the key "Geld fehlt" inside the messages
		// section; spaces in the key are kept as written.
		return Main.instance.getConfig().getString("messages.Geld fehlt").replaceAll("&", "§");
	}

	public static String noperms() {
		return Main.instance.getConfig().getString("messages.keine Rechte").replaceAll("&", "§");
	}

	public static String makesellschild() {
		return Main.instance.getConfig().getString("messages.Sell Schild erstellt").replaceAll("&", "§");
	}

	public static String makerentschild() {
		return Main.instance.getConfig().getString("messages.Rent Schild erstellt").replaceAll("&", "§");
	}

	public static String sellschildentfernen() {
		return Main.instance.getConfig().getString("messages.Sell Schild entfernt").replaceAll("&", "§");
	}

	public static String rentschildentfernt() {
		return Main.instance.getConfig().getString("messages.Rent Schild entfernt").replaceAll("&", "§");
	}

	public static String Regionbuy() {
		return Main.instance.getConfig().getString("messages.Region gekauft").replaceAll("&", "§");
	}

	public static String Regionrent() {
		return Main.instance.getConfig().getString("messages.Region gemietet").replaceAll("&", "§");
	}

	public static String notownregion() {
		return Main.instance.getConfig().getString("messages.Region ist nicht deine").replaceAll("&", "§");
	}

	public static String ownregion() {
		return Main.instance.getConfig().getString("messages.Region ist bereits deine").replaceAll("&", "§");
	}

	public static String msgregionlimit() {
		return Main.instance.getConfig().getString("messages.Region limit erreicht").replaceAll("&", "§");
	}

	public static String getDolla() {
		return Main.instance.getConfig().getString("messages.Geld zeichen").replaceAll("&", "§");
	}

	public static String rentcancel() {
		return Main.instance.getConfig().getString("messages.Rent abbruch").replaceAll("&", "§");
	}

	public static String noregion() {
		return Main.instance.getConfig().getString("messages.Region gibt es nicht").replaceAll("&", "§");
	}

	/**
	 * The slash is not a separator, so the whole text after "Teleport." is one key name. A missing
	 * boolean with no default reads as false.
	 */
	public static boolean teleport() {
		return Main.instance.getConfig().getBoolean("Teleport.zu der Region nach Kauf/Mieten");
	}

	/**
	 * Sign text comes in groups of four accessors, Z1 to Z4, one per sign line. Six groups follow,
	 * each pairing the same four key prefixes under Schild with a different word after "bei".
	 */
	public static String SellschildZ1() {
		return Main.instance.getConfig().getString("Schild.erste Zeile bei verkaufen").replaceAll("&", "§");
	}

	public static String SellschildZ2() {
		return Main.instance.getConfig().getString("Schild.zweite Zeile(Farbe) bei verkaufen").replaceAll("&", "§");
	}

	public static String SellschildZ3() {
		return Main.instance.getConfig().getString("Schild.dritte Zeile(Farbe) bei verkaufen").replaceAll("&", "§");
	}

	public static String SellschildZ4() {
		return Main.instance.getConfig().getString("Schild.letzte Zeile(Farbe) bei verkaufen").replaceAll("&", "§");
	}

	public static String verkauftschildZ1() {
		return Main.instance.getConfig().getString("Schild.erste Zeile bei verkauft").replaceAll("&", "§");
	}

	public static String verkauftschildZ2() {
		return Main.instance.getConfig().getString("Schild.zweite Zeile(Farbe) bei verkauft").replaceAll("&", "§");
	}

	public static String verkauftschildZ3() {
		return Main.instance.getConfig().getString("Schild.dritte Zeile(Farbe) bei verkauft").replaceAll("&", "§");
	}

	public static String verkauftschildZ4() {
		return Main.instance.getConfig().getString("Schild.letzte Zeile(Farbe) bei verkauft").replaceAll("&", "§");
	}

	public static String RentschildZ1() {
		return Main.instance.getConfig().getString("Schild.erste Zeile bei vermieten").replaceAll("&", "§");
	}

	public static String RentschildZ2() {
		return Main.instance.getConfig().getString("Schild.zweite Zeile(Farbe) bei vermieten").replaceAll("&", "§");
	}

	public static String RentschildZ3() {
		return Main.instance.getConfig().getString("Schild.dritte Zeile(Farbe) bei vermieten").replaceAll("&", "§");
	}

	public static String RentschildZ4() {
		return Main.instance.getConfig().getString("Schild.letzte Zeile(Farbe) bei vermieten").replaceAll("&", "§");
	}

	public static String vermietetschildZ1() {
		return Main.instance.getConfig().getString("Schild.erste Zeile bei vermietet").replaceAll("&", "§");
	}

	public static String vermietetschildZ2() {
		return Main.instance.getConfig().getString("Schild.zweite Zeile(Farbe) bei vermietet").replaceAll("&", "§");
	}

	public static String vermietetschildZ3() {
		return Main.instance.getConfig().getString("Schild.dritte Zeile(Farbe) bei vermietet").replaceAll("&", "§");
	}

	public static String vermietetschildZ4() {
		return Main.instance.getConfig().getString("Schild.letzte Zeile(Farbe) bei vermietet").replaceAll("&", "§");
	}
	
	public static String auctionschildZ1() {
		return Main.instance.getConfig().getString("Schild.erste Zeile bei versteigern").replaceAll("&", "§");
	}

	public static String auctionschildZ2() {
		return Main.instance.getConfig().getString("Schild.zweite Zeile(Farbe) bei versteigern").replaceAll("&", "§");
	}

	public static String auctionschildZ3() {
		return Main.instance.getConfig().getString("Schild.dritte Zeile(Farbe) bei versteigern").replaceAll("&", "§");
	}

	public static String auctionschildZ4() {
		return Main.instance.getConfig().getString("Schild.letzte Zeile(Farbe) bei versteigern").replaceAll("&", "§");
	}

	public static String versteigertschildZ1() {
		return Main.instance.getConfig().getString("Schild.erste Zeile bei versteigert").replaceAll("&", "§");
	}

	public static String versteigertschildZ2() {
		return Main.instance.getConfig().getString("Schild.zweite Zeile(Farbe) bei versteigert").replaceAll("&", "§");
	}

	public static String versteigertschildZ3() {
		return Main.instance.getConfig().getString("Schild.dritte Zeile(Farbe) bei versteigert").replaceAll("&", "§");
	}

	public static String versteigertschildZ4() {
		return Main.instance.getConfig().getString("Schild.letzte Zeile(Farbe) bei versteigert").replaceAll("&", "§");
	}
	
	/**
	 * The caller's target is appended to the path, so target "verkaufen" reads
	 * "Schild.eingabe.erste Zeile bei verkaufen". Unlike the accessors above, no color conversion
	 * is applied, and a missing key with no default comes back as null.
	 */
	public static String schildeingabe(String target) {
		return Main.instance.getConfig().getString("Schild.eingabe.erste Zeile bei " + target);
	}
	
	public static String makeauctionschild() {
		return Main.instance.getConfig().getString("messages.Auction Schild erstellt").replaceAll("&", "§");
	}
	
	public static String bereitsmitgeboten() {
		return Main.instance.getConfig().getString("messages.Bereits mitgeboten").replaceAll("&", "§");
	}	
	
	/**
	 * Read as an int from a top-level key, since the path contains no dot. With no value or
	 * default, the result is 0.
	 */
	public static int Steuern() {
		return Main.instance.getConfig().getInt("Steuern in % beim Verkauf/Vermieten oder bei einer Auktion");
	}
	
	/**
	 * Returned exactly as stored, without color conversion, so callers comparing it against other
	 * text see the raw value.
	 */
	public static String Spielersteuern() {
		return Main.instance.getConfig().getString("Spieler dem die Steuern ueberwiesen werden sollen(none = disable)");
	}
	
	public static String Adminshopspieler() {
		return Main.instance.getConfig().getString("Adminshop(Diesem wird kein Geld uberwiesen beim verkauf eines Servergrundstucks)");
	}
	
	/**
	 * Like teleport, a missing key with no default reads as false rather than failing.
	 */
	public static boolean DebugUUID() {
		return Main.instance.getConfig().getBoolean("Debug bei UUID-Anzeige");
	}
	
	/**
	 * getStringList gives an empty list, not null, when the path is absent, so callers can iterate
	 * the result directly.
	 */
	public static List<String> getImportWorlds() {
		return Main.instance.getConfig().getStringList("Import.Region.Worlds");
	}
	
    public static boolean Metricsenabled() {
    	return Main.instance.getConfig().getBoolean("Metrics.enabled");
    }
}
