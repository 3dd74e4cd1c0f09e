package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.event.AddGoodsEvent;

/**
 * Listener for the tips dialog raised with an add-goods event; it keeps the activity and event it
 * was built with.
 */
class PurchaseAddActivityClosure3 implements TipsDialog.OnClickListener {

    final PurchaseAddActivity activity;

    final AddGoodsEvent event;

    PurchaseAddActivityClosure3(PurchaseAddActivity activity, AddGoodsEvent addGoodsEvent) {
        this.activity = activity;
        this.event = addGoodsEvent;
    }

    @Override
    public void onItem(TipsDialog dialog, int position) {
        // Only option 1 clears the details and then adds the event's goods; every option closes the
        // dialog.
        if (position == 1) {
            activity.presenter.clearDetails();
            activity.presenter.addGoods(event.getGoodsList());
        }
        dialog.dismiss();
    }
}
