/*
 * Shows one goods line of the count list and writes edits straight back into its InventoryDetail.
 * Typing a count updates the inventory number and a displayed number converted by the line's unit
 * rate, then recomputes the gain/loss and amount fields. Typing an assist count stores it in both
 * assist fields. Each edit box holds its current watcher in a view tag so that a recycled row can
 * drop the previous item's watcher before it is rebound.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SingAddAdapter extends InvAddAdapter {
    public SingAddAdapter() {
        super(R.layout.item_inventory_goods);
    }

    /**
     * Order matters: winLostAmount reads the winLostNum set just before. Example: inventory 12,
     * account 10 and average price 3.5 give winLostNum 2, winLostAmount 7.0, and 42.0 for both the
     * display and inventory amounts.
     */
    private void calculateAmounts(InventoryDetail detail) {
        detail.setWinLostNum(detail.getInventoryNum() - detail.getAccountNum());
        detail.setWinLostAmount(detail.getWinLostNum() * detail.getStockAveragePrice());
        detail.setDisplayAmount(detail.getInventoryNum() * detail.getStockAveragePrice());
        detail.setInventoryAmount(detail.getInventoryNum() * detail.getStockAveragePrice());
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryDetail item) {
        // Disabled lines, as marked by the presenter's submit check, are drawn in the selected
        // state to highlight them.
        helper.itemView.setSelected(!item.isEnable());
        helper.setText(R.id.txt_goods_name, item.getGoodsName())
                .setText(R.id.txt_goods_desc, String.format("（%s）", item.getInventoryNorm()))
                .setText(R.id.txt_goods_unit, item.getInventoryUnit())
                .setText(R.id.txt_goods_as_unit, item.getAssistUnit())
                .setText(R.id.txt_account, String.format("%s%s", CommonUitls.formatTrimmedNumber(item.getAccountNum(), 2), item.getInventoryUnit()));

        // setGone shows the view when its flag is true, so the spec text and both assist views
        // appear only when the item has them.
        helper.setGone(R.id.txt_goods_desc, !TextUtils.isEmpty(item.getInventoryNorm()));
        helper.setGone(R.id.llayout_as_num, !TextUtils.isEmpty(item.getAssistUnit()));

        helper.setGone(R.id.txt_num_as_tip, !TextUtils.isEmpty(item.getAssistUnit()));
        helper.getView(R.id.llayout_as_num).setSelected(!item.isEnable());

        EditText editText = helper.getView(R.id.edt_edit);
        // A recycled row still carries the previous item's watcher; it is removed before setText
        // so the new text is not written into that old item.
        if (editText.getTag(R.id.edt_edit) != null) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.edt_edit));
        }
        editText.setText(CommonUitls.formatTrimmedNumber(item.getInventoryNum(), 2));

        // The watcher is attached after setText, so filling in the stored value does not count as
        // an edit.
        NumberWatcher watcher = new NumberWatcher(v -> {
                    item.setInventoryNum(v);
                    // With unit setting "4" the count is divided by the rate, otherwise it is
                    // multiplied, and the result is rounded to 2 places half-up. With count 10 and
                    // rate 3 that gives 3.33 or 30.0.
                    if (v != 0 && item.getInventoryUnitper() != 0) {
                        double showNum;
                        if ("4".equals(UserConfig.getShop().getInventoryUnit())) {
                            if(item.getInventoryUnitper() == 0) {
                                ToastUtils.showToast(Utils.getContext(),item.getGoodsName()+" 成本单位转换率为0");
                                showNum = v;
                            } else {
                                showNum = v / item.getInventoryUnitper();
                                BigDecimal bigDecimal = BigDecimal.valueOf(showNum);
                                showNum = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                            }
                        } else {
                            showNum = v * item.getInventoryUnitper();
                            BigDecimal bigDecimal = BigDecimal.valueOf(showNum);
                            showNum = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                        }
                        item.setShowInventoryNum(showNum);
                    } else {
                        // A zero count or a zero rate is shown as entered, without conversion.
                        item.setShowInventoryNum(v);
                    }
                    calculateAmounts(item);
                }
        );
        editText.setTag(R.id.edt_edit, watcher);
        editText.addTextChangedListener(watcher);

        // Same tag-and-rebind pattern as the count box, keyed on the assist edit id.
        EditText editTextAs = helper.getView(R.id.edt_as_edit);
        if (editTextAs.getTag(R.id.edt_as_edit) != null) {
            editTextAs.removeTextChangedListener((TextWatcher) editTextAs.getTag(R.id.edt_as_edit));
        }
        editTextAs.setText(CommonUitls.formatTrimmedNumber(item.getAssistNum(), 2));

        NumberWatcher watcherAs = new NumberWatcher(v -> {
                    item.setAssistNum(v);
                    item.setInventoryAuxiliaryNum(v);
                }
        );
        editTextAs.setTag(R.id.edt_as_edit, watcherAs);
        editTextAs.addTextChangedListener(watcherAs);
    }
}
