/*
 * Provides five OrderFragment tabs, mapping positions 0–4 to statuses 0, 2, 3, 6 and 7.
 */
package com.pelvatix.mdb_mall.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrderPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 5
    }

    override fun getItem(position: Int): Fragment {
        val status = when(position) {
            0-> 0
            1-> 2
            2-> 3
            3-> 6
            4-> 7
            else-> position
        }
        return OrderFragment.newInstance(status)
    }
}
