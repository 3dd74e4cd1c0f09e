/*
 * Shows a copy of the period list it is given, with the date column formatted by type; refresh
 * swaps the copy and redraws every row. Row taps go through UtilitiesDetailAdapter.bindClicks. The
 * listener is therefore that adapter's OnItemClickListener and receives the period and its
 * position.
 */
package com.pelvatix.supplychain.utility.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.utility.R;
import com.pelvatix.supplychain.utility.model.UtilitiesPayOut;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods of the utilities report, one row each: the date (type 1, a yyyyMMdd day) or the
 * month (type 2, its number), then usage, cost and turnover.
 */
public class UtilitiesAdapter extends RecyclerView.Adapter<UtilitiesAdapter.PayOutViewHolder> {

    private Context context;
    private List<UtilitiesPayOut> payOuts = new ArrayList<>();
    private int type;
    private UtilitiesDetailAdapter.OnItemClickListener onItemClickListener;

    public UtilitiesAdapter(Context context, List<UtilitiesPayOut> payOuts, int type) {
        this.context = context;
        this.type = type;
        if (payOuts != null) {
            // The rows are copied, so later changes to the caller's list do not show until
            // refresh.
            this.payOuts.addAll(payOuts);
        }
    }

    public void setOnItemClickListener(UtilitiesDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setType(int type) {
        // Rows already bound keep their old date format. The new type applies only as rows are
        // bound again, for example after refresh.
        this.type = type;
    }

    /**
     * Replaces the rows; null shows none.
     */
    public void refresh(List<UtilitiesPayOut> list) {
        payOuts.clear();
        if (list != null) {
            payOuts.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public PayOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayOutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_utilities, parent, false));
    }

    @Override
    public void onBindViewHolder(PayOutViewHolder holder, int position) {
        UtilitiesPayOut payOut = payOuts.get(position);
        // Only type 2 shows months, so a recordDate of 3 gives "3月". Any other type goes through
        // CalendarUtils.formatRecordDate as a day.
        if (type == 2) {
            holder.dateText.setText(payOut.getRecordDate() + "月");
        } else {
            holder.dateText.setText(CalendarUtils.formatRecordDate(payOut.getRecordDate()));
        }
        // Usage and cost get two decimals from formatDecimal, while turnover goes through
        // formatAmount.
        holder.dosageText.setText(CommonUitls.formatDecimal(payOut.getDosage(), 2));
        holder.costText.setText(CommonUitls.formatDecimal(payOut.getCost(), 2));
        holder.businessText.setText(CommonUitls.formatAmount(payOut.getBusiness()));
        // Binding again replaces the row's listeners, so the position passed on is the one from
        // the latest bind.
        UtilitiesDetailAdapter.bindClicks(holder.itemView, payOut, position, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return payOuts.size();
    }

    static class PayOutViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView dosageText;
        TextView costText;
        TextView businessText;

        PayOutViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused whenever the row is rebound.
            dateText = itemView.findViewById(R.id.txt_date);
            dosageText = itemView.findViewById(R.id.txt_dosage);
            costText = itemView.findViewById(R.id.txt_cost);
            businessText = itemView.findViewById(R.id.txt_business);
        }
    }
}
