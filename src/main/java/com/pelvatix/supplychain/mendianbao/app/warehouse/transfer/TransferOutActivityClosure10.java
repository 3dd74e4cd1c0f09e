/*
 * Confirms the deletion of one transfer-out row. After the dialog closes, choice 1 removes the
 * detail at the given position and the first goods entry whose goods ID matches it. The adapter
 * and total are then refreshed. An emptied list is swapped for the add prompt, while other choices
 * only close the dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.view.View;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

class TransferOutActivityClosure10 implements TipsDialog.OnClickListener {
  final TransferOutActivity activity;
  
  final int position;
  
  TransferOutActivityClosure10(TransferOutActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  
  // On confirm, removes the detail at the position together with its goods entry.
  @Override
  public void onItem(TipsDialog dialog, int which) {
    dialog.dismiss();
    if (which == 1) {
      for (int i = 0; i < this.activity.voucherDetails.size(); i++) {
        if (this.position == i && this.activity.voucherDetails != null) {
          // Only the first goods entry with a matching ID is removed, so a second entry with the
          // same ID stays in the list.
          for (int j = 0; j < this.activity.goodsList.size(); j++) {
            if (((AddVoucherDetail)this.activity.voucherDetails.get(this.position)).getGoodsID() == ((Goods)this.activity.goodsList.get(j)).getGoodsID()) {
              this.activity.goodsList.remove(this.activity.goodsList.get(j));
              break;
            } 
          } 
          // This runs after the inner loop, which still needs the detail at this position.
          this.activity.voucherDetails.remove(this.activity.voucherDetails.get(this.position));
          break;
        } 
      } 
      this.activity.adapter.replaceData(this.activity.voucherDetails);
      this.activity.refreshTotal();
      // An empty list hides the recycler view and shows the add hint instead.
      if (this.activity.voucherDetails.size() == 0) {
        this.activity.goodsRecyclerView.setVisibility(View.GONE);
        this.activity.initAddText.setVisibility(View.VISIBLE);
      } 
    } 
  }
}
