/*
 * A process-wide singleton map for values that callers store and look up under string keys. It
 * lives for the life of the process, and nothing here expires entries on its own. It also holds
 * the staleness check for order pages, which uses the current time and the device's calendar.
 */
package com.pelvatix.supplychain.base.util;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of answers already loaded in this session, keyed by the caller (usually the
 * request's name plus its hashCode). It is emptied on log-off.
 */
public class CacheUtils {
    /**
     * An order page left open longer than this must be reloaded before submitting.
     */
    private static final long ORDER_EXPIRE_MILLIS = 30 * 60 * 1000L;

    private static final CacheUtils INSTANCE = new CacheUtils();

    /**
     * ConcurrentHashMap rejects null keys and values, which is why get, put and remove screen out
     * nulls first.
     */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    private CacheUtils() {
    }

    public static CacheUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Null when nothing is stored under the key.
     */
    public Object get(String key) {
        return key == null ? null : cache.get(key);
    }

    /**
     * A null value removes the entry.
     */
    public void put(String key, Object value) {
        if (key == null) return;
        if (value == null) cache.remove(key);
        else cache.put(key, value);
    }

    public void remove(String key) {
        if (key != null) cache.remove(key);
    }

    public void clear() {
        cache.clear();
    }

    /**
     * Whether an order page opened at openTime (System.currentTimeMillis) is stale: opened on an
     * earlier day, or open longer than ORDER_EXPIRE_MILLIS.
     */
    public static boolean isExpireOrder(long openTime) {
        long now = System.currentTimeMillis();
        // The elapsed-time test runs first. A page opened at 23:50 and checked at 00:05 is only 15
        // minutes old, but it still counts as stale because the day of year differs.
        if (now - openTime > ORDER_EXPIRE_MILLIS) return true;
        Calendar open = Calendar.getInstance();
        open.setTimeInMillis(openTime);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        return open.get(Calendar.YEAR) != today.get(Calendar.YEAR)
                || open.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR);
    }
}
