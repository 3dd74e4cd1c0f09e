/*
 * Supplies the defaults for the three match tiers of SearchTask.OnCompareWrapper. Each default
 * reports its tier as disabled and every item as not matching. A wrapper that overrides none of
 * them matches no item for a non-empty keyword.
 */
package com.pelvatix.supplychain.mendianbao.util;

public final class SearchCompareUtils {
    public static boolean defaultFirstEnabled(SearchTask.OnCompareWrapper onCompareWrapper) {
        return false;
    }

    public static boolean defaultMatchesFirst(SearchTask.OnCompareWrapper onCompareWrapper, Object item, String keyword) {
        return false;
    }

    public static boolean defaultSecondEnabled(SearchTask.OnCompareWrapper onCompareWrapper) {
        return false;
    }

    public static boolean defaultMatchesSecond(SearchTask.OnCompareWrapper onCompareWrapper, Object item, String keyword) {
        return false;
    }

    public static boolean defaultThirdEnabled(SearchTask.OnCompareWrapper onCompareWrapper) {
        return false;
    }

    public static boolean defaultMatchesThird(SearchTask.OnCompareWrapper onCompareWrapper, Object item, String keyword) {
        return false;
    }
}
