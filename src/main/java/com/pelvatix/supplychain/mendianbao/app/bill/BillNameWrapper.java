package com.pelvatix.supplychain.mendianbao.app.bill;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

/**
 * Shared stateless wrapper; each name lookup also logs the name through the fragment.
 */
public final class BillNameWrapper implements SingleSelectWindow.ContentWarpper {
    public static final BillNameWrapper instance = new BillNameWrapper();

    private BillNameWrapper() {
    }

    @Override
    public final String getName(Object item) {
        String name = (String) item;
        // Side effect on every label lookup, so rendering the list calls this once per item shown.
        TxtBillFragment.handleSelectName(name);
        return name;
    }
}
