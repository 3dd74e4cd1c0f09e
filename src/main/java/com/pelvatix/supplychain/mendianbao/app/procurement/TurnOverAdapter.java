/*
 * Shows one row per turnover item, with a date, a forecast and an editable actual value, and
 * writes what the user types back into that item. Each bind swaps the EditText's watcher for one
 * tied to the current item, and the watcher is kept in the view's tag, so a recycled row writes
 * only to the item it now shows. getData returns the same list, with the typed values held in each
 * item's showDate.
 */
package com.pelvatix.supplychain.mendianbao.app.procurement;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.procurement.TurnOverData;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TurnOverAdapter extends RecyclerView.Adapter<TurnOverAdapter.TurnOverViewHolder> {

    private Context           context;
    /**
     * The constructor replaces a null list with an empty one; refreshData stores whatever
     * reference it is given.
     */
    private List<TurnOverData> turnOverList;

    public TurnOverAdapter(Context context, List<TurnOverData> turnOverList) {
        this.context = context;
        if (turnOverList == null) this.turnOverList = new ArrayList<>();
        else this.turnOverList = turnOverList;
    }

    @Override
    public TurnOverViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.item_turn_over, null);
        return new TurnOverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TurnOverViewHolder turnOverViewHolder, final int position) {
        TurnOverData turnOver = turnOverList.get(position);

        // The stored date is an eight-digit year-month-day string, shown again with dots between
        // year, month and day.
        String date = CalendarUtils.formatDate(CalendarUtils.parseDate(turnOver.getEstimateDate(), "yyyyMMdd"), "yyyy.MM.dd");
        turnOverViewHolder.dateView.setText(date);
        turnOverViewHolder.forecastView.setText(NumberUtils.formatNumber(turnOver.getTurnoverEstimate()));
        // The previous watcher is kept as a tag so a recycled view does not write into another item
        Object object = turnOverViewHolder.actualView.getTag(R.id.standard_num);
        if (object != null) {
            turnOverViewHolder.actualView.removeTextChangedListener((NumTextWatcher) object);
        }
        // The old watcher is removed before this setText, so filling in the recycled view does not
        // overwrite the previous item's value. The text comes from showDate, where the watcher
        // keeps the value typed for this item.
        turnOverViewHolder.actualView.setText(NumberUtils.formatNumber(turnOver.getShowDate()));
        // The new watcher is added only after setText, so filling in the stored value does not run
        // afterTextChanged and its validation.
        NumTextWatcher textWatcher = new NumTextWatcher(turnOver);
        turnOverViewHolder.actualView.addTextChangedListener(textWatcher);
        turnOverViewHolder.actualView.setTag(R.id.standard_num, textWatcher);
    }

    @Override
    public int getItemCount() {
        return turnOverList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void refreshData(List<TurnOverData> turnOverList) {
        this.turnOverList = turnOverList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so the actual values typed so far can be read from each item's
     * showDate.
     */
    public List<TurnOverData> getData() {
        return turnOverList;
    }

    class TurnOverViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView forecastView;
        public EditText actualView;

        public TurnOverViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.turn_over_date);
            forecastView = (TextView) itemView.findViewById(R.id.turn_over_forecast);
            actualView = (EditText) itemView.findViewById(R.id.turn_over_actual);
        }
    }

    class NumTextWatcher implements TextWatcher {

        /**
         * The item this watcher writes into; it is fixed when the row is bound.
         */
        private TurnOverData turnOver;

        public NumTextWatcher(TurnOverData turnOver) {
            this.turnOver = turnOver;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cleared text stores an empty showDate, whatever the decimal check below decides.
            if (s.length() <= 0) turnOver.setShowDate("");
            if (!CommonUitls.isDecimal(s.toString())) {
                // This guard stops a delete on empty text, where s.length() - 1 would be -1.
                if (s.length() - 1 >= 0) {
                    // Only the last character is dropped. Changing the Editable here runs
                    // afterTextChanged again on the shorter text, so "12.5a" becomes "12.5", which
                    // is then stored if it passes the check.
                    s.delete(s.length() - 1, s.length());//输入错误字符后，删除多余的字符串
                    ToastUtils.showToast(context, "请输入正确的数值");
                }
            } else {
                turnOver.setShowDate(s.toString());
            }
        }
    }
}
