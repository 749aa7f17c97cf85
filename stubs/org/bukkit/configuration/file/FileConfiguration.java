// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.util.*;
import java.util.stream.Collectors;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }
    /**
     * Missing keys give false or 0, not Bukkit's bundled defaults.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        return ((List<?>) values.getOrDefault(path, Collections.emptyList())).stream().map(String::valueOf).collect(Collectors.toList());
    }
}
