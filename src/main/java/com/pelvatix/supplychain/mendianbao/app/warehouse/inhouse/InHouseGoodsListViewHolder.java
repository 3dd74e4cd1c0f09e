/*
 * Holds the five views of the item_inhouse_goods row, found by id once when the holder is created.
 * Both the in-house and the return adapters fill these fields on each bind without looking the
 * views up again, and each adapter's watcher is kept in a tag on countView.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.zhy.autolayout.utils.AutoUtils;

public class InHouseGoodsListViewHolder extends RecyclerView.ViewHolder {
    public TextView goodsNameView;
    public TextView remarkView;
    public TextView priceView;
    public TextView amountView;
    public EditText countView;

    public InHouseGoodsListViewHolder(View itemView) {
        super(itemView);
        goodsNameView = itemView.findViewById(R.id.txt_goods_name);
        remarkView = itemView.findViewById(R.id.txt_goods_remark);
        priceView = itemView.findViewById(R.id.txt_univalent);
        amountView = itemView.findViewById(R.id.txt_amount);
        countView = itemView.findViewById(R.id.cet_count);
        AutoUtils.auto(itemView, 2);
    }
}
