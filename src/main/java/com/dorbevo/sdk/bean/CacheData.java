package com.dorbevo.sdk.bean;

/**
 * A cached value with its key and the time it was stored.
 */
public class CacheData<K, V> {
    private K key;
    private V data;
    private long time;

    public CacheData(K key, V data) {
        this.key = key;
        this.data = data;
        this.time = System.currentTimeMillis();
    }

    public K getKey() {
        return key;
    }

    public V getData() {
        return data;
    }

    public long getTime() {
        return time;
    }
}
