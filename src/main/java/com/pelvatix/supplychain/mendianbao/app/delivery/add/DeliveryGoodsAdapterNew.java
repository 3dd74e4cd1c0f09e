/*
 * Draws each goods row of a delivery bill in a BaseQuickAdapter list. A row shows the name, the
 * description in parentheses, the unit, the quantity, the tax price per unit and an attachment
 * label. The attachment view is registered as a child click target on each holder, so taps on it
 * go to the adapter's child click listener rather than the row click.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class DeliveryGoodsAdapterNew extends BaseQuickAdapter<DeliveryOrderGoods, BaseViewHolder> {

    public DeliveryGoodsAdapterNew(@Nullable List<DeliveryOrderGoods> data) {
        super(R.layout.base_view_item_return_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryOrderGoods item) {
        // The description text is set even when it is empty but is then hidden, so a null
        // description formatted as "(null)" never shows. The attachment label shows the attachment
        // count when there is at least one file, and an upload prompt otherwise.
        helper.setText(R.id.txt_item_goods_name, item.getGoodsName())
                .setText(R.id.txt_item_goods_desc, String.format("(%s)", item.getGoodsDesc()))
                .setVisible(R.id.txt_item_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
                .setText(R.id.txt_item_goods_unit, item.getStandardUnit())
                .setText(R.id.txt_item_goods_number, CommonUitls.formatCurrencyDouble(item.getGoodsNum()))
                .setText(R.id.txt_item_goods_price, String.format("%s/%s",
                        UserConfig.getPriceWithSymbol(item.getTaxPrice()), item.getStandardUnit()))
                .setText(R.id.txt_appendix, item.getFile() != null && item.getFile().size() > 0 ?
                        item.getFile().size() + "个附件" : "上传附件");
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Registering the listener here adds it once per holder when it is created, not again on
        // every bind.
        baseViewHolder.addOnClickListener(R.id.txt_appendix);
        return baseViewHolder;
    }
}
