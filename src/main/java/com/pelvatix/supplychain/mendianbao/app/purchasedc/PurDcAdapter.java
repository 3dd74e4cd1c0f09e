/*
 * A RecyclerView adapter over a list of PurchaseDetail that it holds by reference. refresh swaps
 * the list and remove deletes from it, and both redraw every row. Each bind shows the name, the
 * quantity over the purchase unit, and the tax price, or "*" when the user may not see prices. It
 * also sets tap and long-press handlers that call whichever listeners were set through the
 * setters.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * Rows of the goods on a distribution-center purchase bill: name, number in the purchase unit and
 * tax price. A tap opens the goods, a long press offers to delete it.
 */
public class PurDcAdapter extends RecyclerView.Adapter<PurDcAdapter.GoodsViewHolder> {

    private final LayoutInflater inflater;
    /**
     * This is the caller's list, not a copy, so remove changes it for the caller too. A null list
     * shows no rows.
     */
    private List<PurchaseDetail> details;
    private PurDcContract.OnItemClickListener itemClickListener;
    private PurDcContract.OnItemLongClickListener itemLongClickListener;

    public PurDcAdapter(Context context, List<PurchaseDetail> details) {
        this.inflater = LayoutInflater.from(context);
        this.details = details;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_purchase_dc_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        PurchaseDetail detail = details.get(position);
        holder.nameView.setText(detail.getGoodsName());
        // For example, quantity 3 with unit "箱" shows as formatNumber(3) followed by "/箱".
        holder.numView.setText(CommonUitls.formatNumber(detail.getGoodsNum()) + "/" + detail.getPurchaseUnit());
        // Prices the user may not see are masked as "*".
        holder.priceView.setText(UserConfig.isShowPrice() ? UserConfig.getPriceWithSymbol(detail.getTaxPrice()) : "*");
        // Listeners are read when the row is tapped, so listeners set after binding still work,
        // and a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, detail);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                // getAdapterPosition gives the row's position at press time rather than the
                // position it was bound with. It is -1 (NO_POSITION) if the row is no longer in
                // the adapter.
                itemLongClickListener.onItemLongClick(v, detail, holder.getAdapterPosition());
            }
            // Returns true to consume the long press, so no tap is fired after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. getItem and onBindViewHolder only run with a non-null
        // list.
        return details == null ? 0 : details.size();
    }

    public PurchaseDetail getItem(int position) {
        return details.get(position);
    }

    /**
     * position must be in range, otherwise the list throws. Every row is rebound afterwards, so
     * positions stay current.
     */
    public void remove(int position) {
        details.remove(position);
        notifyDataSetChanged();
    }

    public void refresh(List<PurchaseDetail> details) {
        // The new list replaces the old one by reference, and null is allowed.
        this.details = details;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PurDcContract.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(PurDcContract.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView numView;
        final TextView priceView;

        GoodsViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_goods_name);
            numView = itemView.findViewById(R.id.txt_goods_num);
            priceView = itemView.findViewById(R.id.txt_goods_price);
        }
    }
}
