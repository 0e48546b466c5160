// Stand-in for Bukkit's JavaPlugin: data folder plugins/<name> under the working folder, config.yml in it,
// commands from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private FileConfiguration config;
	private boolean enabled;

	public final void init(PluginDescriptionFile description) { this.description = description; }

	@Override public PluginDescriptionFile getDescription() { return description; }
	@Override public String getName() { return description.getName(); }
	/**
	 * Bukkit gives a PluginLogger that prefixes messages with the plugin name.
	 */
	@Override public Logger getLogger() { return Logger.getLogger(getName()); }
	public void onEnable() { }
	public void onDisable() { }

	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return new File("plugins", getName()); }
	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
	public boolean isEnabled() { return enabled; }

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Bukkit also sets defaults from the config.yml bundled in the plugin jar; this stub loads
	 * only the file on disk.
	 */
	public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
