package org.local.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide key-value cache. Values are kept in memory and also written to one file per key under
 * the app's files directory, so they survive a restart. Every caller of {@link #get} or
 * {@link #getInstance} shares the same instance and the same values.
 */
public class DataCache {

    private static final String DIR_NAME = "data_cache";

    private static DataCache instance;

    private final File dir;
    private final Map<String, Object> memory = new HashMap<>();

    private DataCache(File dir) {
        this.dir = dir;
    }

    public static synchronized DataCache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getApplicationContext().getFilesDir(), DIR_NAME);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            instance = new DataCache(dir);
        }
        return instance;
    }

    public static DataCache getInstance(Context context) {
        return get(context);
    }

    /**
     * Stores value under key, replacing any earlier value. A null value removes the key.
     */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        memory.put(key, value);
        File file = fileFor(key);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(value);
        } catch (IOException e) {
            // The value stays in memory for this run; a half-written file would not read back.
            file.delete();
        } finally {
            close(out);
        }
    }

    /**
     * The value stored under key, or null when there is none or its file can't be read.
     */
    public synchronized Object getAsObject(String key) {
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            Object value = in.readObject();
            memory.put(key, value);
            return value;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            file.delete();
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    /**
     * Removes key. Returns true when a value was stored under it.
     */
    public synchronized boolean remove(String key) {
        boolean had = memory.remove(key) != null;
        File file = fileFor(key);
        if (file.exists()) {
            had |= file.delete();
        }
        return had;
    }

    /**
     * File names are the key's UTF-8 bytes in hex, so any key maps to a safe, distinct name.
     */
    private File fileFor(String key) {
        StringBuilder name = new StringBuilder("k_");
        try {
            for (byte b : key.getBytes("UTF-8")) {
                name.append(String.format("%02x", b & 0xff));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            name.append(Integer.toHexString(key.hashCode()));
        }
        return new File(dir, name.toString());
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
