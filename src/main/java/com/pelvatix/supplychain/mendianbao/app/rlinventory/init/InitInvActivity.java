/*
 * Counts opening stock for only the goods IDs passed in, reusing RlInvSetActivity's screen and
 * save under its own title.
 */
package com.pelvatix.supplychain.mendianbao.app.rlinventory.init;

import com.pelvatix.supplychain.mendianbao.app.rlinventory.add.RlInvSetActivity;

/**
 * 期初盘点: the opening stock of the goods just added or linked (extra "goodsIDs", comma-joined),
 * counted and saved as RlInvSetActivity does for all the shop's goods.
 */
public class InitInvActivity extends RlInvSetActivity {

    @Override
    public String getPageName() {
        return "期初盘点";
    }

    @Override
    protected String getGoodsIDs() {
        // A missing extra returns null, which makes the query the same as RlInvSetActivity's.
        return getIntent().getStringExtra("goodsIDs");
    }
}
