package prefs;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds groups of preferences, each an object whose public fields are its settings, in the order
 * they were registered.
 */
public class PrefManager {
	static final PrefManager instance = new PrefManager();
	Map<String, Object> groups = new LinkedHashMap<String, Object>();

	public static PrefManager getInstance() {
		return instance;
	}

	public void register(String group, Object prefs) {
		groups.put(group, prefs);
	}

	/** Prints each group's name, then each public field of its object as name = value. */
	public void print() {
		for (Map.Entry<String, Object> group : groups.entrySet()) {
			System.out.println(group.getKey());
			for (Field f : group.getValue().getClass().getFields())
				try {
					System.out.println("  " + f.getName() + " = " + f.get(group.getValue()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
		}
	}
}
