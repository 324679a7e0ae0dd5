package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration. */
public class FileConfiguration
{
    private final File file;
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(File file, InputStream defaults) throws IOException
    {
        this.file = file;
        values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : new LinkedHashMap<>();
        this.defaults = new Yaml().load(defaults);
    }

    private Object get(String path)
    {
        Object value = values;
        for (String key : path.split("\\."))
        {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public int getInt(String path)
    {
        // A missing or non-number value gives 0 here, not the default that Bukkit falls back to.
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    public FileConfiguration options()
    {
        return this;
    }

    /** With true, takes in each default that the file lacks. */
    public void copyDefaults(boolean value)
    {
        // Bukkit only sets an option here; this stub merges the defaults in at once, and only for
        // true.
        if (value)
        {
            merge(values, defaults);
        }
    }

    public void save() throws IOException
    {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }

    private static void merge(Map<String, Object> into, Map<String, Object> from)
    {
        for (Map.Entry<String, Object> entry : from.entrySet())
        {
            if (into.putIfAbsent(entry.getKey(), entry.getValue()) instanceof Map map && entry.getValue() instanceof Map)
            {
                merge(map, (Map<String, Object>) entry.getValue());
            }
        }
    }
}
