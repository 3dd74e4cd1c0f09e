/*
 * Renders each voucher line as a row with name, optional description, tax price per unit and
 * quantity with unit.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;

public class MachiningInDetailAdapter extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {

  MachiningInDetailAdapter() {
    super(R.layout.item_voucher_detail);
  }

  @Override
  protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
    // With a unit such as kg, the price reads as the symbol-prefixed price followed by /kg; with
    // an empty unit, no slash is added.
    String price = UserConfig.getPriceWithSymbol(item.getTaxPrice()) + (TextUtils
        .isEmpty(item.getStandardUnit()) ? "" : ("/" + item.getStandardUnit()));
    helper.setText(R.id.txt_goods_name, item.getGoodsName())
        .setText(R.id.txt_goods_desc, "(" + item.getGoodsDesc() + ")")
        .setText(R.id.txt_price, price)
        .setText(R.id.txt_num, CommonUitls.formatTrimmedNumber(item.getGoodsNum(), 2) +
            " " + item.getStandardUnit());
    // Whether the description row is visible follows whether the description is non-empty.
    helper.setGone(R.id.txt_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()));
  }
}
