/*
 * Handles the answer to a confirmation dialog for one row of the transfer-out list. The dialog is
 * closed on any choice. Only choice 1 removes the voucher detail at the stored position, along
 * with the first goods entry that has the same goods ID. It then reloads the adapter and
 * recalculates the total. When no details remain, it hides the list and shows the add prompt.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import android.view.View;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

class TransferOutActivityClosure implements TipsDialog.OnClickListener {
  final TransferOutActivity activity;
  
  final int position;
  
  TransferOutActivityClosure(TransferOutActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }
  
  // On confirm, removes the detail at the position together with its goods entry.
  @Override
  public void onItem(TipsDialog dialog, int which) {
    dialog.dismiss();
    if (which == 1) {
      // The outer loop only matches when the position lies in 0..size-1, so an out-of-range
      // position removes nothing but still refreshes the list.
      for (int i = 0; i < this.activity.voucherDetails.size(); i++) {
        if (this.position == i) {
          for (int j = 0; j < this.activity.goodsList.size(); j++) {
            if (((AddVoucherDetail)this.activity.voucherDetails.get(this.position)).getGoodsID() == ((Goods)this.activity.goodsList.get(j)).getGoodsID()) {
              this.activity.goodsList.remove(this.activity.goodsList.get(j));
              break;
            } 
          } 
          // The detail is removed after the goods search because that search reads it by position.
          this.activity.voucherDetails.remove(this.activity.voucherDetails.get(this.position));
          break;
        } 
      } 
      this.activity.adapter.replaceData(this.activity.voucherDetails);
      this.activity.refreshTotal();
      if (this.activity.voucherDetails.size() == 0) {
        this.activity.goodsRecyclerView.setVisibility(View.GONE);
        this.activity.initAddText.setVisibility(View.VISIBLE);
      } 
    } 
  }
}
