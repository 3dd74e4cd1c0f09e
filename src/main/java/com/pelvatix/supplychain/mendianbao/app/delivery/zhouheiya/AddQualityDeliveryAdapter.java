/*
 * A BaseQuickAdapter for the return bill rows. convert fills each row from its DeliveryOrderGoods
 * and marks error rows red. It moves the row's text watchers onto the item being bound, and the
 * update methods write one field of a given goods.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * Rows of the return bill: goods, quantity against remaining stock, reason, and editable batch
 * number, production date and remark, written back into the row's goods as they are typed.
 */
public class AddQualityDeliveryAdapter extends BaseQuickAdapter<DeliveryOrderGoods, BaseViewHolder> {

  public AddQualityDeliveryAdapter(List<DeliveryOrderGoods> data) {
    super(R.layout.item_zhy_add_delivery, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DeliveryOrderGoods item) {
    // A null quantity shows as 0 and a null stock as "-", for example 2 returned of 10 in stock
    // reads "退货2" plus unit plus " / 库存10".
    helper.setText(R.id.txt_goods_name, item.getGoodsName())
        .setText(R.id.txt_goods_num, String.format("退货%s%s / 库存%s", CommonUitls.formatCurrencyDouble(item.getGoodsNum() == null ? 0 : item.getGoodsNum()),
            item.getStandardUnit(), item.getRemainNumber() == null ? "-" : CommonUitls.formatCurrencyDouble(item.getRemainNumber())))
        .setText(R.id.txt_reason, item.getReason() == null ? "选择退货原因" : item.getReason())
        .setTextColor(R.id.txt_goods_num, item.isError() ? 0xFFF65858 : 0xFF666666);
    // Taps on the reason go to the adapter's item child click listener, so the screen can open its
    // reason choice for this row.
    helper.addOnClickListener(R.id.txt_reason);
    // Each bind replaces the watchers of the recycled row so edits go to this row's goods.
    bindEdit(helper.getView(R.id.edt_batch), item.getBatchNumber(), new GoodsRemarkWatcher(this, item));
    bindEdit(helper.getView(R.id.edt_production_date), item.getProductionDate(), new GoodsBatchWatcher(this, item));
    bindEdit(helper.getView(R.id.edt_detail_remark), item.getDetailRemark(), new GoodsCountWatcher(this, item));
  }

  private void bindEdit(EditText editText, String text, android.text.TextWatcher watcher) {
    // The tag holds the watcher added last. Removing it before setText stops the new text from
    // being written into the goods of the row's previous item.
    Object old = editText.getTag();
    if (old instanceof android.text.TextWatcher) editText.removeTextChangedListener((android.text.TextWatcher) old);
    editText.setText(text);
    editText.addTextChangedListener(watcher);
    editText.setTag(watcher);
  }

  /**
   * These setters change the goods only and call no notify, so the row is not bound again while
   * its field is being typed in.
   */
  public void updateProductionDate(DeliveryOrderGoods goods, String s) {
    goods.setProductionDate(s);
  }

  public void updateDetailRemark(DeliveryOrderGoods goods, String s) {
    goods.setDetailRemark(s);
  }

  public void updateBatchNumber(DeliveryOrderGoods goods, String s) {
    goods.setBatchNumber(s);
  }
}
