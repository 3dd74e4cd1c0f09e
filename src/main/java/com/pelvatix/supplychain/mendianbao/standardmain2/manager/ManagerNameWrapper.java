/*
 * Supplies SingleSelectWindow with display text for items that are plain Strings: getName casts
 * the item and returns it unchanged, so a non-String item throws ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class ManagerNameWrapper implements SingleSelectWindow.ContentWarpper {
    public static final ManagerNameWrapper INSTANCE;

    static {
        INSTANCE = new ManagerNameWrapper();
    }

    private ManagerNameWrapper() {
    }

    @Override
    public final String getName(Object object) {
        String name = (String) object;
        return name;
    }
}
