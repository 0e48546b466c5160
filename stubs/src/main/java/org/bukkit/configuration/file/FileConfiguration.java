// Stand-in for Bukkit's FileConfiguration, kept in YAML through SnakeYAML with Bukkit's rules: dotted paths
// are nested sections, a missing number reads 0 and a missing string null, set(path, null) removes, and
// defaults are written on save when copyDefaults is on.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	@SuppressWarnings("unchecked")
	private Object raw(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	/**
	 * A section comes back as a plain Map here, where Bukkit gives a ConfigurationSection.
	 */
	public Object get(String path) {
		Object value = raw(path);
		return value != null ? value : defaults.get(path);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public boolean isSet(String path) {
		return (options.copyDefaults() ? get(path) : raw(path)) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public long getLong(String path) { return get(path) instanceof Number n ? n.longValue() : 0L; }
	public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0D; }
	public boolean getBoolean(String path) { return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }

	// A fresh list each time
	public List<String> getStringList(String path) {
		// Every element, null included, becomes text here; Bukkit's list keeps only strings and
		// primitive wrappers and skips the rest.
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			values.forEach(v -> list.add(String.valueOf(v)));
		}
		return list;
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public YamlConfigurationOptions options() { return options; }

	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			defaults.forEach((path, value) -> {
				if (raw(path) == null) {
					set(path, value);
				}
			});
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		StringBuilder text = new StringBuilder();
		if (options.header() != null) {
			options.header().lines().forEach(line -> text.append("# ").append(line).append('\n'));
		}
		text.append(root.isEmpty() ? "" : new Yaml(dump).dump(root));
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	void load(File file) throws IOException {
		Object data = new Yaml().load(Files.readString(file.toPath(), StandardCharsets.UTF_8));
		if (data instanceof Map) {
			copy((Map<Object, Object>) data, "");
		}
	}

	@SuppressWarnings("unchecked")
	private void copy(Map<Object, Object> section, String prefix) {
		section.forEach((key, value) -> {
			if (value instanceof Map) {
				copy((Map<Object, Object>) value, prefix + key + ".");
			} else {
				set(prefix + key, value);
			}
		});
	}
}
