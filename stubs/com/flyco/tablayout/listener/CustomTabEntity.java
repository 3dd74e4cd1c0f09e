// Stand-in for FlycoTabLayout (com.flyco.tablayout): one tab's title and icons; an icon of 0 means none.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
