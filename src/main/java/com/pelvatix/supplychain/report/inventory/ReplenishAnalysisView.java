/*
 * Shows a replenishment comparison between two months: setData writes the two month labels and
 * stores a list of per-category rows that an inner RecyclerView adapter renders. The adapter holds
 * no copy of its own; it reads the outer view's data field on every count and bind, so setData
 * must replace that field before notifying it. Each row shows a category name, two formatted
 * amounts and a change value whose colour and arrow depend on its sign.
 */
package com.pelvatix.supplychain.report.inventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.base.widget.WrapLinearLayoutManager;
import com.pelvatix.supplychain.report.model.ReplenishAnalysisData;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.NumberUtils;

import java.util.List;

public class ReplenishAnalysisView extends LinearLayout {
    private Context context;
    private TextView lastMonthText;
    private TextView monthText;
    private RecyclerView listView;
    private ReplenishAdapter adapter;
    /**
     * Shared with the adapter; while null, the list shows zero rows.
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
        listView = (RecyclerView) view.findViewById(R.id.list_view);
        listView.setNestedScrollingEnabled(false);
        listView.addItemDecoration(new LineItemDecoration(2));
        listView.setLayoutManager(new WrapLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Created once and bound to the list; later data reaches it only through the
        // notifyDataSetChanged call in setData.
        adapter = new ReplenishAdapter(this.context);
        listView.setAdapter(adapter);
    }

    /**
     * Keeps the caller's list by reference and redraws every row; passing null empties the list.
     */
    public void setData(String lastMonth, String month, List<ReplenishAnalysisData> data) {
        lastMonthText.setText(lastMonth);
        monthText.setText(month);
        this.data = data;
        adapter.notifyDataSetChanged();
    }

    class ReplenishAdapter extends RecyclerView.Adapter<ReplenishAdapter.DataViewHolder> {
        private LayoutInflater inflater;

        public ReplenishAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(DataViewHolder holder, int position) {
            // Reads the row straight from the outer view's current list rather than from adapter
            // state.
            ReplenishAnalysisData itemData = ReplenishAnalysisView.this.data.get(position);
            holder.goodsText.setText(itemData.getCategoryName());
            holder.preAmountText.setText(CommonUitls.formatAmount(itemData.getPreAmount()));
            holder.amountText.setText(CommonUitls.formatAmount(itemData.getAmount()));
            // getComparePre should parse as a number; a missing, empty or non-numeric value leaves
            // the change cell blank with no arrow.
            if (!NumberUtils.isNumeric(itemData.getComparePre())) {
                holder.comparePreText.setText("");
                holder.comparePreText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            // Zero counts as a rise here: any value >= 0 gets the blue colour and up arrow.
            double compare = Double.valueOf(itemData.getComparePre());
            if (compare >= 0) {
                // The text is the double's default string form, so an input of "3" shows as "3.0".
                holder.comparePreText.setText("" + compare);
                holder.comparePreText.setTextColor(context.getResources().getColor(R.color.base_report_blue));
                holder.comparePreText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.up_arrow), null, null, null);
            } else {
                // Negative values show their magnitude, with the sign carried by the red colour
                // and down arrow: "-2.5" shows as "2.5".
                holder.comparePreText.setText("" + compare * -1);
                holder.comparePreText.setTextColor(context.getResources().getColor(R.color.base_report_red));
                holder.comparePreText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.down_arrow), null, null, null);
            }
        }

        @Override
        public int getItemCount() {
            return ReplenishAnalysisView.this.data == null ? 0 : ReplenishAnalysisView.this.data.size();
        }

        @Override
        public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches rows itself.
            return new DataViewHolder(inflater.inflate(R.layout.item_replenish_analysis, parent, false));
        }

        /**
         * Caches the four row text views so binding does not look them up again.
         */
        class DataViewHolder extends RecyclerView.ViewHolder {

            TextView goodsText;
            TextView preAmountText;
            TextView amountText;
            TextView comparePreText;

            DataViewHolder(View itemView) {
                super(itemView);
                goodsText = (TextView) itemView.findViewById(R.id.item_goods);
                preAmountText = (TextView) itemView.findViewById(R.id.item_pre_amount);
                amountText = (TextView) itemView.findViewById(R.id.item_amount);
                comparePreText = (TextView) itemView.findViewById(R.id.item_compare_pre);
            }
        }
    }
}
