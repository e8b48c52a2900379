/*
 * Wraps an MMKV key-value store chosen by cache area, with chained typed puts, gets whose type is
 * picked from the default value, parcelable storage and key deletion. The store lives in one
 * static field, so each create or createMultiProcess call switches the store used by every DFCache
 * instance, including ones made earlier. One of them must run before any instance method.
 */
package com.callenix.library.cache;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class DFCache {
    private static MMKV mmkv;

    /**
     * An area matching neither case leaves the previously opened store in place, and a null area
     * throws NullPointerException from the switch.
     */
    public static DFCache create(CacheArea cacheArea) {
        switch (cacheArea) {
            case APP:
                mmkv = MMKV.mmkvWithID(CacheArea.APP.getArea());
                break;
            case USER:
                mmkv = MMKV.mmkvWithID(CacheArea.USER.getArea());
                break;
        }
        return new DFCache();
    }

    /**
     * Opens the store in MMKV's multi-process mode so that several processes can share it.
     */
    public static DFCache createMultiProcess(CacheArea cacheArea) {
        switch (cacheArea) {
            case APP:
                mmkv = MMKV.mmkvWithID(CacheArea.APP.getArea(), MMKV.MULTI_PROCESS_MODE);
                break;
            case USER:
                mmkv = MMKV.mmkvWithID(CacheArea.USER.getArea(), MMKV.MULTI_PROCESS_MODE);
                break;
        }
        return new DFCache();
    }

    /**
     * Picks the encoder from the value's runtime type. Any other type is stored as its toString
     * text, and a null value reaches toString and throws NullPointerException.
     */
    public DFCache put(String key, Object value) {
        if (value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            mmkv.encode(key, (Double) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else {
            mmkv.encode(key, value.toString());
        }
        return this;
    }

    public DFCache putParcelable(String key, Parcelable parcelable) {
        mmkv.encode(key, parcelable);
        return this;
    }

    public Parcelable getParcelable(String key, Class tClass) {
        return mmkv.decodeParcelable(key, tClass, null);
    }

    /**
     * Picks the decoder from the default's type, so it must match the stored type: get("n", 0)
     * reads an int, but get("n", 0L) reads a long. A null default or any other type returns null.
     */
    public Object get(String key, Object defValue) {
        if (defValue instanceof String) {
            return mmkv.decodeString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return mmkv.decodeInt(key, (int) defValue);
        } else if (defValue instanceof Boolean) {
            return mmkv.decodeBool(key, (boolean) defValue);
        } else if (defValue instanceof Float) {
            return mmkv.decodeFloat(key, (float) defValue);
        } else if (defValue instanceof Double) {
            return mmkv.decodeDouble(key, (double) defValue);
        } else if (defValue instanceof Long) {
            return mmkv.decodeLong(key, (long) defValue);
        }
        return null;
    }

    public DFCache delete(String key) {
        mmkv.removeValueForKey(key);
        return this;
    }

    public DFCache delete(String... keys) {
        mmkv.removeValuesForKeys(keys);
        return this;
    }
}
