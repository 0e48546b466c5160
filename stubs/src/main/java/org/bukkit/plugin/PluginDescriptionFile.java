// Stand-in for Bukkit's PluginDescriptionFile: name, version, main class and commands of a plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name, version, main;
	private final Map<String, List<String>> commands = new LinkedHashMap<>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	public PluginDescriptionFile(InputStream stream) {
		this(new Yaml().<Map<String, Object>>load(stream));
	}

	@SuppressWarnings("unchecked")
	private PluginDescriptionFile(Map<String, Object> yml) {
		// Missing keys become the text "null" here; Bukkit throws InvalidDescriptionException.
		this(String.valueOf(yml.get("name")), String.valueOf(yml.get("version")), String.valueOf(yml.get("main")));
		Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		entries.forEach((command, properties) -> {
			Object aliases = properties == null ? null : properties.get("aliases");
			commands.put(command, aliases instanceof List ? (List<String>) aliases : aliases == null ? List.of() : List.of(aliases.toString()));
		});
	}

	public String getName() { return name; }
	public String getVersion() { return version; }
	public String getMain() { return main; }
	/**
	 * Bukkit maps each command to its full property map.
	 */
	public Map<String, List<String>> getCommands() { return commands; }
}
