/*
 * Shows each separate inventory line with one editable quantity per unit it has. Every edit writes
 * one field of the InventoryDetail and then recomputes its totals through updateInventoryNums.
 * Sections for units the goods lacks are hidden, and disabled lines are drawn in the selected
 * state. Recycled rows swap their text watchers through a view tag, so edits always land on the
 * item currently bound.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * Item adapter for separate inventory lines counted in several units (units inventory setting):
 * one field per unit the goods has.
 */
public class MulAddAdapter extends InvAddAdapter {
    public MulAddAdapter() {
        super(R.layout.item_units_inventory);
    }

    /**
     * 盘点数 = 盘点规格一 + 成本规格 * 成本换算系数 + 订货规格 * 订货换算系数 + 采购规格 * 采购换算系数
     */
    static void updateInventoryNums(InventoryDetail item) {
        // Worked example: standard 2, cost 3 at factor 10, order 1 at factor 6 and purchase 0 give
        // 2 + 30 + 6 + 0 = 38.
        double num = item.getStandardNum() + item.getCostNum() * item.getCostUnitper()
                + item.getOrderNum() * item.getOrderUnitper()
                + item.getPurchaseNum() * item.getPurchaseUnitper();
        item.setShowInventoryNum(num);
        item.setInventoryNum(num);
        // Uses the count just set. With a book count of 40 the difference is -2, and at an average
        // price of 5 the amount is -10 while both amounts below are 190.
        item.setWinLostNum(item.getInventoryNum() - item.getAccountNum());
        item.setWinLostAmount(item.getWinLostNum() * item.getStockAveragePrice());
        item.setDisplayAmount(item.getInventoryNum() * item.getStockAveragePrice());
        item.setInventoryAmount(item.getInventoryNum() * item.getStockAveragePrice());
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryDetail item) {
        // Disabled lines use the selected state as their marker.
        helper.itemView.setSelected(!item.isEnable());
        helper.setText(R.id.txt_goods_name, item.getGoodsName())
                .setText(R.id.txt_goodsCode, item.getGoodsCode())
                .setText(R.id.txt_account, String.format("%s%s", CommonUitls.formatTrimmedNumber(item.getAccountNum(), 2), item.getInventoryUnit()))
                .setText(R.id.txt_inventory_unit, item.getInventoryUnit())
                .setText(R.id.txt_purchase_unit, item.getPurchaseUnit())
                .setText(R.id.txt_order_unit, item.getOrderUnit())
                .setText(R.id.txt_cost_unit, item.getCostUnit());
        // A section stays visible only when its unit is non-empty.
        helper.setGone(R.id.purchase_layout, !TextUtils.isEmpty(item.getPurchaseUnit()));
        helper.setGone(R.id.order_layout, !TextUtils.isEmpty(item.getOrderUnit()));
        helper.setGone(R.id.cost_layout, !TextUtils.isEmpty(item.getCostUnit()));
        // Each field gets its own setter, and every edit recomputes all the totals.
        bindNum(helper.getView(R.id.edt_inventory_num), item.getStandardNum(), v -> item.setStandardNum(v), item);
        bindNum(helper.getView(R.id.edt_purchase_num), item.getPurchaseNum(), v -> item.setPurchaseNum(v), item);
        bindNum(helper.getView(R.id.edt_order_num), item.getOrderNum(), v -> item.setOrderNum(v), item);
        bindNum(helper.getView(R.id.edt_cost_num), item.getCostNum(), v -> item.setCostNum(v), item);
    }

    private void bindNum(EditText editText, double value, NumberWatcher.OnNumberChangedListener setter, InventoryDetail item) {
        // Rows are recycled: the old watcher goes before setText so it does not write into the
        // previous item.
        if (editText.getTag(editText.getId()) != null) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(editText.getId()));
        }
        // The text is set before the new watcher is added, so binding a row does not trigger a
        // recompute.
        editText.setText(CommonUitls.formatTrimmedNumber(value, 2));
        NumberWatcher watcher = new NumberWatcher(v -> {
            setter.onTextChanged(v);
            updateInventoryNums(item);
        });
        editText.setTag(editText.getId(), watcher);
        editText.addTextChangedListener(watcher);
    }
}
