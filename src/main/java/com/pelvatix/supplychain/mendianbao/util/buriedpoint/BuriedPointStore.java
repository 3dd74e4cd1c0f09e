/*
 * Keeps tracking events and per-type keys in one private SharedPreferences file through a lazily
 * created singleton. Events are stored as JSON strings joined by ":::" under one "EVENTS" key. The
 * list is capped at 100 by removing the first stored entry before an add. getEvents parses the
 * events and sorts them by timestamp. Most methods synchronize on the instance, and the uploader
 * locks the same instance around its clear and re-add.
 */
package com.pelvatix.supplychain.mendianbao.util.buriedpoint;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.bean.BuriedPointBean;
import com.pelvatix.supplychain.util.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BuriedPointStore {

    /**
     * A static field set by the private constructor, so it is valid only after getInstance has
     * created the holder.
     */
    private static SharedPreferences preferences;

    private BuriedPointStore() {
        preferences = App.context.getSharedPreferences("BURIED_POINT_STORE", Context.MODE_PRIVATE);
    }

    /**
     * The holder class loads on the first getInstance call, so the preferences file is opened once
     * and only when first needed.
     */
    private static class SingleTonHolder {
        private static final BuriedPointStore instance = new BuriedPointStore();
    }

    public static BuriedPointStore getInstance() {
        return SingleTonHolder.instance;
    }

    public synchronized String getValue(String key) {
        return preferences.getString(key, "");
    }

    synchronized void removeFirstEvent() {
        // Works on the raw strings in stored order, so it drops the first stored entry without
        // parsing it.
        List<String> rawEvents = new ArrayList<>(Arrays.asList(getRawEvents()));
        rawEvents.remove(0);
        preferences.edit().putString("EVENTS", joinEvents(rawEvents)).apply();
    }


    public void addEvent(BuriedPointBean bean) {
        List<BuriedPointBean> events = getEvents();
        // When full, it removes one entry and retries recursively: at 100 stored it drops to 99,
        // then adds to reach 100. The list is rewritten from parsed beans, so entries that fail to
        // parse are lost and the rest are saved in timestamp order.
        if (events.size() < 100) {
            events.add(bean);
            preferences.edit().putString("EVENTS", serializeEvents(events)).apply();
        } else {
            removeFirstEvent();
            addEvent(bean);
        }
    }


    public synchronized void putValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public synchronized List<BuriedPointBean> getEvents() {

        String[] rawEvents = getRawEvents();
        List<BuriedPointBean> events = new ArrayList<>(rawEvents.length);
        for (String rawEvent : rawEvents) {
            BuriedPointBean bean = JsonUtils.fromJson(rawEvent, BuriedPointBean.class);
            if (bean != null) {
                events.add(bean);
            }
        }
        // Sorts by timestamp in ascending order, so callers and the uploader see the oldest event
        // first.
        Collections.sort(events, (o1, o2) -> (int) (o1.timestamp - o2.timestamp));
        return events;
    }

    public synchronized void removeValue(String key) {
        preferences.edit().remove(key).apply();
    }

    public synchronized String[] getRawEvents() {
        String string = preferences.getString("EVENTS", "");
        // An empty or absent value returns no events. Without this check, split would produce one
        // empty element.
        if (string == null || string.length() == 0) return new String[0];
        return string.split(":::");
    }

    public synchronized void clearEvents() {
        preferences.edit().remove("EVENTS").apply();
    }

    private String joinEvents(Collection<String> list) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String s : list) {
            builder.append(s);
            // The separator goes only between items, so ["a","b"] joins as "a:::b".
            if (++i < list.size()) {
                builder.append(":::");
            }
        }
        return builder.toString();
    }

    private String serializeEvents(Collection<BuriedPointBean> events) {
        List<String> list = new ArrayList<>();
        for (BuriedPointBean event : events) {
            list.add(JsonUtils.toJson(event));
        }
        return joinEvents(list);
    }
}
