/*
 * Binds GoodsCategory items into rows of the given layout through the CommonAdapter base. Each row
 * shows the category name, gray when the item is checked and white otherwise, and a click is
 * forwarded to an optional listener. refresh swaps the whole backing list and redraws.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MyGoodsCategoryAdapter extends CommonAdapter<GoodsCategory> {

    public interface OnItemClickListener {
        void onItemClick(GoodsCategory category, int position);
    }

    private OnItemClickListener itemClickListener;

    public MyGoodsCategoryAdapter(Context context, int id, List<GoodsCategory> datas) {
        super(context, id, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final GoodsCategory item, final int pos) {
        viewHolder.setText(R.id.goods_category, item.getCategoryName());
        // The color is worked out on each bind, so a change to a category's checked flag shows
        // only after the next notifyDataSetChanged or refresh.
        viewHolder.setBackgroundColor(R.id.goods_category, item.isChecked() ? mContext.getResources().getColor(R.color.base_gray_E0E0E0) : mContext.getResources().getColor(R.color.base_white));

        // The click is taken on the item_foot_view child, and the item and position captured for
        // this bind are passed on. Nothing happens while no listener is set.
        viewHolder.setOnClickListener(R.id.item_foot_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, pos);
                }
            }
        });
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so refresh(null) empties the list instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View convertView) {
        super.onViewHolderCreated(holder, convertView);
    }

    public void refresh(List<GoodsCategory> datas) {
        // Assigned by reference, so later changes to the caller's list show on the next notify.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
