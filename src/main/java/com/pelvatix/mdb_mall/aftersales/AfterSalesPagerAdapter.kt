/*
 * Supplies five after-sales tabs, each backed by a new AfterSalesFragment whose status is derived
 * from its tab position.
 */
package com.pelvatix.mdb_mall.aftersales

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AfterSalesPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // tabs 3 and 4 load statuses 6 and 5
        var type = position
        if (type == 3) {
            type = 6
        } else if (type == 4) {
            type = 5
        }
        // Positions 0 to 2 pass through unchanged, so tab 2 loads status 2.
        return AfterSalesFragment.newInstance(type)
    }

    override fun getCount(): Int {
        return 5
    }

}
