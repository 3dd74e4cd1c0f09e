/*
 * Builds its tabs from a ListAdapter into a horizontal LinearLayout inside the scroll view;
 * setAdapter and every data change of the adapter run populate, which rebuilds all tabs and clears
 * the selection. setCurrentItem marks one tab selected and scrolls it to the middle without
 * calling the listener, while a tap selects through setCurrentItem and then reports the unselected
 * and selected tabs.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A scrolling row of tabs made by an adapter, one selected at a time; tapping a tab selects it
 * and reports it to the listener, the tab left reported as unselected.
 */
public class SceneTabStrip extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(View view, int position);

        void onTabUnselected(View view, int position);
    }

    private final LinearLayout tabsLayout;
    private ListAdapter adapter;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * -1 means no tab is selected; populate resets it to that.
     */
    private int currentItem = -1;

    /**
     * Any data change rebuilds the tabs and drops the selection, so callers must select a tab
     * again afterwards.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public SceneTabStrip(Context context) {
        this(context, null);
    }

    public SceneTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The tabs row wraps its content, so it can be wider than the strip and be scrolled.
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /**
     * A null adapter clears the tabs.
     */
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its later changes no longer rebuild this strip.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    private void populate() {
        tabsLayout.removeAllViews();
        currentItem = -1;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No view is passed for reuse, so the adapter makes a new view for every tab on every
            // rebuild.
            View tab = adapter.getView(i, null, tabsLayout);
            tab.setOnClickListener(v -> {
                // Tapping the tab that is already selected does nothing and reports nothing.
                if (position == currentItem) return;
                int previousItem = currentItem;
                // With nothing selected the index is -1, getChildAt returns null, and no
                // unselected callback is made.
                View previous = tabsLayout.getChildAt(previousItem);
                // The selection is changed before the callbacks, so listeners already see the new
                // current item.
                setCurrentItem(position);
                if (onTabSelectedListener != null) {
                    if (previous != null) onTabSelectedListener.onTabUnselected(previous, previousItem);
                    onTabSelectedListener.onTabSelected(v, position);
                }
            });
            tabsLayout.addView(tab);
        }
    }

    /**
     * Marks the tab at the position as the selected one and scrolls it into view.
     */
    public void setCurrentItem(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            // Exactly the tab at the position is marked selected; an out-of-range position leaves
            // every tab unselected while currentItem still takes the value.
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        currentItem = position;
        final View tab = tabsLayout.getChildAt(position);
        if (tab != null) {
            // Posted so the tab's position and width are known after layout; the scroll centres
            // the tab, so a 100-pixel tab at left 500 in a 400-pixel strip scrolls to 350, and
            // smoothScrollTo keeps the value inside the scroll range.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
