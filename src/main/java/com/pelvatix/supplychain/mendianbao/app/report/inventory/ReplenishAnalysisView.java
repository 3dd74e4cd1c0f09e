/*
 * A card that shows two month headers above a vertical list comparing purchase figures per
 * category across those months. setData writes the headers, keeps the list and tells the inner
 * adapter to redraw. The adapter is a non-static inner class that reads the list and context
 * straight from the enclosing view. Each row shows the category, both amounts and the change,
 * whose sign picks the color and arrow.
 */
package com.pelvatix.supplychain.mendianbao.app.report.inventory;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.base.widget.WrapLinearLayoutManager;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.report.model.ReplenishAnalysisData;
import com.pelvatix.supplychain.util.NumberUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReplenishAnalysisView extends LinearLayout {

    private Context context;
    private TextView lastMonthText;
    private TextView monthText;
    private RecyclerView recyclerView;
    private ReplenishAdapter adapter;

    /**
     * The adapter reads this for every count and bind; while it is null the list shows no rows.
     */
    private List<ReplenishAnalysisData> data;

    public ReplenishAnalysisView(Context context) {
        this(context, null, 0);
    }

    public ReplenishAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplenishAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = View.inflate(context, R.layout.view_replenish_analysis, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lastMonthText = (TextView) view.findViewById(R.id.last_month);
        monthText = (TextView) view.findViewById(R.id.month);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        // Nested scrolling is off, so this RecyclerView does not take part in nested scroll
        // handling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new LineItemDecoration(2));
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext(), WrapLinearLayoutManager.VERTICAL, false));
        // The adapter is created once, before any data exists; setData only swaps the list
        // reference and notifies the adapter.
        adapter = new ReplenishAdapter(this.context);
        recyclerView.setAdapter(adapter);
    }

    public void setData(String monthLast, String monthThis, List<ReplenishAnalysisData> data) {
        lastMonthText.setText(monthLast);
        monthText.setText(monthThis);
        // The list is stored by reference, so later edits to it appear only after another setData
        // call or a notify on the adapter.
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    class ReplenishAdapter extends RecyclerView.Adapter<ReplenishAdapter.ReplenishViewHolder> {

        private LayoutInflater inflater;

        public ReplenishAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public ReplenishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ReplenishViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public ReplenishViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new ReplenishViewHolder(inflater.inflate(R.layout.item_replenish_analysis, parent, false));
        }

        public void bindItem(ReplenishViewHolder holder, int position) {

            // Positions come from getItemCount, which is the list size, so the index is within the
            // list stored at that moment.
            ReplenishAnalysisData dt = data.get(position);
            holder.goodsText.setText(dt.getCategoryName());
            holder.preAmountText.setText(dt.getPreAmount());
            holder.amountText.setText(dt.getAmount());

            // getComparePre should hold a numeric string; a missing, empty or non-numeric value
            // leaves the change cell blank with no arrow.
            if (!NumberUtils.isNumeric(dt.getComparePre())) {
                holder.comparePreText.setText("");
                holder.comparePreText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            // The change is parsed as a double and then redrawn in Java's double form, so "3"
            // shows as "3.0".
            double comparePre = Double.valueOf(dt.getComparePre());
            // Zero counts as a rise and gets blue text with an up arrow.
            if (comparePre >= 0) {
                holder.comparePreText.setText(comparePre+"");
                holder.comparePreText.setTextColor(context.getResources().getColor(R.color.report_blue));
                holder.comparePreText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.up_arrow), null, null, null);
            } else {
                // A negative change shows its magnitude with red text and a down arrow, so "-2.5"
                // becomes "2.5".
                comparePre = comparePre * -1.0;
                holder.comparePreText.setText(comparePre+"");
                holder.comparePreText.setTextColor(context.getResources().getColor(R.color.report_red));
                holder.comparePreText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.down_arrow), null, null, null);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        class ReplenishViewHolder extends RecyclerView.ViewHolder {

            TextView goodsText;
            TextView preAmountText;
            TextView amountText;
            TextView comparePreText;
            ReplenishViewHolder(View view) {
                super(view);
                // 按屏幕尺寸适配条目视图
                AutoUtils.auto(view);

                goodsText = (TextView) view.findViewById(R.id.item_goods);
                preAmountText = (TextView) view.findViewById(R.id.item_pre_amount);
                amountText = (TextView) view.findViewById(R.id.item_amount);
                comparePreText = (TextView) view.findViewById(R.id.item_compare_pre);
            }
        }

    }

}
