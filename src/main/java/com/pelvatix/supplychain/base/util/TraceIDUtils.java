/*
 * Builds a trace ID by joining a local-time stamp, cut to hundredths of a second, with an
 * 18-character suffix of dashes and random lowercase hex digits.
 */
package com.pelvatix.supplychain.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TraceIDUtils {

    public static String getTraceID() {
        return timeSpan() + randomStr();
    }

    public static String randomStr() {
        char[] codeSequeue = "-yxxx-xxxxxxxxxxxx".toCharArray();
        StringBuilder stream = new StringBuilder();
        String nowInT;
        for (char r : codeSequeue) {
            if (r == ('x')) {
                nowInT = String.format("%x", (Double.valueOf(Math.random() * 16)).intValue() | 0);
                stream.append(nowInT);
            } else if (r == ('y')) {
                // OR with 8 sets the top bit, so this digit is always 8 through f.
                nowInT = String.format("%x", ((Double.valueOf(Math.random() * 16)).intValue() | 0) | 8);
                stream.append(nowInT);
            } else {
                stream.append(r);
            }
        }
        return stream.toString();
    }

    public static String timeSpan() {
        Date date = new Date();
        // Milliseconds divided by 10 give hundredths, so 987 ms becomes "98" and 5 ms becomes
        // "00"; both formats read the same Date.
        String ms = String.format("%02d", (Integer.valueOf((new SimpleDateFormat("SSS", Locale.getDefault())).format(date)) / 10));
        return (new SimpleDateFormat("yyyyMMdd-HHmm-ss", Locale.getDefault())).format(date) + ms;
    }

}
