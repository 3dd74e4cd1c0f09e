/*
 * Normalises a nullable list in a stream. Because it holds no state, a single shared instance
 * serves every element type.
 */
package com.pelvatix.supplychain.mendianbao.source;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Last step of the business trend streams: passes the list on, an absent list as an empty one.
 * Stateless, so one shared instance serves every element type.
 */
public final class ListNormalizeMapper<T> implements Function<List<T>, List<T>> {

    /**
     * Declared with a raw type so one instance fits any T. Callers use it unchecked.
     */
    public static final ListNormalizeMapper INSTANCE = new ListNormalizeMapper();

    private ListNormalizeMapper() {
    }

    @Override
    public List<T> apply(List<T> list) {
        // A null input gets a fresh empty list each time. A non-null list is returned as the same
        // instance.
        return list == null ? new ArrayList<>() : list;
    }
}
