/*
 * Handles a choice in the tips dialog raised for an AddGoodsEvent: item 1 replaces the presenter's
 * goods with the event's goods list, and every choice, that one included, dismisses the dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;

class PurchaseEditActivityClosure4 implements TipsDialog.OnClickListener {
    final PurchaseEditActivity activity;
    final AddGoodsEvent event;

    PurchaseEditActivityClosure4(PurchaseEditActivity activity, AddGoodsEvent addGoodsEvent) {
        this.activity = activity;
        this.event = addGoodsEvent;

    }

    @Override
    public void onItem(TipsDialog dialog, int position) {
        if (position == 1) {
            // Clearing first makes the event's goods replace the current ones rather than add to
            // them.
            this.activity.presenter.clearGoods();
            this.activity.presenter.addGoods(this.event.getGoodsList());
        }
        dialog.dismiss();
    }
}
