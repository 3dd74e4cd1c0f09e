/*
 * Keeps its own copy of a day's records, refilled by refresh, and binds each row from that copy.
 * bindClicks is shared with UtilitiesAdapter, so both lists route taps and long taps to an
 * OnItemClickListener the same way.
 */
package com.pelvatix.supplychain.utility.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.utility.R;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOut;

import java.util.ArrayList;
import java.util.List;

/**
 * The meter records of one day: meter name, meter reading, usage and cost per row.
 */
public class UtilitiesDetailAdapter extends RecyclerView.Adapter<UtilitiesDetailAdapter.DetailViewHolder> {

    private Context context;
    /**
     * Owned by the adapter: callers' lists are copied into it and never held.
     */
    private List<UtilitiesPayOut> payOuts = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public UtilitiesDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows; null shows none.
     */
    public void refresh(List<UtilitiesPayOut> list) {
        payOuts.clear();
        if (list != null) {
            payOuts.addAll(list);
        }
        // notifyDataSetChanged rebinds every row, which also refreshes the positions that
        // bindClicks captured.
        notifyDataSetChanged();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_utilities_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        final UtilitiesPayOut payOut = payOuts.get(position);
        holder.meterNameText.setText(payOut.getMeterName());
        holder.meterValueText.setText(payOut.getMeterValue());
        // Usage and cost are shown with two decimals by formatDecimal.
        holder.dosageText.setText(CommonUitls.formatDecimal(payOut.getDosage(), 2));
        holder.costText.setText(CommonUitls.formatDecimal(payOut.getCost(), 2));
        // Binding sets new listeners on the reused row view, replacing those of the record it
        // showed before.
        bindClicks(holder.itemView, payOut, position, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return payOuts.size();
    }

    /**
     * A tap and a long tap on a row go to the listener, when there is one.
     */
    static void bindClicks(View itemView, final UtilitiesPayOut payOut, final int position, final OnItemClickListener listener) {
        // The listener is captured at bind time, so a listener set later only takes effect when
        // rows are bound again.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(payOut, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(payOut, position);
                }
                // Returning false when there is no listener leaves the long press unconsumed, so
                // it passes on to the view's default handling, such as a context menu.
                return listener != null;
            }
        });
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView meterNameText;
        TextView meterValueText;
        TextView dosageText;
        TextView costText;

        DetailViewHolder(View itemView) {
            super(itemView);
            // Each holder looks up its four views once and keeps them for every rebind.
            meterNameText = itemView.findViewById(R.id.txt_meter_name);
            meterValueText = itemView.findViewById(R.id.txt_meter_value);
            dosageText = itemView.findViewById(R.id.txt_dosage);
            costText = itemView.findViewById(R.id.txt_cost);
        }
    }

    /**
     * Implementers receive the bound record and its position. bindClicks calls onItemClick on a
     * tap and onItemLongClick on a long tap.
     */
    public interface OnItemClickListener {
        void onEditClick(UtilitiesPayOut payOut, int position);

        void onDeleteClick(UtilitiesPayOut payOut, int position);

        void onItemClick(UtilitiesPayOut payOut, int position);

        void onItemLongClick(UtilitiesPayOut payOut, int position);
    }
}
