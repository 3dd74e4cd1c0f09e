/*
 * Shows each PurchaseTemplate as a checkbox row labelled with its name. The checked state is
 * copied from the model's isChecked on every bind. A row tap only reports its position to an
 * external OnItemClickListener, so the selection logic lives elsewhere. After changing isChecked,
 * the caller must refresh the adapter for the checkbox to change.
 */
package com.pelvatix.supplychain.mendianbao.app.bill.wizard;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTemplate;

import java.util.ArrayList;
import java.util.List;

public class TemplateListAdapter extends RecyclerView.Adapter {

    /**
     * Receives the position of the tapped row, as captured when that row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private List<PurchaseTemplate> templates;
    private OnItemClickListener itemClickListener;

    public TemplateListAdapter(Context context, List<PurchaseTemplate> templates) {
        this.context = context;
        // A null list becomes an empty one, so the first bind and count calls work.
        this.templates = templates == null ? new ArrayList<PurchaseTemplate>() : templates;
    }

    public TemplateViewHolder createTemplateHolder(ViewGroup parent, int viewType) {
        return new TemplateViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_template_item, parent, false));
    }

    public void bindTemplateHolder(TemplateViewHolder holder, final int position) {
        PurchaseTemplate template = templates.get(position);

        holder.nameCheckBox.setText(template.getTemplateName());
        // The checkbox shows the model's state. Its own toggling is overwritten on the next bind.
        holder.nameCheckBox.setChecked(template.isChecked());
        // Each bind replaces the row's listener, so the captured position matches the latest bind
        // of this view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setTemplates(List<PurchaseTemplate> templates) {
        this.templates = templates;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds itself, so changes to its entries appear on the next
     * bind.
     */
    public List<PurchaseTemplate> getTemplates() {
        return templates;
    }

    @Override
    public int getItemCount() {
        // Returns zero when NumberUtils.isEmpty reports the list empty, otherwise the list size.
        return NumberUtils.isEmpty(templates) ? 0 : templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTemplateHolder((TemplateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTemplateHolder(parent, viewType);
    }

    class TemplateViewHolder extends RecyclerView.ViewHolder {

        public CheckBox nameCheckBox;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            nameCheckBox = (CheckBox) itemView.findViewById(R.id.box_template_name);
        }
    }
}
