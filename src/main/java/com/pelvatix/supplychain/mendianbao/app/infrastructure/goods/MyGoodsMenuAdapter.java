/*
 * Shows a list of goods rows, each with name, standard unit, code and an enabled or disabled
 * state, and forwards taps and long presses on a row's footer view to a single listener. The
 * presenter controls the list contents through refresh, appendGoods and removeGoods, and each of
 * those redraws the list. getCount treats a null list as empty.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MyGoodsMenuAdapter  extends CommonAdapter<Goods> {

    private OnItemClickListener itemClickListener;

    public MyGoodsMenuAdapter(Context context, int layoutId, List<Goods> datas) {
        super(context, layoutId, datas);
    }


    public void refresh(List<Goods> goodsList){
        // Replaces the list reference itself, so null is accepted and shows no rows.
        mDatas = goodsList;
        this.notifyDataSetChanged();

    }

    public void appendGoods(List<Goods> goods){
        // Adds to the current list in place, keeping the rows already shown.
        mDatas.addAll(goods);
        this.notifyDataSetChanged();
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        super.onViewHolderCreated(holder, itemView);
    };

    public void removeGoods(Goods goods){
        // Removes the first entry equal to the given goods through List.remove(Object), then
        // redraws.
        this.mDatas.remove(goods);
        this.notifyDataSetChanged();
    }


    @Override
    protected void convert(ViewHolder holder, Goods goods, int position) {
        holder.setText(R.id.tv_goods_name, goods.getGoodsName());
        holder.setText(R.id.tv_goods_unit, "标准单位:" + goods.getStandardUnit());
        holder.setText(R.id.tv_goods_num, goods.getGoodsCode());
        Resources resources = mContext.getResources();
        // Only the string "1" counts as enabled; any other value, null included, shows the grey
        // 未启用 state.
        if("1".equals(goods.getIsActive())){
            holder.setText(R.id.tv_goods_state, "启用");
            holder.setTextColor(R.id.tv_goods_state, resources.getColor(R.color.base_dict_blue));
        }else{
            holder.setText(R.id.tv_goods_state, "未启用");
            holder.setTextColor(R.id.tv_goods_state, resources.getColor(R.color.base_color_warm_grey));
        }
        holder.setOnClickListener(R.id.item_foot_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(goods, position);
                }
            }
        });
        holder.setOnLongClickListener(R.id.item_foot_view, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemLongClick(goods, position);
                }
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same touch.
                return true;
            }
        });
    }


    @Override
    public int getCount() {
        return mDatas == null?0:mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(Goods data, int position);
        void onItemLongClick(Goods goods, int position);
    }
}
