/*
 * Reads the build.prop file from Android's system root directory into a Properties object when
 * load is called, and offers lookups and collection views over it. Each call to load reads the
 * file again; an existing instance does not see later changes to the file.
 */
package com.braneno.jinli.event.utils.system;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProp {
    private final Properties properties;

    /**
     * Throws IOException if the file cannot be opened or read, and the finally block closes the
     * stream even when loading fails.
     */
    private BuildProp() throws IOException {
        properties = new Properties();
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public String getPropertyOrDefault(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    /**
     * entrySet, keySet and values return views backed by the Properties, so changes made through
     * them affect this instance.
     */
    public Set<Map.Entry<Object, Object>> entries() {
        return properties.entrySet();
    }

    public boolean hasKey(Object key) {
        return properties.containsKey(key);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public boolean hasValue(Object value) {
        return properties.containsValue(value);
    }

    public Set<Object> keys() {
        return properties.keySet();
    }

    public Enumeration<Object> keyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> values() {
        return properties.values();
    }
}
