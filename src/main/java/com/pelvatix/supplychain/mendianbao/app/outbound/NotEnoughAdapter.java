/*
 * Binds each goods row whose stock fell short to the item layout the caller passes in. The same
 * unit suffix follows both numbers, so stock and demand read side by side.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.outBound.NoEnoughGoods;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * Rows of the goods whose stock fell short in an outbound log: name and code, the stock and the
 * demanded number in the standard unit.
 */
public class NotEnoughAdapter extends BaseQuickAdapter<NoEnoughGoods, BaseViewHolder> {

    public NotEnoughAdapter(int layoutResId, @Nullable List<NoEnoughGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoEnoughGoods item) {
        // A missing standard unit becomes an empty suffix; string concatenation would otherwise
        // print the text "null" after both numbers.
        String unit = item.getStandardUnit() == null ? "" : item.getStandardUnit();
        helper.setText(R.id.txt_goods_name, item.getGoodsName())
            .setText(R.id.txt_goods_code, item.getGoodsCode())
            .setText(R.id.txt_balance, "库存：" + CommonUitls.formatNumber(item.getBalance()) + unit)
            .setText(R.id.txt_delivery_num, "需求：" + CommonUitls.formatNumber(item.getDeliveryNum()) + unit);
    }
}
