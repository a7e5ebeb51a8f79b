/*
 * Insertion-ordered map that, after each insert, drops its oldest entry once size exceeds maxSize.
 */
package com.jalrorix.tools;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaxHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public MaxHashMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
