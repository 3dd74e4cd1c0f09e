/*
 * Comparison checks for search tasks: both methods ignore their arguments and always return false,
 * so no target is ever treated as comparable.
 */
package com.pelvatix.supplychain.report.retail;

import com.pelvatix.supplychain.mendianbao.util.SearchTask;

public final class SearchCompareHelper {

    public static boolean canCompareWith(SearchTask.OnCompareWrapper target, Object onCompare, String taskID) {
        return false;
    }

    public static boolean canCompare(SearchTask.OnCompareWrapper target) {
        return false;
    }
}
