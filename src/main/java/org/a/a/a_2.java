package org.a.a;

import android.content.Context;

import org.local.cache.DataCache;

import java.io.Serializable;

/**
 * The expert module's handle on the app's key-value cache, under the short names its callers use:
 * {@code a(context)} gets it, {@code a(key, value)} writes, {@code b(key)} reads and
 * {@code c(key)} removes. It stores nothing itself; every call goes to {@link DataCache}, so
 * values written here are read back through DataCache and the other way round.
 */
public class a_2 {

    private static a_2 instance;

    private final DataCache cache;

    private a_2(DataCache cache) {
        this.cache = cache;
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(DataCache.get(context));
        }
        return instance;
    }

    public void a(String key, Serializable value) {
        cache.put(key, value);
    }

    public Object b(String key) {
        return cache.getAsObject(key);
    }

    public boolean c(String key) {
        return cache.remove(key);
    }

    public void put(String key, Serializable value) {
        cache.put(key, value);
    }

    public Object getAsObject(String key) {
        return cache.getAsObject(key);
    }
}
