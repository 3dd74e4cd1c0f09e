/*
 * Renders each food row with discount, takeaway and sale-state icons, name, price and image, and
 * reports row taps and checkbox changes to listeners set by the screen. The adapter holds whatever
 * list refresh last received. It derives the checked selection from the isChecked flag on those
 * items.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood.detail.set;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.util.CommonUitls;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

class ShopFoodSelectMenuAdapter extends CommonAdapter<FoodMenuResp> {

    private Context context;
    private OnItemCheck checkListener;
    private OnItemClickListener clickListener;

    ShopFoodSelectMenuAdapter(Context context, int layoutId, List<FoodMenuResp> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    /**
     * Returns a new list of the checked items in the current data, or an empty list when there is
     * no data.
     */
    List<FoodMenuResp> getCheckedItems() {
        List<FoodMenuResp> items = new ArrayList<>();
        if (mDatas != null) {
            for (FoodMenuResp e : mDatas) {
                if (e.isChecked()) {
                    items.add(e);
                }
            }
        }
        return items;
    }

    /**
     * Rows are recycled, so every image and listener is set on each call, including clearing the
     * tag image for active, non-new foods. Otherwise a reused row would keep the previous food's
     * icon.
     */
    @Override
    protected void convert(final ViewHolder viewHolder, final FoodMenuResp item, final int position) {
        viewHolder.setImageResource(R.id.iv_discount, TextUtils.equals("1", item.getIsDiscount()) ? R.drawable.ic_shop_food_discount :
                R.drawable.ic_shop_food_discount_false);
        viewHolder.setImageResource(R.id.iv_takeaway,
                TextUtils.equals("1", item.getTakeawayTag()) || TextUtils.equals("2", item.getTakeawayTag()) ?
                        R.drawable.ic_shop_food_takeaway : R.drawable.ic_shop_food_takeaway_false);

        if (!TextUtils.equals("1", item.getFoodIsActive())) {
            viewHolder.setImageResource(R.id.iv_food_tag, R.drawable.ic_stop_sale);
        } else {
            if (!TextUtils.equals("1", item.getIsNew())) {
                viewHolder.setImageDrawable(R.id.iv_food_tag, (Drawable) null);
            } else {
                viewHolder.setImageResource(R.id.iv_food_tag, R.drawable.ic_new_sale);
            }
        }

        viewHolder.setText(R.id.tv_food_name, item.getFoodName());
        CheckBox chk_select = viewHolder.getView(R.id.chk_select);
        // Clearing the listener before setChecked stops a recycled row's old listener from firing
        // for the previous food when its checkbox is reset to this item's state.
        chk_select.setOnCheckedChangeListener(null);
        chk_select.setChecked(item.isChecked());
        chk_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkListener.onItemCheck(item, b);
            }
        });
        // The price cell stays blank when CommonUitls.maxPositive yields an empty string for
        // prePrice and price. Otherwise it shows the formatted amount followed by "/" and the
        // unit.
        viewHolder.setText(R.id.tv_price, TextUtils.isEmpty(
                CommonUitls.maxPositive(item.getPrePrice(), item.getPrice())) ? "" :
                CommonUitls.formatOptionalDecimal(CommonUitls.parseYuanAmount(
                        CommonUitls.maxPositive(item.getPrePrice(), item.getPrice()))) + "/" + item.getUnit());
        ImageView imageView = viewHolder.getView(R.id.iv_food_img);
        // The image path is appended to HttpConfig.IMAGEHOST. The default food picture is shown
        // while loading and on failure.
        Picasso.with(context).load(HttpConfig.IMAGEHOST + item.getImgePath())
                .placeholder(R.drawable.food_img_default).error(R.drawable.food_img_default)
                .fit().centerCrop().into(imageView);
        viewHolder.setOnClickListener(R.id.ll_group, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be created with null before any data
        // loads.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
    }

    public void refresh(List<FoodMenuResp> newDatas) {
        // The given list is kept as is, so later changes to it show up on the next redraw.
        mDatas = newDatas;
        notifyDataSetChanged();
    }

    interface OnItemCheck {
        void onItemCheck(FoodMenuResp entity, boolean isCheck);
    }

    public void setOnItemCheckListener(OnItemCheck checkListener) {
        this.checkListener = checkListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FoodMenuResp entity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
