package org.apache.tika.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Apache Tika's Metadata: names with one or more values. */
public class Metadata {
    private final Map<String, List<String>> values = new LinkedHashMap<>();

    public void add(String name, String value) {
        values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public String[] getValues(String name) {
        return values.getOrDefault(name, new ArrayList<>()).toArray(new String[0]);
    }
}
