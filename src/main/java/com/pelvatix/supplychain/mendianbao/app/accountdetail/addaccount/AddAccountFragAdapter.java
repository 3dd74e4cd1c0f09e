/*
 * Supplies a two-page fragment pager. Page 0 is an AccountPayoutFragment and page 1 is an
 * AccountPayIncomeFragment, and each tab title is read by position from the list passed to the
 * constructor.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class AddAccountFragAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public AddAccountFragAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count is fixed at two whatever the size of titles, so titles needs at least two
        // entries or getPageTitle throws IndexOutOfBoundsException.
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new AccountPayoutFragment();
        } else if (i == 1) {
            return new AccountPayIncomeFragment();
        }
        // Any position other than 0 or 1 yields null; getCount keeps the pager from asking for
        // one.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
