/*
 * Concrete MultiSelectAdapter that inflates item_platform_select rows and shows each bean's text.
 * The base class supplies the item count and the click connection.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;

import java.util.List;

public class PlatformSelectAdapter extends MultiSelectAdapter<PlatformSelectAdapter.SelectViewHolder> {

    public PlatformSelectAdapter(@NonNull List<MultiSelectBean> list) {
        super(list);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        // Keeps the base click listener; without this call, rows would not report taps.
        super.onBindViewHolder(holder, position);

        final MultiSelectBean bean = beans.get(position);
        holder.nameView.setText(bean.getText());
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new SelectViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_platform_select, parent, false)
        );
    }

    static class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per holder and reused on every bind.
            nameView = itemView.findViewById(R.id.item_platform_select_name);
        }
    }
}
