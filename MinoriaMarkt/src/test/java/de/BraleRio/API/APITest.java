/*
 * Checks the API calls on a region offered through a [Sell] sign: the sale list, the price, the
 * size text and the teleport target.
 */
package de.BraleRio.API;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.BraleRio.Testserver;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class APITest extends Testserver {

	@Test
	void verkaufsregionenPreisGrosseUndTeleport() {
		spiele("join Api", "op Api", "rg define ap1 320 60 320 323 63 329", "Api sign 319 65 319 [Sell]|ap1|77|");
		assertTrue(API.getSellRegions().contains("ap1"));
		assertEquals(77, API.preis("ap1"));
		// The corners 320..323, 60..63 and 320..329 are counted inclusively, which gives 4 x 4 x
		// 10.
		assertEquals("4 x 4 x 10", API.regiongrosse("ap1"));
		API.teleporttoregion(Bukkit.getPlayer("Api"), "ap1");
		assertEquals(new Location(Bukkit.getWorld("world"), 321, 65, 324), Bukkit.getPlayer("Api").getLocation());
	}
}
