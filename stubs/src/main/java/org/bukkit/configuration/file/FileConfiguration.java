// Stand-in for the game server's API.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/**
 * Paths are top-level keys only, whereas Bukkit resolves dotted paths into nested sections.
 */
public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public List<String> getStringList(String path) {
        return ((List<?>) values.getOrDefault(path, List.of())).stream().map(String::valueOf).toList();
    }

    public String getString(String path) {
        return values.containsKey(path) ? String.valueOf(values.get(path)) : null;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}
