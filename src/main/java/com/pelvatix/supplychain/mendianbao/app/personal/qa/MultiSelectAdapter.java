/*
 * Base list adapter over MultiSelectBean items that connects each row's click to one position
 * listener. Subclasses create and fill the holders, and they must call super.onBindViewHolder to
 * keep the click connection.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiSelectAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnItemClickListener itemClickListener;
    /**
     * Used as passed in; the item count always follows this list's size.
     */
    protected List<MultiSelectBean> beans;

    public MultiSelectAdapter(@NonNull List<MultiSelectBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final MultiSelectBean bean = beans.get(position);
        // position is captured at bind time, so the listener gets the index the row had when it
        // was bound.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Package-private; MultiSelectPopupWindow sets it in setAdapter.
     */
    void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
