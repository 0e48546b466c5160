/*
 * Shared static helpers for all tests: one server per JVM, console lines whose printed output is
 * captured, running due scheduler tasks, and reading balances, offline UUIDs and plugin files.
 */
package de.BraleRio;

import de.BraleRio.Main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;

import standin.Console;

// Startet den Stand-in-Server mit dem Plugin aus plugin.yml einmal je JVM, wie der Startbefehl,
// und spielt Zeilen ab, wie sie die Konsole liest.
public abstract class Testserver {

	@BeforeAll
	static void starten() throws Exception {
		// Only the first test class to run starts the server. The plugins folder is deleted first,
		// deepest paths before their folders, so the plugin writes its default files anew.
		if (Bukkit.getServer() == null) {
			if (new File("plugins").exists()) {
				try (Stream<Path> alt = Files.walk(new File("plugins").toPath())) {
					alt.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
			Console.start();
		}
	}

	// Gibt zurueck, was die Zeilen ausgeben
	protected static String spiele(String... zeilen) {
		PrintStream alt = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		// The buffer takes System.out while the lines run, and finally restores it even if a line
		// throws; the captured text is then echoed to the real output.
		System.setOut(new PrintStream(ausgabe, true, StandardCharsets.UTF_8));
		try {
			for (String zeile : zeilen) {
				Console.handle(zeile);
			}
		} finally {
			System.setOut(alt);
		}
		String text = ausgabe.toString(StandardCharsets.UTF_8);
		alt.print(text);
		return text;
	}

	// Die Aufgabe des Schedulers sofort ausfuehren
	protected static void scheduler() {
		Bukkit.getServer().getScheduler().runDue(Long.MAX_VALUE);
	}

	protected static double geld(String spieler) {
		return Main.economy.getBalance(Bukkit.getOfflinePlayer(spieler));
	}

	protected static UUID uuid(String spieler) {
		// Also works for players who never joined, since the UUID then follows from the name
		// alone.
		return Bukkit.getOfflinePlayer(spieler).getUniqueId();
	}

	protected static String datei(String name) throws IOException {
		return Files.readString(new File("plugins/MinoriaMarkt", name).toPath());
	}
}
