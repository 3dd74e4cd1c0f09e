/*
 * Binds each OrderGoodsDetails as a row with its name, description, code, unit, estimated quantity
 * and an editable suggested quantity. Edits to the suggested quantity go straight back into the
 * same model object through a per-row TextWatcher. The watcher is stored as a tag on the EditText.
 * When RecyclerView reuses a row for another item, the old watcher is removed before new text is
 * set, so one item's value never lands in another.
 */
package com.pelvatix.supplychain.mendianbao.app.bill.wizard;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.util.AmountFormatter;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.OrderGoodsDetails;

import java.util.ArrayList;
import java.util.List;

public class TemplateGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderGoodsDetails> goodsList;

    public TemplateGoodsAdapter(Context context, List<OrderGoodsDetails> goodsList) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount works from the start. setGoodsList
        // stores its argument without this check.
        this.goodsList = goodsList == null ? new ArrayList<OrderGoodsDetails>() : goodsList;
    }

    public GoodsViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_template_goods, parent, false));
    }

    public void bindGoodsHolder(GoodsViewHolder holder, int position) {
        OrderGoodsDetails goods = goodsList.get(position);

        holder.goodsNameView.setText(goods.getGoodsName());
        holder.goodsDescView.setText(goods.getGoodsDesc());
        holder.goodsCodeView.setText("编码： " + goods.getGoodsCode());
        holder.goodsUnitView.setText("单位： " + goods.getOrderUnit());

        // The estimated quantity is display-only and is formatted through AmountFormatter.
        holder.estimateNumView.setText(AmountFormatter.format(goods.getEstimateOrderNum()));

        // drop the watcher of the previously bound item before reusing the view
        if (holder.suggestNumView.getTag(R.id.suggest_order_num) != null) {
            holder.suggestNumView.removeTextChangedListener(
                    (GoodsTextWatcher) holder.suggestNumView.getTag(R.id.suggest_order_num));
        }

        // This text is set after the old watcher is removed and before the new one is added.
        // Without that order, the old item would receive this item's value, and binding would
        // count as a user edit.
        holder.suggestNumView.setText(AmountFormatter.format(goods.getSuggestOrderNum()));

        // A new watcher is built on every bind and holds the item bound at this position.
        GoodsTextWatcher watcher = new GoodsTextWatcher(goods);
        holder.suggestNumView.addTextChangedListener(watcher);
        // The view id doubles as the tag key, so the next bind can find and remove this watcher.
        holder.suggestNumView.setTag(R.id.suggest_order_num, watcher);
    }

    public void setGoodsList(List<OrderGoodsDetails> goodsList) {
        this.goodsList = goodsList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsHolder((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        public TextView goodsNameView;
        public TextView goodsDescView;
        public TextView goodsCodeView;
        public TextView goodsUnitView;
        public TextView estimateNumView;
        public EditText suggestNumView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsNameView = (TextView) itemView.findViewById(R.id.goods_name);
            goodsDescView = (TextView) itemView.findViewById(R.id.goods_desc);
            goodsCodeView = (TextView) itemView.findViewById(R.id.goods_code);
            goodsUnitView = (TextView) itemView.findViewById(R.id.goods_unit);
            estimateNumView = (TextView) itemView.findViewById(R.id.estimate_order_num);
            suggestNumView = (EditText) itemView.findViewById(R.id.suggest_order_num);
        }
    }

    class GoodsTextWatcher implements TextWatcher {

        private OrderGoodsDetails details;

        public GoodsTextWatcher(OrderGoodsDetails details) {
            this.details = details;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text clears the stored value, and the text then still goes through the number
            // check below.
            if(s.length() <= 0) {
                details.setSuggestOrderNum("");
            }

            // On invalid text, only the last character is deleted. That edit calls
            // afterTextChanged again with shorter text, so trimming repeats until the text passes
            // or is empty.
            if (!NumberUtils.isValidNumber(s.toString())) {
                // Guards the delete so empty text is never trimmed.
                if (s.length()-1 >= 0) {
                    s.delete(s.length()-1, s.length());
                    ToastUtils.showToast(context, "请输入正确的数值");
                }
            } else {
                details.setSuggestOrderNum(s.toString());
            }
        }
    }
}
