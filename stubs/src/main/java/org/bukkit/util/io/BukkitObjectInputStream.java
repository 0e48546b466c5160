// Stand-in for Bukkit's BukkitObjectInputStream: reads what BukkitObjectOutputStream wrote, building
// ConfigurationSerializable objects again through their static deserialize(Map).
package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

public class BukkitObjectInputStream extends ObjectInputStream {
	public BukkitObjectInputStream(InputStream in) throws IOException {
		super(in);
		enableResolveObject(true);
	}

	@Override
	protected Object resolveObject(Object obj) throws IOException {
		if (obj instanceof BukkitObjectOutputStream.Wrapper w) {
			try {
				// Only a static deserialize(Map) is tried; Bukkit also tries valueOf(Map) and a
				// Map constructor.
				return Class.forName(w.type()).getMethod("deserialize", Map.class).invoke(null, w.map());
			} catch (ReflectiveOperationException e) {
				throw new IOException("Cannot build " + w.type(), e);
			}
		}
		return obj;
	}
}
