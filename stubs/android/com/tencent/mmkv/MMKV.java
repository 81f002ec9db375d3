// Stand-in for com.tencent.mmkv.MMKV: the served AAR stores through a native library (libmmkv.so)
// that cannot load on the JVM. Same names as the real class; the key/value state of each
// namespace id is kept in memory for the life of the process.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one shared object per namespace id from mmkvWithID; that object is both the
 * SharedPreferences and its Editor, so edit() returns it and every put or encode is seen by later
 * reads at once. A read returns the default when the stored value has another type, for example
 * getInt on a key written by putLong.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;

    private static String rootDir;
    /** Open instances by namespace id; each keeps its values for the rest of the process. */
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    /** Must run before any namespace is opened; returns the storage root directory. */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /** The mode changes nothing here: the values live in this process only. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (instances) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV();
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    public boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    public String decodeString(String key, @Nullable String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
    }

    public void clearAll() {
        values.clear();
    }

    // SharedPreferences: reads

    @Override
    public Map<String, ?> getAll() {
        // Gives a copy of every stored pair, whereas the real MMKV throws
        // UnsupportedOperationException from getAll() because it keeps no value types.
        return new HashMap<>(values);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return decodeString(key, defValue);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object value = values.get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(
            OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // SharedPreferences.Editor: every write takes effect at once, so apply and commit have
    // nothing left to do.

    @Override
    public Editor putString(String key, @Nullable String value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        if (values == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, new HashSet<>(values));
        }
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        values.put(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        values.put(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        values.remove(key);
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
