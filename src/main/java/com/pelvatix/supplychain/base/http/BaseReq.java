/*
 * Builds a request body as an ordered map: Builder.put collects pairs in a LinkedHashMap, and
 * create copies them into a new BaseReq, itself a LinkedHashMap. Keys keep the order of their
 * first put, and a repeated key keeps its place but takes the last value.
 */
package com.pelvatix.supplychain.base.http;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A JSON request body: the parameters the builder puts, sent as one object.
 */
public class BaseReq<K, V> extends LinkedHashMap<K, V> {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * The request with every parameter put so far; its type follows the place it is used.
         */
        @SuppressWarnings("unchecked")
        public <K, V> BaseReq<K, V> create() {
            BaseReq<K, V> req = new BaseReq<>();
            // The double cast only silences generics; the entries stay String keys with Object
            // values whatever K and V are inferred, so a wrong type fails only when an entry is
            // read.
            req.putAll((HashMap<K, V>) (HashMap<?, ?>) params);
            return req;
        }
    }
}
