package cn.gd.snmottclient.util;

import android.app.Application;

import cn.gd.snmottclient.SNMOTTClient;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Two-level cache of the SDK (config data, timestamps, the last good SNMUrlsBean per biz key):
 * a memory map in front of one file per entry in the folder "snmott_cache" of the app's cache
 * dir, so entries outlive the process. The app is the one SNMOTTClient.initSdk stores; before
 * it is known the cache works in memory only.
 * <p>
 * Strings and Serializables are kept apart: getString never returns an entry put as a
 * Serializable, and the other way round. remove drops both kinds of a key.
 */
public class CacheDoubleUtils {

    private static final String DIR_NAME = "snmott_cache";
    private static final String TYPE_STRING = "str_";
    private static final String TYPE_SERIALIZABLE = "ser_";

    private static volatile CacheDoubleUtils instance;

    private final Map<String, Object> memory = new HashMap<>();

    private CacheDoubleUtils() {
    }

    public static CacheDoubleUtils getInstance() {
        if (instance == null) {
            synchronized (CacheDoubleUtils.class) {
                if (instance == null) {
                    instance = new CacheDoubleUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Stores value under key; a null value removes the key's string entry.
     */
    public void put(String key, String value) {
        put(TYPE_STRING + key, value, UtilsBridge.string2Bytes(value));
    }

    /**
     * Stores value under key; a null value removes the key's Serializable entry.
     */
    public void put(String key, Serializable value) {
        put(TYPE_SERIALIZABLE + key, value, UtilsBridge.serializable2Bytes(value));
    }

    /**
     * @return the string stored under key, or null
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * @return the string stored under key, or defaultValue
     */
    public synchronized String getString(String key, String defaultValue) {
        Object value = get(TYPE_STRING + key, false);
        return value == null ? defaultValue : (String) value;
    }

    /**
     * @return the Serializable stored under key, or null
     */
    public synchronized Object getSerializable(String key) {
        return get(TYPE_SERIALIZABLE + key, true);
    }

    /**
     * Removes both the string and the Serializable stored under key, from memory and disk.
     */
    public synchronized void remove(String key) {
        for (String typedKey : new String[]{TYPE_STRING + key, TYPE_SERIALIZABLE + key}) {
            memory.remove(typedKey);
            File file = getFile(typedKey);
            if (UtilsBridge.isFileExists(file)) {
                file.delete();
            }
        }
    }

    private synchronized void put(String typedKey, Object value, byte[] bytes) {
        File file = getFile(typedKey);
        if (value == null || bytes == null) {
            memory.remove(typedKey);
            if (UtilsBridge.isFileExists(file)) {
                file.delete();
            }
            return;
        }
        memory.put(typedKey, value);
        if (file != null) {
            UtilsBridge.writeFileFromBytes(file, bytes);
        }
    }

    /**
     * Memory first; on a miss the entry's file is read back into memory.
     */
    private Object get(String typedKey, boolean serializable) {
        Object value = memory.get(typedKey);
        if (value != null) {
            return value;
        }
        File file = getFile(typedKey);
        if (!UtilsBridge.isFileExists(file)) {
            return null;
        }
        byte[] bytes = UtilsBridge.readFile2Bytes(file);
        value = serializable ? UtilsBridge.bytes2Object(bytes) : UtilsBridge.bytes2String(bytes);
        if (value != null) {
            memory.put(typedKey, value);
        }
        return value;
    }

    /**
     * @return the entry's file (its name is the URL-encoded typed key), or null while the SDK
     * has no Application
     */
    private File getFile(String typedKey) {
        Application app = SNMOTTClient.getInstance().getsApp();
        if (app == null) {
            return null;
        }
        try {
            return new File(new File(app.getCacheDir(), DIR_NAME), URLEncoder.encode(typedKey, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
            throw new IllegalStateException(e);
        }
    }
}
