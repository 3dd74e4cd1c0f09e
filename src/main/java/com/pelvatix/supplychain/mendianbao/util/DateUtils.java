/*
 * Thin wrappers over SimpleDateFormat that build a new formatter per call, using the default
 * locale and time zone. normalizeDate and formatMillis round-trip a timestamp through the pattern,
 * so fields the pattern omits are reset; a "yyyy-MM-dd" pattern turns any time of day into
 * midnight that day.
 */
package com.pelvatix.supplychain.mendianbao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static Date parseDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(date);
    }

    public static Date normalizeDate(long millis, String format) throws ParseException {
        Date date = new Date(millis);
        String normalized = formatDate(date, format);
        return parseDate(normalized, format);
    }

    public static long parseToMillis(String date, String format) throws ParseException {
        Date parsed = parseDate(date, format);
        return parsed == null ? 0 : toMillis(parsed);
    }

    public static String formatMillis(long millis, String format) throws ParseException {
        Date normalized = normalizeDate(millis, format);
        return formatDate(normalized, format);
    }
}
