/*
 * Runs the /mm commands through the test server console and checks their chat replies and the YAML
 * data they write. It covers the default config and help, tab completion, reload, teleport points,
 * removeowner, region size, playerinfo and import. The server and plugin data persist across all
 * tests in one JVM, so each test uses its own player names and region coordinates.
 */
package de.BraleRio.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.BraleRio.Testserver;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CommandTest extends Testserver {

	@Test
	void configMitStandardwertenUndHilfe() {
		// Testserver wipes the plugins folder before startup, so these values are the defaults the
		// plugin saved itself.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/MinoriaMarkt/config.yml"));
		assertEquals("&7[&2MinoriaBraleRio&7]", config.getString("prefix"));
		assertEquals(5, config.getInt("Max Regions von Sloterweitert 2.Grad"));
		assertEquals("[Auction]", config.getString("Schild.eingabe.erste Zeile bei versteigern"));

		// Hans has no permission yet, so only the player usage appears. The admin part needs
		// Minoriamarkt.cmd.help, and the /minoriamarkt alias gives the same help.
		String hilfe = spiele("join Hans", "Hans /mm");
		assertTrue(hilfe.startsWith("[Hans] §7[§2MinoriaBraleRio§7] §eVerwende: §c§l/MM unrent [region]"));
		assertFalse(hilfe.contains("Verwendung Admins"));
		assertTrue(spiele("perm Hans Minoriamarkt.cmd.help", "Hans /minoriamarkt").contains("Verwendung Admins"));
		// Commands from the console get the players-only reply, even reload.
		assertEquals("[CONSOLE] §7[§2MinoriaBraleRio§7] §cDieser Befehl ist nur für Spieler!\n", spiele("console /mm reload"));
	}

	@Test
	void tabVervollstaendigung() {
		spiele("join Tabea", "perm Tabea MinoriaMarkt.cmd.reload", "perm Tabea MinoriaMarkt.cmd.removeowner");
		// Suggestions are filtered by prefix and by permission. unrent is offered without any
		// permission, while reload and removeowner appear only because Tabea holds them. So "re"
		// and "r" match those two, and an empty argument lists all three.
		assertEquals("[reload]\n[removeowner]\n[reload, removeowner]\n[reload, removeowner]\n[unrent, reload, removeowner]\n",
				spiele("Tabea tab /mm rel", "Tabea tab /mm rem", "Tabea tab /mm re", "Tabea tab /mm r", "Tabea tab /mm "));
	}

	@Test
	void reloadLiestConfigNeu() throws Exception {
		Path datei = Path.of("plugins/MinoriaMarkt/config.yml");
		String alt = Files.readString(datei);
		spiele("join Rolando", "perm Rolando Minoriamarkt.cmd.reload");
		// The finally block restores the file and reloads it, so later tests see the default
		// prefix even if the assertion fails.
		try {
			Files.writeString(datei, alt.replace("prefix: '&7[&2MinoriaBraleRio&7]'", "prefix: '&7[Neu]'"));
			// The new prefix &7[Neu] shows as §7[Neu], so the reply uses the freshly read config
			// with colour codes translated.
			assertEquals("[Rolando] §7[Neu] §eConfiguration erfolgreich geladen!\n", spiele("Rolando /mm reload"));
		} finally {
			Files.writeString(datei, alt);
			Main.instance.reloadConfig();
		}
		// Niko lacks Minoriamarkt.cmd.reload and is refused.
		assertTrue(spiele("join Niko", "Niko /mm reload").contains("Dazu hast du keine Rechte!"));
	}

	@Test
	void teleportPunktSetzenNutzenEntfernen() {
		spiele("join Tom", "op Tom", "rg define tp1 200 60 200 209 70 209", "Tom goto 205 66 207", "Tom /mm settp tp1", "Tom goto 0 65 0");
		assertTrue(spiele("Tom /mm tp tp1").startsWith("Tom teleported to world 205.0 66.0 207.0\n"));
		assertTrue(spiele("Tom /mm removetp tp1").contains("Tp-Punkt entfernt!"));
		// Once the point is removed, /mm tp no longer goes to 205 66 207 but to 204 65 204.
		assertTrue(spiele("Tom /mm tp tp1").contains("Tom teleported to world 204.0 65.0 204.0\n"));
	}

	@Test
	void removeownerGibtRegionAdminOderSpieler() {
		spiele("join Rosa", "join Rudi", "join Lea", "op Rosa", "eco give Rudi 50",
				"rg define ro1 220 60 220 229 70 229", "rg addowner ro1 Rosa", "Rosa sign 219 65 219 [Sell]|ro1|10|", "Rudi click 219 65 219");
		// Rudi bought ro1 for 10 just above. removeowner without a name leaves Rosa, who ran it,
		// as owner and drops Rudi's region count to 0.
		String ohneSpieler = spiele("Rosa /mm removeowner ro1", "rg info ro1");
		assertTrue(ohneSpieler.contains("GS enteignet!!\nro1 owners: [Rosa]"));
		assertEquals(0, Main.Player.getInt(uuid("Rudi") + ".Anzahl GS"));
		// With a player name the region goes to Lea instead: she becomes the only owner, the sign
		// shows her, and ro1.kaufer holds her UUID.
		assertTrue(spiele("Rosa /mm removeowner ro1 Lea", "rg info ro1", "block 219 65 219").contains("ro1 owners: [Lea] members: []\nOAK_SIGN | §aVerkauft | §1ro1 | §5Lea"));
		assertEquals(uuid("Lea").toString(), Main.Region.getString("ro1.kaufer"));
	}

	@Test
	void grosseDerRegion() {
		spiele("join Greta", "perm Greta Minoriamarkt.cmd.grosse", "rg define gr1 240 60 240 244 62 249");
		// The box 240..244, 60..62, 240..249 is counted inclusively: 5 x 3 x 10.
		assertEquals("[Greta] §7[§2MinoriaBraleRio§7] §7GS: §55 x 3 x 10\n", spiele("Greta /mm grosse gr1"));
		assertTrue(spiele("Greta /mm grosse gr2").contains("Die Region gibt es nicht!"));
	}

	@Test
	void playerinfoZeigtAnzahlRegionen() {
		// Paula never joins. Her count is written straight into the player data, and playerinfo
		// reads it by name.
		Main.Player.set(uuid("Paula") + ".Anzahl GS", 4);
		spiele("join Piet", "perm Piet Minoriamarkt.cmd.playerinfo");
		assertEquals("[Piet] §7[§2MinoriaBraleRio§7] §aDer Spieler hat §c§l4§a Regionen!\n", spiele("Piet /mm playerinfo Paula"));
	}

	@Test
	void importZaehltRegionenAllerSpieler() {
		spiele("join Ida", "join Ivo", "op Ida", "rg define im1 260 60 260 261 70 261", "rg define im2 262 60 262 263 70 263",
				"rg addowner im1 Ivo", "rg addowner im2 Ivo", "rg addowner im2 Ida");
		// Lines starting with "Player: " are stripped, so only the final Ready! reply is compared.
		assertEquals("[Ida] §7[§2MinoriaBraleRio§7] §7Ready!\n", spiele("Ida /mm import Ivo").replaceAll("Player: .*\n", ""));
		assertEquals(2, Main.Player.getInt(uuid("Ivo") + ".Anzahl GS"));
		// Ivo owns im1 and im2 and is counted 2 above. Import without a name also counts Ida, who
		// co-owns only im2, as 1.
		spiele("Ida /mm import");
		assertEquals(1, Main.Player.getInt(uuid("Ida") + ".Anzahl GS"));
	}
}
