// Stand-in for Bukkit's ConfigurationSerializable: an object that can be written as a map of plain values;
// the class also has a static deserialize(Map) that builds it again.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
