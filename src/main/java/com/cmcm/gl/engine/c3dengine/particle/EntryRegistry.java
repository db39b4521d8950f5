/*
 * Keeps a map of registry entries keyed by name; each added entry stores its name and a path made
 * by appending that name to the given prefix.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import java.util.HashMap;

public class EntryRegistry {
    private HashMap<String,RegistryEntry> entries = new HashMap<String, RegistryEntry>();

    public RegistryEntry getEntry(String name) {
        return entries.get(name);

    }

    public HashMap<String, RegistryEntry> getEntries() {
        return entries;
    }

    public void addEntry(String name, String path) {
        RegistryEntry entry = new RegistryEntry();
        entry.name = name;
        entry.path = path + entry.name;
        // Adding a name that is already present replaces the earlier entry.
        entries.put(name, entry);
    }
}
