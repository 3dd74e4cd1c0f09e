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
     * Besides returning the label, this forwards the item to RisGoodsFragment.selectGoodsName on
     * every call. A non-String object makes the cast throw.
     */
    @Override
    public final String getName(Object obj) {
        String item = (String) obj;
        RisGoodsFragment.selectGoodsName(item);
        return item;
    }
}
