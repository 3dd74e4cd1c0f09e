// Stand-in for FlycoTabLayout (com.flyco.tablayout): one tab's title and icons. The callers implement
// the icon getters either under their full names or under the shrunk names a() (selected) and c()
// (unselected); an icon of 0 means none.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    default int getTabSelectedIcon() {
        return a();
    }

    default int getTabUnselectedIcon() {
        return c();
    }

    default int a() {
        return 0;
    }

    default int c() {
        return 0;
    }
}
