// Stand-in for FlycoTabLayout (com.flyco.tablayout): told when the user picks another tab or taps the
// current one again. The callers implement it either under the full names or under the shrunk
// names b() (select) and a() (reselect); the full names hand on to the shrunk ones.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    default void onTabSelect(int position) {
        b(position);
    }

    default void onTabReselect(int position) {
        a(position);
    }

    default void b(int position) {
    }

    default void a(int position) {
    }
}
