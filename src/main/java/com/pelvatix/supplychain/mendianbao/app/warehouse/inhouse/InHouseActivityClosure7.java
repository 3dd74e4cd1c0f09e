/*
 * Handles the confirm dialog for deleting one row of InHouseActivity: check id 1 removes the
 * detail at the stored index and the first selected goods entry sharing its goods ID, then
 * refreshes the adapter, the total and, when the list becomes empty, the visible views.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.view.View;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

/**
 * On confirmation, removes the detail at the given position together with its selected goods.
 */
class InHouseActivityClosure7 implements com.pelvatix.supplychain.base.dialog.TipsDialog.OnClickListener {
    final int position;
    final InHouseActivity activity;

    InHouseActivityClosure7(InHouseActivity inHouseActivity, int position) {
        this.activity = inHouseActivity;
        this.position = position;
    }

    @Override
    public void onItem(TipsDialog dialog, int checkId) {
        dialog.dismiss();
        // Other check ids just dismiss the dialog.
        if (checkId == 1) {
            int i = 0;
            // Nothing is removed unless position lies within the current details; the refresh
            // below runs regardless.
            for (int i2 = 0; i2 < activity.details.size(); i2++) {
                if (this.position == i2 && activity.details != null) {
                    // Stops at the first goods entry whose goods ID matches, so duplicates beyond
                    // it remain selected.
                    while (i < activity.selectedGoods.size()) {
                        if (((AddVoucherDetail) activity.details.get(this.position)).getGoodsID() == ((Goods) activity.selectedGoods.get(i)).getGoodsID()) {
                            activity.selectedGoods.remove(activity.selectedGoods.get(i));
                            break;
                        }
                        i++;
                    }
                    activity.details.remove(activity.details.get(this.position));
                    break;
                }
            }
            activity.goodsAdapter.replaceData(activity.details);
            activity.recalcTotal();
            // An empty list is replaced on screen by the initial add view.
            if (activity.details.size() == 0) {
                activity.goodsListView.setVisibility(View.GONE);
                activity.initAddView.setVisibility(View.VISIBLE);
            }
        }
    }
}
