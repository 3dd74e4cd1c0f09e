/*
 * Serves a fixed list of fragments to a pager, with each title taken from a parallel list at the
 * same index. Both lists are kept by reference. The page count comes from fragments alone, so
 * titles needs at least as many entries or getPageTitle throws for the extra pages.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home.dishabnormal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tabbed pager: one fragment a page, each under its tab title.
 */
public class FragmentViewpagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public FragmentViewpagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
