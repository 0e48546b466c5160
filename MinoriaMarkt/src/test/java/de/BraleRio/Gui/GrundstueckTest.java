/*
 * Tests the region info inventory. Opened by region name, it shows owner heads from slot 0 and
 * member heads from slot 9 and cancels clicks. The short form /gs i picks the region at the
 * player's position.
 */
package de.BraleRio.Gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.BraleRio.Testserver;

import org.junit.jupiter.api.Test;

class GrundstueckTest extends Testserver {

	@Test
	void infoInventarMitKoepfenUndGesperrtemKlick() {
		spiele("join Gabi", "join Gerd", "perm Gabi minoriamarkt.cmd.gs", "rg define gs1 300 60 300 309 70 309",
				"rg define gs2 300 60 300 305 70 305", "rg setpriority gs2 5", "rg addowner gs2 Gabi", "rg addmember gs2 Gerd");
		// gefuellt, sobald der Befehl zurueckkehrt
		String inv = spiele("Gabi /gs info gs2", "Gabi inv", "Gabi invclick 0");
		assertEquals("Inventory §c§lGS-Info: §e§lgs2\n  0: PLAYER_HEAD of Gabi §cGS-Owner: §eGabi\n  9: PLAYER_HEAD of Gerd §cGS-Member: §eGerd\nclick cancelled\n", inv);

		// At 302 65 302 Gerd stands in both gs1 and gs2, and gs2 is chosen because of its priority
		// 5; at 308 65 308 only gs1 covers him.
		assertTrue(spiele("Gerd goto 302 65 302", "Gerd /gs i", "Gerd inv").contains("Inventory §c§lGS-Info: §e§lgs2\n"));
		assertTrue(spiele("Gerd goto 308 65 308", "Gerd /gs i", "Gerd inv").contains("Inventory §c§lGS-Info: §e§lgs1\n"));
		assertTrue(spiele("Gerd goto 0 65 0", "Gerd /gs i").contains("Du befindest dich in keiner definierten Region!"));
		assertTrue(spiele("Gerd /gs info gs1").contains("Dazu hast du keine Rechte!"));
	}
}
