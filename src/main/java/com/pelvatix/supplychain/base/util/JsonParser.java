/*
 * Joins the recognised words of a dictation result into one string. Each segment in "ws"
 * contributes the "w" of its first "cw" candidate, and segments with no candidates are skipped.
 */
package com.pelvatix.supplychain.base.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the text out of a dictation (iat) result: the first candidate word of each segment, in
 * order, under "ws" / "cw" / "w". A text that is not such JSON gives "".
 */
public class JsonParser {
    private JsonParser() {
    }

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONObject result = new JSONObject(new JSONTokener(json));
            JSONArray words = result.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                if (candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException | NullPointerException e) {
            return text.toString();
        }
        return text.toString();
    }
}
