/*
 * Appends each message as one line to plugins/MinoriaMarkt/log.txt, after the current time as
 * formatted by RentMethods.datumin; write errors are only printed.
 */
package de.BraleRio.Methods;

import de.BraleRio.Main.rent.RentMethods;

import java.io.FileWriter;
import java.io.IOException;

public class Log {

	public static void log(String msg) {
		try (FileWriter writer = new FileWriter("plugins/MinoriaMarkt/log.txt", true)) {
			writer.write(RentMethods.datumin(System.currentTimeMillis()) + " " + msg + System.lineSeparator());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
