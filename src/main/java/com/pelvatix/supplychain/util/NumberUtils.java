/*
 * Checks and formats numeric text with BigDecimal so amounts keep their decimal digits exactly.
 * Text that is not a number passes through unchanged ("" for null). Numbers go through strip()
 * unless a fixed two-decimal amount is asked for.
 */
package com.pelvatix.supplychain.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Number checks and formatting for amounts and quantities. Formatting rounds half up and drops
 * trailing zeros ("12.50" shows as "12.5"); a text that is not a number is shown as it is.
 */
public class NumberUtils {
    protected NumberUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) return false;
        try {
            // Surrounding spaces are ignored, and BigDecimal also accepts forms such as "1e3".
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNumeric(String text) {
        return isNumber(text);
    }

    public static boolean isValidNumber(String text) {
        return isNumber(text);
    }

    public static boolean isZero(String text) {
        // Text that is not a number also counts as zero.
        return !isNumber(text) || new BigDecimal(text.trim()).signum() == 0;
    }

    public static boolean isZero(double value) {
        return BigDecimal.valueOf(value).signum() == 0;
    }

    public static float parseFloat(String text) {
        // Text that is not a number reads as 0f.
        return isNumber(text) ? Float.parseFloat(text.trim()) : 0f;
    }

    public static String formatNumber(String text) {
        if (!isNumber(text)) return text == null ? "" : text;
        return strip(new BigDecimal(text.trim()));
    }

    /**
     * BigDecimal.valueOf uses Double.toString, so 0.1 stays 0.1 and does not gain binary digits.
     */
    public static String formatNumber(double value) {
        return strip(BigDecimal.valueOf(value));
    }

    public static String format(String text) {
        return formatNumber(text);
    }

    public static String format(double value) {
        return formatNumber(value);
    }

    public static String format(String text, int scale) {
        if (!isNumber(text)) return text == null ? "" : text;
        // Rounds half up before stripping, e.g. "2.345" at scale 2 gives "2.35" and "2.50" gives
        // "2.5".
        return strip(new BigDecimal(text.trim()).setScale(scale, RoundingMode.HALF_UP));
    }

    public static String format(double value, int scale) {
        return strip(BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP));
    }

    public static String formatDecimal(String text, int scale) {
        return format(text, scale);
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }

    public static String formatQuantity(double value, int scale) {
        return format(value, scale);
    }

    public static String formatPrice(double value, int scale) {
        return format(value, scale);
    }

    /**
     * Money with two decimals, e.g. "12.50".
     */
    public static String formatAmount(String text) {
        if (!isNumber(text)) return text == null ? "" : text;
        // Keeps the trailing zeros, so "12.5" shows as "12.50".
        return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAmount(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String join(Collection<?> items, String delimiter) {
        StringJoiner joiner = new StringJoiner(delimiter);
        if (items != null) {
            // Null items join as "null"; a null collection gives an empty string.
            for (Object item : items) joiner.add(String.valueOf(item));
        }
        return joiner.toString();
    }

    public static <T> List<T> copyOf(List<T> list) {
        // Always returns a new list, empty for null, so callers can change it.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static <T> List<T> copyList(List<T> list) {
        return copyOf(list);
    }

    private static String strip(BigDecimal value) {
        // Zero in any scale, e.g. 0.00, is always written "0".
        if (value.signum() == 0) return "0";
        // toPlainString avoids exponent form, e.g. 100 stripped is 1E+2 but shows as "100".
        return value.stripTrailingZeros().toPlainString();
    }
}
