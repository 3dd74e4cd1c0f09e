/*
 * Hides the keyboard through ViewUtils, and sizes a ListView to the full height of its rows so
 * that a surrounding scroll view does the scrolling.
 */
package com.pelvatix.supplychain.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Helpers for list screens: the keyboard, and a list inside a scroll view sized to its rows.
 */
public class ListViewHelper {
    protected ListViewHelper() {
    }

    public static void hideKeyboard(View view) {
        ViewUtils.hideSoftInput(view);
    }

    /**
     * Sets the list's height to the sum of its rows and dividers, so it shows every row.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // With no adapter the height is left as it is.
        if (adapter == null) return;
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new row for measuring.
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED lets each row report its natural height with no parent limit.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, e.g. three 40px rows with 1px dividers give 122; an
        // empty list gets 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
