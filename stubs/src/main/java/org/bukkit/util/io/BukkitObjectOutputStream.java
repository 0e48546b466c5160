// Stand-in for Bukkit's BukkitObjectOutputStream: an ObjectOutputStream that also writes objects which are
// not Serializable but ConfigurationSerializable, as their class name and map.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class BukkitObjectOutputStream extends ObjectOutputStream {
	record Wrapper(String type, HashMap<String, Object> map) implements Serializable {
	}

	public BukkitObjectOutputStream(OutputStream out) throws IOException {
		super(out);
		enableReplaceObject(true);
	}

	@Override
	protected Object replaceObject(Object obj) throws IOException {
		if (!(obj instanceof Serializable) && obj instanceof ConfigurationSerializable c) {
			return new Wrapper(obj.getClass().getName(), new HashMap<>(c.serialize()));
		}
		return obj;
	}
}
