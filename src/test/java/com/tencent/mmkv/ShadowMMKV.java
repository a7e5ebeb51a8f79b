/*
 * Replaces MMKV's native methods with maps in memory. Each store id gets a numeric handle the
 * first time it is asked for, and each handle owns an insertion-ordered map. Per-key methods get
 * the handle as an argument. Whole-store methods find their map through the shadowed object's
 * nativeHandle field. Arrays are copied on the way in and out, and the resetter clears every store
 * and handle.
 */
package com.tencent.mmkv;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MMKV keeps its values in native code that the Robolectric host can't load: this shadow holds
 * each MMKV instance's values in memory for the length of a test, behind MMKV's own Java API.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * IDS turns a store id into its handle, and STORES turns a handle into that store's values.
     */
    private static final Map<String, Long> IDS = new HashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();

    @RealObject
    private MMKV real;

    @Resetter
    public static void reset() {
        IDS.clear();
        STORES.clear();
    }

    @Implementation
    protected static String initialize(Context context, String rootDir, MMKV.LibLoader loader, MMKVLogLevel logLevel) {
        // Only MMKV's static rootDir field is set, and the given directory is returned; no native
        // loader is called.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    /**
     * An id not seen before gets the map size plus one: the first id asked for gets 1, the second
     * gets 2. Entries are only removed by reset, so no two ids share a handle.
     */
    private static long handle(String id) {
        Long h = IDS.get(id);
        if (h == null) {
            h = (long) IDS.size() + 1;
            IDS.put(id, h);
            STORES.put(h, new LinkedHashMap<>());
        }
        return h;
    }

    private static Map<String, Object> store(long h) {
        return STORES.get(h);
    }

    private Map<String, Object> mine() {
        // Methods that take no handle find their map through the real object's nativeHandle field.
        return store((Long) ReflectionHelpers.getField(real, "nativeHandle"));
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) {
        return handle(id);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handle("DefaultMMKV");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    private static boolean put(long h, String key, Object value) {
        store(h).put(key, value);
        return true;
    }

    @Implementation
    protected boolean encodeBool(long h, String key, boolean value) {
        return put(h, key, value);
    }

    @Implementation
    protected boolean decodeBool(long h, String key, boolean def) {
        // A missing key or a value of another type yields the default.
        Object v = store(h).get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    @Implementation
    protected boolean encodeInt(long h, String key, int value) {
        return put(h, key, value);
    }

    @Implementation
    protected int decodeInt(long h, String key, int def) {
        Object v = store(h).get(key);
        // Any stored Number is narrowed or widened to the type asked for. For example, a long
        // 4294967297 written with encodeLong reads back through decodeInt as 1.
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    @Implementation
    protected boolean encodeLong(long h, String key, long value) {
        return put(h, key, value);
    }

    @Implementation
    protected long decodeLong(long h, String key, long def) {
        Object v = store(h).get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    @Implementation
    protected boolean encodeFloat(long h, String key, float value) {
        return put(h, key, value);
    }

    @Implementation
    protected float decodeFloat(long h, String key, float def) {
        Object v = store(h).get(key);
        return v instanceof Number ? ((Number) v).floatValue() : def;
    }

    @Implementation
    protected boolean encodeDouble(long h, String key, double value) {
        return put(h, key, value);
    }

    @Implementation
    protected double decodeDouble(long h, String key, double def) {
        Object v = store(h).get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : def;
    }

    @Implementation
    protected boolean encodeString(long h, String key, String value) {
        // A null string removes the key, so containsKey is false afterwards. A null set or byte
        // array instead keeps the key, mapped to null.
        if (value == null) {
            store(h).remove(key);
            return true;
        }
        return put(h, key, value);
    }

    @Implementation
    protected String decodeString(long h, String key, String def) {
        Object v = store(h).get(key);
        return v instanceof String ? (String) v : def;
    }

    @Implementation
    protected boolean encodeSet(long h, String key, String[] value) {
        // Copying on write and on read stops either side from changing the stored array through a
        // shared reference.
        return put(h, key, value == null ? null : value.clone());
    }

    @Implementation
    protected String[] decodeStringSet(long h, String key) {
        Object v = store(h).get(key);
        return v instanceof String[] ? ((String[]) v).clone() : null;
    }

    @Implementation
    protected boolean encodeBytes(long h, String key, byte[] value) {
        return put(h, key, value == null ? null : value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long h, String key) {
        Object v = store(h).get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    @Implementation
    protected boolean containsKey(long h, String key) {
        return store(h).containsKey(key);
    }

    @Implementation
    protected long count(long h) {
        // The count includes keys mapped to null.
        return store(h).size();
    }

    @Implementation
    protected void removeValueForKey(long h, String key) {
        store(h).remove(key);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String k : keys) mine().remove(k);
    }

    @Implementation
    protected void clearAll() {
        mine().clear();
    }

    @Implementation
    protected String[] allKeys() {
        // Keys come back in the order they were first written, as the LinkedHashMap keeps them.
        return mine().keySet().toArray(new String[0]);
    }

    @Implementation
    protected void sync(boolean sync) {
    }
}
