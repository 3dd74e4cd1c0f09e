/*
 * Lets a SingleSelectWindow of strings show each item as its own text by casting it to String. The
 * dialog's date-type picker uses the shared INSTANCE.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class StringContentWrapper implements SingleSelectWindow.ContentWarpper {
    public static final StringContentWrapper INSTANCE = new StringContentWrapper();

    private StringContentWrapper() {
    }

    @Override
    public final String getName(Object it) {
        return (String) it;
    }
}
