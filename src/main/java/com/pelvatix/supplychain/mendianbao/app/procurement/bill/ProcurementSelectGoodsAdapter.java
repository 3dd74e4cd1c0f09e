/*
 * Read-only rows for the chosen goods, each showing name and description, quantity with purchase
 * unit, and price with the currency symbol. ProcurementPurchaseActivity shows it through the
 * presenter, and BillDetailWindow builds one over the same goods list.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.procurement.ChooseGoodsOutData;

import java.util.ArrayList;
import java.util.List;

public class ProcurementSelectGoodsAdapter extends RecyclerView.Adapter<ProcurementSelectGoodsAdapter.ChooseGoodsViewHolder> {

    private Context           context;
    private List<ChooseGoodsOutData> goods;

    public ProcurementSelectGoodsAdapter(Context context, List<ChooseGoodsOutData> goods) {
        this.context = context;
        // Keeps the caller's list itself and uses an empty one for null; rows read the items at
        // bind time.
        if (goods == null) this.goods = new ArrayList<>();
        else this.goods = goods;
    }

    @Override
    public ChooseGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent without attaching keeps the item layout's own width and
        // height.
        View itemView = inflater.inflate(R.layout.item_choose_goods_item, parent, false);
        return new ChooseGoodsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChooseGoodsViewHolder holder, int position) {
        ChooseGoodsOutData good = goods.get(position);
        holder.nameView.setText(good.getGoodsName() + "  " + good.getGoodsDesc());
        // Quantity and unit are joined with no separator, so "3" and its unit show as "3" followed
        // directly by the unit.
        holder.numView.setText(good.getGoodsNum() + good.getPurchaseUnit());
        holder.priceView.setText(UserConfig.getPriceWithSymbol(good.getPrice()));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class ChooseGoodsViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView numView;
        public TextView priceView;

        public ChooseGoodsViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.goods_name);
            numView = (TextView) itemView.findViewById(R.id.goods_num);
            priceView = (TextView) itemView.findViewById(R.id.goods_price);
        }
    }
}
