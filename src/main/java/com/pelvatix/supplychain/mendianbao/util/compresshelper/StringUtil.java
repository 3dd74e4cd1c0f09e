/*
 * Null-tolerant string checks.
 */
package com.pelvatix.supplychain.mendianbao.util.compresshelper;

/**
 * 字符串判断。
 */
public class StringUtil {

    /**
     * null 或长度为 0。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 或只含空白字符。
     */
    public static boolean isBlank(String str) {
        // trim removes characters up to U+0020, so "  " is blank but not empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 两者都为 null，或内容相同。
     */
    public static boolean isEqual(String a, String b) {
        // null equals only null, so isEqual(null, "") is false.
        return a == null ? b == null : a.equals(b);
    }
}
