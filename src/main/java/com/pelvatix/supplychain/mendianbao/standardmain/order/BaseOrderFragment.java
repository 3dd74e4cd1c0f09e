package com.pelvatix.supplychain.mendianbao.standardmain.order;

import com.pelvatix.supplychain.base.BaseLoadFragment;

/**
 * A page of the ordering screen (recent, all, template) in the detail and voucher flows: the
 * ordering screen switches its editing on and off and has it reload its goods.
 */
public abstract class BaseOrderFragment extends BaseLoadFragment {

    /**
     * Editing is off while the cart or a detail window is open over the page.
     */
    public void setEditable(boolean editable) {
    }

    /**
     * Loads the page's goods again, e.g. after the cart changed elsewhere.
     */
    public void refreshData() {
    }
}
