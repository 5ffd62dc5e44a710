package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's FileConfiguration: top-level YAML keys, where a key that the file lacks
 * reads from the defaults. It is its own options().
 */
public class FileConfiguration {

	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	public FileConfiguration(InputStream values, InputStream defaults) {
		this.values = load(values);
		this.defaults = load(defaults);
	}

	private static Map<?, ?> load(InputStream in) {
		Object map = in == null ? null : new Yaml().load(in);
		return map instanceof Map ? (Map<?, ?>) map : Collections.emptyMap();
	}

	private Object get(String path) {
		// Only top-level keys are looked up; unlike Bukkit, a dotted path does not reach nested
		// sections.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Defaults are read in place, never copied into the file.
	 */
	public boolean copyDefaults() {
		return false;
	}
}
