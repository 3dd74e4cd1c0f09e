/*
 * Converts objects to and from JSON text through one configured Jackson ObjectMapper. The read
 * methods return null for empty text, and every method logs the Jackson failure and returns null
 * rather than throwing. The list reader builds a typed collection so the elements come back as the
 * given class.
 */
package com.pelvatix.supplychain.util;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.io.IOException;
import java.util.List;

/**
 * JSON through one shared Jackson mapper (also the Retrofit converter's): unknown keys are
 * skipped and null fields are not written. A text that does not parse gives null.
 */
public class JsonUtils {
    /**
     * Built once; an ObjectMapper may be shared after it is configured, and later reconfiguring it
     * would also change what the converter does.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private JsonUtils() {
    }

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    public static String toJson(Object object) {
        try {
            // Jackson's processing exceptions are IOExceptions, so this catch also covers
            // unserializable objects.
            return MAPPER.writeValueAsString(object);
        } catch (IOException e) {
            LogUtil.logError("JsonUtils", "toJson", e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Empty or null text returns null without calling Jackson.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return MAPPER.readValue(json, clazz);
        } catch (IOException e) {
            LogUtil.logError("JsonUtils", "fromJson", e);
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            // Without an explicit element type, erasure would make Jackson fill the list with maps
            // instead of T.
            CollectionType type = MAPPER.getTypeFactory().constructCollectionType(List.class, clazz);
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            LogUtil.logError("JsonUtils", "parseList", e);
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }
}
