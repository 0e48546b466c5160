// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration {

	// A missing or unreadable file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				config.load(file);
			} catch (IOException | RuntimeException e) {
				// Bukkit logs this failure at SEVERE instead of printing it.
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}
}
