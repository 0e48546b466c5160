/*
 * Checks the rules in the Methods helpers: region limits per slot permission, tax and admin-shop
 * handling when money is paid out, and how rent periods turn into milliseconds.
 */
package de.BraleRio.Methods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.BraleRio.Main.Main;
import de.BraleRio.Main.rent.RentMethods;
import de.BraleRio.Testserver;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RegelnTest extends Testserver {

	/**
	 * Joins the player, grants MinoriaMarkt.Region.Slot.<rang>, sets the stored region count, then
	 * returns the answer of checkPlayerregion for that count.
	 */
	private static boolean darfMitRegionen(String spieler, String rang, int anzahl) {
		spiele("join " + spieler, "perm " + spieler + " MinoriaMarkt.Region.Slot." + rang);
		Player p = Bukkit.getPlayer(spieler);
		Main.Player.set(p.getUniqueId() + ".Anzahl GS", anzahl);
		return Playerdata.checkPlayerregion(p);
	}

	@Test
	void regionlimitJeRang() {
		// The count must stay below 3 for keiner, 4 for erweiterung1, 5 for erweiterung2 and 100
		// for Stadthalter, while Admin still passes at 1000.
		assertTrue(darfMitRegionen("Lim0", "keiner", 2));
		assertFalse(darfMitRegionen("Lim1", "keiner", 3));
		assertTrue(darfMitRegionen("Lim2", "erweiterung1", 3));
		assertFalse(darfMitRegionen("Lim3", "erweiterung1", 4));
		assertTrue(darfMitRegionen("Lim4", "erweiterung2", 4));
		assertFalse(darfMitRegionen("Lim5", "erweiterung2", 5));
		assertTrue(darfMitRegionen("Lim6", "Stadthalter", 99));
		assertFalse(darfMitRegionen("Lim7", "Stadthalter", 100));
		assertTrue(darfMitRegionen("Lim8", "Admin", 1000));
	}

	@Test
	void steuernUndAdminshop() {
		try {
			Main.instance.getConfig().set("Steuern in % beim Verkauf/Vermieten oder bei einer Auktion", 10);
			Main.instance.getConfig().set("Spieler dem die Steuern ueberwiesen werden sollen(none = disable)", "Fiskus");
			Main.instance.getConfig().set("Adminshop(Diesem wird kein Geld uberwiesen beim verkauf eines Servergrundstucks)", "Amt");
			// 10 % of 200 goes to Fiskus, so Steuerzahler gets 180.
			Geld.addGeld(Bukkit.getOfflinePlayer("Steuerzahler"), 200);
			assertEquals(180, geld("Steuerzahler"));
			assertEquals(20, geld("Fiskus"));
			// The admin shop Amt receives nothing, and no tax is taken either, so Fiskus stays at
			// 20.
			Geld.addGeld(Bukkit.getOfflinePlayer("Amt"), 200);
			assertEquals(0, geld("Amt"));
			assertEquals(20, geld("Fiskus"));
		} finally {
			Main.instance.reloadConfig();
		}
		// After reloadConfig the default config takes no tax, so the full 200 arrives.
		Geld.addGeld(Bukkit.getOfflinePlayer("Steuerfrei"), 200);
		assertEquals(200, geld("Steuerfrei"));
	}

	@Test
	void mietdauerZeitraeume() {
		// The period is added to the second argument. 2 Monate is 5 184 000 000 ms, which is 60
		// days of 86 400 000 ms, so a month counts as 30 days. An unknown unit such as Jahre
		// returns the base 5 unchanged.
		assertEquals(60000L, RentMethods.longplus("1 Minute", 0));
		assertEquals(7200000L, RentMethods.longplus("2 Stunden", 0));
		assertEquals(259200000L, RentMethods.longplus("3 Tage", 0));
		assertEquals(604800000L, RentMethods.longplus("1 Woche", 0));
		assertEquals(5184000000L, RentMethods.longplus("2 Monate", 0));
		assertEquals(5L, RentMethods.longplus("2 Jahre", 5));
	}
}
