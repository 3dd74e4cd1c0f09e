/*
 * Draws purchase detail lines in a RecyclerView. Each row shows name, unit, allot name, price or a
 * star when prices are hidden, an optional description and an editable quantity field. The adapter
 * keeps the list reference it is given without copying it, so removeDetail changes the caller's
 * list. Row clicks and long clicks go to listeners that the owner sets. Every bind swaps in a
 * fresh quantity watcher tied to that row's detail.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.PurchaseDetail;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PurchaseAddDetailAdapter extends RecyclerView.Adapter<PurchaseAddDetailAdapter.PurchaseViewHolder> {

    private PurchaseContract.DetailItemClickListener itemClickListener;
    private PurchaseContract.DetailItemLongClickListener itemLongClickListener;
    private LayoutInflater inflater;
    private List<PurchaseDetail> details;
    /**
     * Defaults to true. setEditable does not redraw, so a change shows only on rows bound
     * afterwards.
     */
    private boolean editable = true;


    public PurchaseAddDetailAdapter(Context context, List<PurchaseDetail> details) {
        this.details = details;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public PurchaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseViewHolder(inflater.inflate(R.layout.item_purchase_goods_add, parent, false));
    }

    /**
     * Out-of-range positions return null instead of throwing. For example, with 3 details,
     * position 3 or -1 gives null.
     */
    public PurchaseDetail getDetail(int position) {
        return position >= 0 && position <= details.size() - 1 ? details.get(position) : null;
    }

    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        bindDetail(holder, position);
    }

    /**
     * A row whose detail has isEdit false gets the error background. The click listeners are
     * created again on each bind and capture the detail and the position of that bind.
     */
    public void bindDetail(PurchaseViewHolder holder, final int position) {
        final PurchaseDetail detail = details.get(position);
        holder.itemView.setBackgroundResource(detail.isEdit() ?
                R.drawable.bg_item_add :
                R.drawable.bg_item_add_error);
        // Detach the watcher left by a recycled holder before setting the text
        Object tag = holder.numberEdit.getTag(R.id.purchase_edit_watcher);
        if (tag != null) {
            holder.numberEdit.removeTextChangedListener((TextWatcher) tag);
        }
        QuantityWatcher watcher = new QuantityWatcher(detail);
        // The text is set after the old watcher is detached and before the new one is added.
        // Otherwise setText would fire a watcher and push the formatted value into a detail,
        // possibly the recycled row's previous one. The quantity is shown with 2 decimals.
        holder.numberEdit.setText(NumberUtils.format(detail.getGoodsNum(), 2));
        holder.numberEdit.addTextChangedListener(watcher);
        // The watcher is stored under a tag id so the next bind of this holder can find and detach
        // it.
        holder.numberEdit.setTag(R.id.purchase_edit_watcher, watcher);
        holder.nameView.setText(detail.getGoodsName());
        holder.unitView.setText(String.format("/%s", detail.getPurchaseUnit()));
        holder.allotView.setText(detail.getAllotName());
        // When prices are shown, the tax price gets a currency sign and 2 decimals. When they are
        // hidden, only a star is shown.
        holder.priceView.setText(UserConfig.isShowPrice() ? ("\uffe5" + NumberUtils.format(detail.getTaxPrice(), 2)) : "*");
        // An empty description hides the remark view so the row closes up. A non-empty one shows
        // it again, because recycled holders may have had it hidden.
        if (TextUtils.isEmpty(detail.getGoodsDesc())) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(detail.getGoodsDesc());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, detail);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(v, detail, position);
                }
                return false;
            }
        });
        // Enabled and both focusable flags follow editable, so a read-only adapter also blocks
        // focusing the quantity field.
        holder.numberEdit.setEnabled(editable);
        holder.numberEdit.setFocusable(editable);
        holder.numberEdit.setFocusableInTouchMode(editable);
    }


    public void setItemClickListener(PurchaseContract.DetailItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(PurchaseContract.DetailItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Stores the new list reference and redraws every row.
     */
    public void setDetails(List<PurchaseDetail> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Removes from the shared list and redraws all rows, so every later row is bound again with
     * its new position.
     */
    public void removeDetail(int position) {
        details.remove(position);
        notifyDataSetChanged();
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }

    /**
     * Looks up the row's views once per holder. AutoUtils.auto is applied to the row view when the
     * holder is created.
     */
    public static class PurchaseViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView remarkView;
        TextView priceView;
        TextView unitView;
        EditText numberEdit;
        TextView allotView;

        PurchaseViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_goods_name);
            remarkView = (TextView) itemView.findViewById(R.id.txt_goods_remark);
            priceView = (TextView) itemView.findViewById(R.id.txt_goods_price);
            unitView = (TextView) itemView.findViewById(R.id.txt_goods_unit);
            numberEdit = (EditText) itemView.findViewById(R.id.edt_goods_number);
            allotView = (TextView) itemView.findViewById(R.id.txt_allot_name);
            AutoUtils.auto(itemView, 2);
        }
    }

}
