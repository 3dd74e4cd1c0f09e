/*
 * Names each String option in a SingleSelectWindow: getName passes it to
 * PurchaseEditActivity.access$7100, then returns the string itself as its label.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

/**
 * FileName: StringContentWrapper
 */
public final class StringContentWrapper implements SingleSelectWindow.ContentWarpper {
    public static final StringContentWrapper INSTANCE;

    static {
        INSTANCE = new StringContentWrapper();
    }

    private StringContentWrapper() {
    }

    @Override
    public String getName(Object obj) {
        String str = (String) obj;
        PurchaseEditActivity.access$7100(str);
        return str;
    }
}
