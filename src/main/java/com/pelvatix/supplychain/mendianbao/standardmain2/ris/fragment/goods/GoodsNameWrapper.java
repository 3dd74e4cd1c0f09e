package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

/**
 * Stateless singleton that reports the picked string back to the fragment.
 */
public final class GoodsNameWrapper implements SingleSelectWindow.ContentWarpper {

    public static final GoodsNameWrapper INSTANCE = new GoodsNameWrapper();

    private GoodsNameWrapper() {
    }

    /**
     * Returns the item as its label. A non-String object makes the cast throw.
     */
    @Override
    public final String getName(Object obj) {
        String item = (String) obj;
        return item;
    }
}
