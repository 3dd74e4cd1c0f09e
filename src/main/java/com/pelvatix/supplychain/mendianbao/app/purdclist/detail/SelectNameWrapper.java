/*
 * Gives names to a single-select window's string items, returning each item as its own name.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class SelectNameWrapper implements SingleSelectWindow.ContentWarpper {

    public static final SelectNameWrapper INSTANCE = new SelectNameWrapper();

    private SelectNameWrapper() { }

    @Override
    public String getName(Object content) {
        // content must be a String, or the cast throws.
        String s = (String)content;
        PurDcDetailActivity.getSelectName(s);
        return s;
    }
}
