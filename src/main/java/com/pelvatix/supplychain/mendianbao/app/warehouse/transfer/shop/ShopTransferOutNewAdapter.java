/*
 * Binds the rows of a shop transfer-out voucher. Each row shows its quantity against stock, shows
 * its arrival date with taps passed on to the screen, and has a batch box whose changes are
 * written into that row's detail.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * Rows of the shop transfer-out voucher: goods, quantity against stock, an editable batch number
 * written back into the row as it is typed, and the arrival date picked by the screen.
 */
public class ShopTransferOutNewAdapter extends BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> {

  public ShopTransferOutNewAdapter(List<AddVoucherDetail> data) {
    super(R.layout.item_shop_transfer_out, data);
  }

  /**
   * Stores the text as the row's batch number without trimming or checking it.
   */
  public static void setDetailText(AddVoucherDetail detail, String s) {
    detail.setBatchNumber(s);
  }

  @Override
  protected void convert(BaseViewHolder helper, AddVoucherDetail item) {
    // Rows over their stock are cleared of the edit flag by the presenter and shown in red.
    helper.setText(R.id.txt_goods_name, item.getGoodsName())
        .setText(R.id.txt_goods_num, String.format("调拨%s%s / 库存%s", CommonUitls.formatCurrencyDouble(item.getGoodsNum()),
            item.getStandardUnit(), CommonUitls.formatCurrencyDouble(item.getBalanceNum())))
        .setText(R.id.txt_goods_date, item.getProductionDate())
        .setTextColor(R.id.txt_goods_num, item.isEdit() ? 0xFF666666 : 0xFFF65858);
    // Taps on the date go to the adapter's child click listener, where the screen picks the date.
    helper.addOnClickListener(R.id.txt_goods_date);
    EditText batchEdit = helper.getView(R.id.edt_batch);
    // Each bind replaces the watcher of the recycled row so edits go to this row's detail.
    Object old = batchEdit.getTag();
    if (old instanceof TextWatcher) batchEdit.removeTextChangedListener((TextWatcher) old);
    // Set before the new watcher is attached, so filling the box does not write back into the row.
    batchEdit.setText(item.getBatchNumber());
    TextWatcher watcher = new AddVoucherDetailWatcher(item);
    batchEdit.addTextChangedListener(watcher);
    // Kept in the view's plain tag so the next bind can find and remove it.
    batchEdit.setTag(watcher);
  }
}
