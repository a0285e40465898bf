package com.torsano.ui.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Values kept under their keys, several per key (the image preloader's running requests per
 * preloaded item). A key whose last value is removed leaves the store.
 */
public final class EntryStore<K, V> {
    /**
     * Iterates in insertion order; every new store starts empty.
     */
    public final LinkedHashMap<K, List<V>> entries = new LinkedHashMap<>();

    public synchronized void append(K key, V value) {
        List<V> values = entries.get(key);
        if (values == null) {
            values = new ArrayList<>();
            entries.put(key, values);
        }
        values.add(value);
    }

    public synchronized void remove(K key, V value) {
        List<V> values = entries.get(key);
        if (values == null) {
            return;
        }
        values.remove(value);
        if (values.isEmpty()) {
            entries.remove(key);
        }
    }
}
