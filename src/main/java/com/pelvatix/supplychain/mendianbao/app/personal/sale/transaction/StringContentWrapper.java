/*
 * Label adapter for SingleSelectWindow that shows each string option exactly as given; the
 * date-type picker uses its single shared instance.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class StringContentWrapper implements SingleSelectWindow.ContentWarpper<String> {
    public static final StringContentWrapper INSTANCE = new StringContentWrapper();

    private StringContentWrapper() {
    }

    @Override
    public final String getName(String it) {
        return it;
    }
}
