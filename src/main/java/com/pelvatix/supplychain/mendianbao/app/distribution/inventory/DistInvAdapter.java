/*
 * Binds each InventoryDetail to a row that shows the goods name and spec, the book quantity, and
 * an input for the counted quantity. Typing into the input writes the shown quantity back into the
 * item and derives the inventory-unit quantity from it. The row is then recoloured when the book
 * and counted quantities differ. Editing is switched on and off through setEditable, and the owner
 * must redraw the list before existing rows notice the change.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import android.graphics.Color;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DistInvAdapter extends BaseQuickAdapter<InventoryDetail, BaseViewHolder> {

  /**
   * Read in convert, so a change only affects rows bound afterwards.
   */
  private boolean editable;
  private boolean hideAccount;

  public DistInvAdapter(@Nullable List<InventoryDetail> data) {
    super(R.layout.item_dist_inv, data);
    // When this right check passes, the book quantity column is shown (setGone takes visibility)
    // and its red mismatch highlight is left off.
    hideAccount = RightUtils.checkRight("mendianbao.zongbupandianzhangmian.query");
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public boolean isEditable() {
    return editable;
  }

  private void updateTextColor(BaseViewHolder helper, InventoryDetail item) {
    TextView tvName = helper.getView(R.id.txt_goods_name);
    EditText inputView = helper.getView(R.id.edt_edit);
    // Compares the book quantity with the inventory-unit quantity as doubles using !=, so any
    // difference at all turns the row red.
    tvName.setTextColor(!hideAccount && item.getAccountNum() != item.getInventoryNum() ?
        Color.parseColor("#EE3636") :
        Color.parseColor("#2E2E2E"));
    // The input box uses the same test, so the name and the input turn red or dark together.
    inputView.setTextColor(!hideAccount && item.getAccountNum() != item.getInventoryNum() ?
        Color.parseColor("#EE3636") :
        Color.parseColor("#2E2E2E"));
  }

  @Override
  protected void convert(BaseViewHolder helper, InventoryDetail inventory) {
    TextView tvName = helper.getView(R.id.txt_goods_name);
    tvName.setText(MessUtils.appendSuffixSpan(inventory.getGoodsName(), inventory.getInventoryNorm(), Color.parseColor("#9CA2AE")));
    tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
        inventory.getIsValidChecked() == 1 ? R.drawable.ic_is_valid_checked_1 : 0, 0);
    helper.setText(R.id.txt_goods_unit, inventory.getShowInventoryUnit());
    helper.setText(R.id.txt_account,
        CommonUitls.formatNumber(inventory.getAccountNum(), 2) + inventory.getInventoryUnit());
    EditText inputView = helper.getView(R.id.edt_edit);
    NumberWatcher watcher;

    // A recycled holder still carries the previous row's watcher in this tag. Removing it before
    // setText stops the old watcher from writing this row's text into the previous item.
    TextWatcher textWatcher = (TextWatcher) inputView.getTag(R.id.purchase_edit_watcher);
    if (textWatcher != null) {
      inputView.removeTextChangedListener(textWatcher);
    }

    // A disabled input also loses focus, so the idle list cannot receive typing.
    inputView.setEnabled(editable);
    inputView.setFocusable(editable);
    inputView.setFocusableInTouchMode(editable);
    // Set before the new watcher is attached, so filling the box does not trigger a write-back.
    inputView.setText(CommonUitls.formatNumber(inventory.getShowInventoryNum(), 2));

    watcher = new NumberWatcher(num -> {
      inventory.setShowInventoryNum(num);
      // convert the entered quantity by the unit ratio before storing it
      double inventoryNum = num == 0 ? num : (inventory.getUnitper() == 0 ?
          num :
          ("4".equals(UserConfig.getShop().getInventoryUnit()) ?
              BigDecimal.valueOf(num / inventory.getUnitper()) :
              BigDecimal.valueOf(num * inventory.getUnitper()))
              .setScale(8, RoundingMode.HALF_UP)
              .doubleValue());
      // Example: typing 3 with unitper 0.5 stores 6.0 when the shop's inventory unit is "4", and
      // 1.5 otherwise. A zero entry, or a zero unitper, stores the number as typed, which also
      // avoids dividing by zero.
      inventory.setInventoryNum(inventoryNum);
      // Recolours while the user types, using the holder captured at bind time.
      updateTextColor(helper, inventory);
    });

    // Kept in the tag so the next bind of this holder can find the watcher and remove it.
    inputView.setTag(R.id.purchase_edit_watcher, watcher);
    inputView.addTextChangedListener(watcher);
    updateTextColor(helper, inventory);
  }


  @Override
  protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // Visibility depends only on hideAccount, which is fixed at construction, so it is set once
    // per holder here rather than on every bind.
    BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
    holder.setGone(R.id.txt_account, hideAccount);
    holder.setGone(R.id.txt_account_tip, hideAccount);
    return holder;
  }
}
