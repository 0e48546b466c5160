/*
 * Takes one region through the /mma admin commands. It checks the price info before and after
 * setprice, a resale at that price, expropriation with a new offer, and the list of signs linked
 * to the region.
 */
package de.BraleRio.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.BraleRio.Testserver;

import org.junit.jupiter.api.Test;

class MinoriaMarktAutoTest extends Testserver {

	@Test
	void preisInfoVerkaufEnteignungUndSchilder() {
		spiele("join Ada", "join Bert", "join Cora", "op Ada", "eco give Bert 100", "eco give Cora 1000",
				"rg define ma1 280 60 280 289 70 289", "rg addowner ma1 Ada", "Ada sign 279 65 279 [Sell]|ma1|100|", "Bert click 279 65 279");
		assertTrue(spiele("Ada /mma info ma1").contains("Dem Grundstück wurde kein Preis zugeordnet!"));
		assertTrue(spiele("Ada /mma setprice ma1 300").contains("Der Grundstückspreis wurde gesetzt!"));
		assertTrue(spiele("Ada /mma info ma1").contains("§eDas Grundstück ist §c§l300$ §ewert!"));

		// Bert bietet es zum gesetzten Preis wieder an, Cora kauft
		spiele("Ada /mma sell ma1");
		assertEquals(uuid("Bert").toString(), Main.Region.getString("ma1.verkaufer"));
		assertTrue(spiele("block 279 65 279").contains("§4Zu Verkaufen | §1ma1 | §2300"));
		spiele("Cora click 279 65 279");
		// Bert started at 0 after his purchase and receives Cora's 300.
		assertEquals(300, geld("Bert"));

		// Enteignen empties the owners and offers ma1 again at the set price 300, with status
		// kaufen and Ada as seller.
		assertTrue(spiele("Ada /mma enteignen ma1", "rg info ma1").contains("§7GS enteignet und zum Preis von §6300§7 zum Kauf angeboten!\nma1 owners: []"));
		assertEquals("kaufen", Main.Region.getString("ma1.status"));
		assertEquals(uuid("Ada").toString(), Main.Region.getString("ma1.verkaufer"));
		assertEquals("[Ada] §7[§2MinoriaBraleRio§7] §eFolgende Schilder sind zu dem GS zuzuordnen:\n[Ada] §2| §7world 279 65 279\n",
				spiele("Ada /mma signs ma1"));
	}
}
