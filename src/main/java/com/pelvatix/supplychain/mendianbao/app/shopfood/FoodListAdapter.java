/*
 * Binds one dish to each list row: three status icons, the name, a price with its unit and a
 * remote picture. Row taps go to the single listener the screen sets, and refresh swaps in each
 * new list.
 */
package com.pelvatix.supplychain.mendianbao.app.shopfood;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;
import com.pelvatix.supplychain.util.CommonUitls;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * List adapter for the shop's food rows: discount, takeaway and sale tags, name, price per unit and
 * picture; a tap on the row opens the food.
 */
public class FoodListAdapter extends CommonAdapter<FoodMenuResp> {

    private final Context context;
    private OnItemClickListener clickListener;

    public FoodListAdapter(Context context, int layoutId, List<FoodMenuResp> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, FoodMenuResp item, int position) {
        viewHolder.setImageResource(R.id.iv_discount, TextUtils.equals("1", item.getIsDiscount()) ? R.drawable.ic_shop_food_discount :
                R.drawable.ic_shop_food_discount_false);
        // The takeaway codes "1" and "2", which the add form offers as 堂食外送均可 and 仅外送, show the
        // takeaway icon. "0" (仅堂食) or any other value shows the off icon.
        viewHolder.setImageResource(R.id.iv_takeaway,
                TextUtils.equals("1", item.getTakeawayTag()) || TextUtils.equals("2", item.getTakeawayTag()) ?
                        R.drawable.ic_shop_food_takeaway : R.drawable.ic_shop_food_takeaway_false);
        // a stop-sale icon goes before the new icon; an active food that is not new shows no tag
        if (!TextUtils.equals("1", item.getFoodIsActive())) {
            viewHolder.setImageResource(R.id.iv_food_tag, R.drawable.ic_stop_sale);
        } else if (!TextUtils.equals("1", item.getIsNew())) {
            // The tag is cleared explicitly so a reused row does not keep the icon of the food it
            // showed before.
            viewHolder.setImageDrawable(R.id.iv_food_tag, (Drawable) null);
        } else {
            viewHolder.setImageResource(R.id.iv_food_tag, R.drawable.ic_new_sale);
        }
        viewHolder.setText(R.id.tv_food_name, item.getFoodName());
        // The price text is blank when maxPositive of the pre-price and price is empty. Otherwise
        // that value is parsed as a yuan amount, formatted and followed by "/" and the unit.
        viewHolder.setText(R.id.tv_price, TextUtils.isEmpty(
                CommonUitls.maxPositive(item.getPrePrice(), item.getPrice())) ? "" :
                CommonUitls.formatOptionalDecimal(CommonUitls.parseYuanAmount(
                        CommonUitls.maxPositive(item.getPrePrice(), item.getPrice()))) + "/" + item.getUnit());
        ImageView imageView = viewHolder.getView(R.id.iv_food_img);
        // The image path is appended to the image host. The default picture shows while loading
        // and on any failure, and the image is scaled to fill the view and cropped.
        Picasso.with(context).load(HttpConfig.IMAGEHOST + item.getImgePath())
                .placeholder(R.drawable.food_img_default).error(R.drawable.food_img_default)
                .fit().centerCrop().into(imageView);
        // The tap carries the item and position bound here; with no listener set it does nothing.
        viewHolder.setOnClickListener(R.id.ll_group, view -> {
            if (clickListener != null) {
                clickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getCount() {
        // refresh stores whatever list it is given, so a null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void refresh(List<FoodMenuResp> newDatas) {
        // The list is kept as given, not copied, so later changes to it by the caller show on the
        // next redraw.
        mDatas = newDatas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FoodMenuResp data, int position);
    }
}
