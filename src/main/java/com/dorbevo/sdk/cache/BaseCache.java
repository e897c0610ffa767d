/*
 * Generic string-keyed store built on a ConcurrentHashMap, which subclasses use as per-key caches;
 * exceptions inside store, get and remove are logged rather than thrown to the caller.
 */
package com.dorbevo.sdk.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BaseCache<T> {

    public ConcurrentHashMap</*key*/String, T/*object*/> cache;
    public List</*key*/String> keys;

    public BaseCache() {
        cache = new ConcurrentHashMap<>();
        keys = new ArrayList<>();
    }

    /**
     * Recreates the collections first in case a caller nulled the public fields; a null key or
     * value makes ConcurrentHashMap throw, which is caught and logged, so that entry is simply not
     * stored.
     */
    public void store(String key, T object) {
        ensureCollections();
        try {
            cache.put(key, object);
        } catch (Exception e) {
            DorbevoLog.logException(e);
        }
    }

    /**
     * return data from cache，null if nonexist。
     */
    public T get(String key) {
        T v = null;
        try {
            // An empty key or a missing map yields null without a lookup.
            if (!TextUtils.isEmpty(key) && cache != null) {
                v = cache.get(key);
            }
            return v;
        } catch (Exception e) {
            DorbevoLog.logException(e);
        }
        return null;
    }

    public void ensureCollections() {
        if (cache == null) {
            cache = new ConcurrentHashMap<>();
        }
        if (keys == null) {
            keys = new ArrayList<>();
        }
    }

    public void remove(String key) {
        try {
            // A null key makes ConcurrentHashMap.containsKey throw; the exception is caught and
            // logged below, so the keys list is then left untouched.
            if (cache != null && cache.containsKey(key)) {
                cache.remove(key);
            }
            if (keys != null && keys.contains(key)) {
                keys.remove(key);
            }
        } catch (Exception e) {
            DorbevoLog.logException(e);
        }
    }

    public boolean hasCache() {
        return cache != null;
    }

    public boolean containsKey(String key) {
        // Empty keys are rejected before the lookup, so a null key never reaches
        // ConcurrentHashMap.
        return hasCache() && !TextUtils.isEmpty(key) && cache.containsKey(key);
    }
}
