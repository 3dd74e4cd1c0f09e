/*
 * Holds the views of one template goods row. They are found once when the holder is created, so
 * each bind reaches them without searching again. All fields are public and final, and any of them
 * is null if the row layout lacks its id.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;

/**
 * The row of one goods of an ordering template, with its quantity input and add and remove
 * buttons.
 */
public class ChildVH extends RecyclerView.ViewHolder {
    public final ImageView goodsIcon;
    public final TextView goodsName;
    public final TextView goodsDesc;
    public final TextView orderUnit;
    public final TextView price;
    public final EditText goodsNumInput;
    public final View addButton;
    public final View subButton;

    public ChildVH(@NonNull View itemView) {
        super(itemView);
        goodsIcon = itemView.findViewById(R.id.item_goods_icon);
        goodsName = itemView.findViewById(R.id.txt_goodsName);
        goodsDesc = itemView.findViewById(R.id.txt_goodsDesc);
        orderUnit = itemView.findViewById(R.id.txt_orderUnit);
        price = itemView.findViewById(R.id.txt_goods_price);
        // The quantity can be typed here as well as stepped with the add and subtract buttons.
        goodsNumInput = itemView.findViewById(R.id.et_goodsNum);
        addButton = itemView.findViewById(R.id.img_add);
        subButton = itemView.findViewById(R.id.img_sub);
    }
}
