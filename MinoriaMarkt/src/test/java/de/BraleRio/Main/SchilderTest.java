/*
 * Exercises the sign flows in the world. [Sell], [Rent] and [Auction] signs are written by
 * players, then used for buying, renting and bidding by clicking. The tests also cover expiry
 * through the minute task, breaking signs, and the rejection of bad input, missing money, own
 * regions and the region limit. Each test checks chat replies, block text, region owners and
 * members, balances, and the Region, Player and Regionsign data kept by Main.
 */
package de.BraleRio.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.BraleRio.Testserver;

import java.util.List;

import org.junit.jupiter.api.Test;

class SchilderTest extends Testserver {

	@Test
	void verkaufsschildGekauftUndAbgebaut() throws Exception {
		spiele("join Sven", "join Kai", "perm Sven MinoriaMarkt.Sell.create", "eco give Kai 500",
				"rg define sv1 100 60 100 109 70 109", "rg addowner sv1 Sven",
				"Sven sign 99 65 99 [Sell]|sv1|200|", "Sven sign 99 65 98 [Sell]|sv1|200|");
		// The last line shows the size of the box 100..109, 60..70, 100..109, counted inclusively
		// as 10 x 11 x 10.
		assertEquals("OAK_SIGN | §4Zu Verkaufen | §1sv1 | §2200§1§l§ | §510 x 11 x 10\n", spiele("block 99 65 99"));

		// The purchase is made through the first sign, yet the second sign at 99 65 98 is checked,
		// and it also reads Verkauft.
		String kauf = spiele("Kai click 99 65 99", "rg info sv1", "block 99 65 98");
		assertTrue(kauf.contains("§eDu hast die Region §c§lsv1 §egekauft. Kosten: §c§l200"));
		assertTrue(kauf.contains("Kai teleported to world 104.0 65.0 104.0"));
		assertTrue(kauf.contains("sv1 owners: [Kai] members: []\nOAK_SIGN | §aVerkauft | §1sv1 | §5Kai"));
		// Kai pays 200 of his 500, and Sven receives the full 200 because the default config takes
		// no tax.
		assertEquals(300, geld("Kai"));
		assertEquals(200, geld("Sven"));
		assertEquals("verkauft", Main.Region.getString("sv1.status"));
		assertEquals(1, Main.Player.getInt(uuid("Kai") + ".Anzahl GS"));
		// The purchase is logged through Log.log with a day.month.year hour:minute prefix.
		assertTrue(datei("log.txt").matches("(?s).*\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d Kai has bought the region: sv1\n.*"));

		// Only the buyer may break the sign. Afterwards only the second sign stays linked to sv1
		// in Regionsign.
		assertTrue(spiele("Sven break 99 65 99", "block 99 65 99").contains("Das ist nicht deine Region!\nOAK_SIGN"));
		assertTrue(spiele("Kai break 99 65 99", "block 99 65 99").endsWith("Verkaufsschild entfernt\nAIR\n"));
		assertEquals(List.of("world 99.0 65.0 98.0"), Main.Regionsign.getStringList("sv1"));
	}

	@Test
	void mietschildGemietetAbgelaufenUndAbgebrochen() {
		spiele("join Rita", "join Max", "perm Rita Minoriamarkt.Rent.Create", "perm Rita Minoriamarkt.cmd.unrent",
				"perm Rita Minoriamarkt.cmd.unrent.admin", "eco give Max 100",
				"rg define mi1 120 60 120 129 70 129", "rg addowner mi1 Rita", "Rita sign 119 65 119 [Rent]|mi1|30|1 Minute");
		// Renting makes Max a member, not an owner, and 30 moves from him to Rita.
		String miete = spiele("Max click 119 65 119", "rg info mi1", "block 119 65 119");
		assertTrue(miete.contains("§egemietet. Kosten: §c§l30"));
		assertTrue(miete.contains("mi1 owners: [Rita] members: [Max]\nOAK_SIGN | §aVermietet | §1mi1 | §5Max | §2"));
		assertEquals(70, geld("Max"));
		assertEquals(30, geld("Rita"));

		// An end time 1 ms in the past, followed by running the due scheduler tasks, lets the
		// minute task end the rent at once.
		Main.Region.set("mi1.time", System.currentTimeMillis() - 1);
		scheduler();
		// Expiry removes Max as member and resets the sign to Zu Vermieten with price 30 and the
		// period.
		assertEquals("mi1 owners: [Rita] members: []\nOAK_SIGN | §4Zu Vermieten | §1mi1 | §230§1§l§ | §51 Minute\n",
				spiele("rg info mi1", "block 119 65 119"));
		assertFalse(Main.Region.getStringList("rented.Regions").contains("mi1"));

		// Vorzeitig beenden, waehrend der Mieter offline ist
		spiele("Max click 119 65 119", "quit Max");
		assertTrue(spiele("Rita /mm unrent mi1", "rg info mi1").contains("mi1 owners: [Rita] members: []"));
		assertEquals("torent", Main.Region.getString("mi1.status"));
		// The rented count is kept under its own key, apart from the "Anzahl GS" count used for
		// bought regions.
		assertEquals(0, Main.Player.getInt(uuid("Max") + ".Anzahl rented GS"));
	}

	@Test
	void mieteMitUnlesbaremZeitraumZahltNurEinmal() {
		spiele("join Jan", "join Jo", "perm Jan Minoriamarkt.Rent.Create", "eco give Jo 100",
				"rg define mz1 340 60 340 349 70 349", "rg addowner mz1 Jan", "Jan sign 339 65 339 [Rent]|mz1|30|1 Woche");
		// ein Zeitraum aus aelteren Daten, dessen Enddatum sich nicht berechnen laesst
		Main.Region.set("mz1.zeitraum", "eine Woche");
		spiele("Jo click 339 65 339");
		// Jo is charged once: 100 - 30 = 70, and Jan receives 30.
		assertEquals(70, geld("Jo"));
		assertEquals(30, geld("Jan"));
	}

	@Test
	void vermietetesSchildMitEigenerFarbeBleibtStehen() {
		try {
			// The custom colour is set in memory only, and reloadConfig in finally drops it for
			// later tests.
			Main.instance.getConfig().set("Schild.zweite Zeile(Farbe) bei vermietet", "&3");
			spiele("join Vera", "join Vito", "perm Vera Minoriamarkt.Rent.Create", "eco give Vito 100",
					"rg define vf1 360 60 360 369 70 369", "rg addowner vf1 Vera", "Vera sign 359 65 359 [Rent]|vf1|30|1 Woche", "Vito click 359 65 359");
			// Even with §3 in front of the region name, the sign is treated as a rented sign:
			// Vito's break is refused and the text stays.
			assertTrue(spiele("Vito break 359 65 359", "block 359 65 359").contains("Dazu hast du keine Rechte!\nOAK_SIGN | §aVermietet | §3vf1 | §5Vito"));
		} finally {
			Main.instance.reloadConfig();
		}
	}

	@Test
	void auktionMitZweiGebotenUndEnde() {
		spiele("join Anna", "join Ben", "join Cem", "perm Anna MinoriaMarkt.Auction.create", "eco give Ben 100", "eco give Cem 100",
				"rg define au1 140 60 140 149 70 149", "rg addowner au1 Anna", "Anna sign 139 65 139 [Auction]|au1|10|1 Minute");
		// Ben's bid costs 10, and a second click by him is refused.
		assertTrue(spiele("Ben click 139 65 139").contains("§emit. Kosten: §c§l10"));
		assertTrue(spiele("Ben click 139 65 139").contains("Du hast bereits mitgeboten!"));
		// Cem's bid costs 20, which is 10 above Ben's.
		assertTrue(spiele("Cem click 139 65 139").contains("§emit. Kosten: §c§l20"));
		assertTrue(spiele("block 139 65 139").contains("| §520§1§l§:§510:Cem |"));
		// Anna cannot remove the auction sign while bids exist.
		assertTrue(spiele("Anna break 139 65 139", "block 139 65 139").contains("OAK_SIGN"));

		Main.Region.set("au1.time", System.currentTimeMillis() - 1);
		scheduler();
		// When the auction ends, Cem as highest bidder owns au1 and pays 20 (100 - 20 = 80). Ben
		// ends at 100, and Anna receives 20.
		assertTrue(spiele("rg info au1", "block 139 65 139").contains("au1 owners: [Cem] members: []\nOAK_SIGN | §aVersteigert | §1au1 | §5Cem"));
		assertEquals(80, geld("Cem"));
		assertEquals(100, geld("Ben"));
		assertEquals(20, geld("Anna"));
	}

	@Test
	void schilderMitFalscherEingabeWerdenAbgelehnt() {
		spiele("join Eva", "join Udo", "perm Eva MinoriaMarkt.Sell.create", "perm Eva Minoriamarkt.Rent.Create",
				"perm Eva MinoriaMarkt.Auction.create", "perm Udo MinoriaMarkt.Sell.create",
				"rg define ev1 160 60 160 169 70 169", "rg addowner ev1 Eva");
		// Each rejected sign becomes AIR with a message: an unknown region, no price, a rent
		// without a period, or an auction period in years.
		assertTrue(spiele("Eva sign 159 65 159 [Sell]|gibtsnicht|10|", "block 159 65 159").endsWith("Die Region gibt es nicht!\nAIR\n"));
		assertTrue(spiele("Eva sign 159 65 159 [Sell]|ev1||", "block 159 65 159").endsWith("oder einen Preis an!\nAIR\n"));
		assertTrue(spiele("Eva sign 159 65 159 [Rent]|ev1|10|", "block 159 65 159").endsWith("Zeitspanne(Minuten/Stunden/Wochen) an!\nAIR\n"));
		assertTrue(spiele("Eva sign 159 65 159 [Auction]|ev1|10|2 Jahre", "block 159 65 159").endsWith("Monat(e)) an!\nAIR\n"));
		// Udo lacks Rent.Create, so the sign stays but its four lines are blank. He may create
		// Sell signs but does not own ev1, and no sign sets a status.
		assertTrue(spiele("Udo sign 159 65 159 [Rent]|ev1|10|1 Tag", "block 159 65 159").endsWith("Dazu hast du keine Rechte!\nOAK_SIGN |  |  |  | \n"));
		assertTrue(spiele("Udo sign 159 65 158 [Sell]|ev1|10|").contains("Das ist nicht deine Region!"));
		assertEquals(null, Main.Region.getString("ev1.status"));
	}

	@Test
	void klicksOhneGeldAufEigeneRegionUndUeberLimitWerdenAbgelehnt() {
		spiele("join Olli", "join Pia", "join Rolf", "perm Olli MinoriaMarkt.Sell.create", "eco give Pia 50", "eco give Rolf 500",
				"rg define ol1 180 60 180 189 70 189", "rg addowner ol1 Olli", "Olli sign 179 65 179 [Sell]|ol1|100|");
		// Rolf gets three one-column regions, rolf0 to rolf2. This puts him at the limit that
		// RegelnTest shows for players without a slot permission.
		for (int i = 0; i < 3; i++) {
			spiele("rg define rolf" + i + " " + (190 + i) + " 60 190 " + (190 + i) + " 70 190", "rg addowner rolf" + i + " Rolf");
		}
		assertTrue(spiele("Pia click 179 65 179").contains("Du hast nicht genug Geld"));
		assertTrue(spiele("Olli click 179 65 179").contains("Das ist bereits deine Region!"));
		assertTrue(spiele("Rolf click 179 65 179").contains("Du hast dein Regionen limit erreicht!"));
		assertTrue(spiele("rg info ol1").contains("owners: [Olli]"));
		// Every refused click leaves the balances unchanged.
		assertEquals(50, geld("Pia"));
		assertEquals(500, geld("Rolf"));
	}
}
