/*
 * Serves a fixed list of ordering pages to a ViewPager by position, with the list size as the page
 * count.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the ordering screen's pager, one per tab.
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseOrderFragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm, List<BaseOrderFragment> fragments) {
        super(fm);
        // The list is held, not copied, so the caller's list decides the pages.
        // FragmentPagerAdapter keeps the pages it created in the manager, so getItem is only asked
        // for pages not yet made.
        this.fragments = fragments;
    }

    @Override
    public BaseOrderFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
