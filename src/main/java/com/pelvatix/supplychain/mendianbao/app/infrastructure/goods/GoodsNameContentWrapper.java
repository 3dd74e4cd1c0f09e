/*
 * Adapts plain strings for a single-select window by using each string unchanged as its display
 * name, with one shared instance for all callers.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;

public final class GoodsNameContentWrapper implements SingleSelectWindow.ContentWarpper<String> {

    public static final GoodsNameContentWrapper INSTANCE = new GoodsNameContentWrapper();

    private GoodsNameContentWrapper() {
    }

    @Override
    public final String getName(String item) {
        return item;
    }
}
