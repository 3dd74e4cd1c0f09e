/*
 * A FrameLayout that inflates a fixed table layout into itself and shows one TableData entry: six
 * amount or count fields and a date. The dialog creates one per entry and calls setTableData once,
 * and that call fills every field from the entry. TableData is a plain string holder with
 * Lombok-generated chained setters, so callers can build it in one expression.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.util.NumberUtils;

import lombok.Data;
import lombok.experimental.Accessors;

public class AutoOutStockTableView extends FrameLayout {

    private TextView totalPaidAmountView;
    private TextView paidAmountView;
    private TextView foodAmountView;
    private TextView totalFoodAmountView;
    private TextView totalOrderCountView;
    private TextView orderCountView;
    private TextView dateView;

    private TableData tableData;

    public AutoOutStockTableView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AutoOutStockTableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AutoOutStockTableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout directly to the FrameLayout, so
        // the lookups below search this view's own children; all three constructors run it.
        View view = LayoutInflater.from(context).inflate(R.layout.auto_stock_table_view, this);
        totalPaidAmountView = view.findViewById(R.id.totalPaidAmount_tv);
        paidAmountView = view.findViewById(R.id.paidAmount_tv);
        foodAmountView = view.findViewById(R.id.foodAmount_tv);
        totalFoodAmountView = view.findViewById(R.id.totalFoodAmount_tv);
        totalOrderCountView = view.findViewById(R.id.totalOrderCount_tv);
        orderCountView = view.findViewById(R.id.orderCount_tv);
        dateView = view.findViewById(R.id.date_tv);
    }

    /**
     * Counts go through the same NumberUtils.formatNumber call as amounts; a missing view is
     * skipped instead of failing.
     */
    private void setAmountText(TextView amountView, String amount) {
        if (amountView != null) {
            amountView.setText(NumberUtils.formatNumber(amount));
        }
    }

    /**
     * tableData must be non-null, since its getters are called right away; it is stored and then
     * copied into the views.
     */
    public void setTableData(TableData tableData) {
        this.tableData = tableData;
        setAmountText(totalPaidAmountView, tableData.getTotalPaidAmount());
        setAmountText(paidAmountView, tableData.getPaidAmount());
        setAmountText(foodAmountView, tableData.getFoodAmount());
        setAmountText(totalFoodAmountView, tableData.getTotalFoodAmount());
        setAmountText(totalOrderCountView, tableData.getTotalOrderCount());
        setAmountText(orderCountView, tableData.getOrderCount());
        // An empty or null date hides the date view with GONE; otherwise the date is formatted
        // with true, while the dialog's summary line formats the same value with false.
        if (TextUtils.isEmpty(tableData.getDate())) {
            dateView.setVisibility(GONE);
        } else {
            dateView.setText(MessUtils.formatDateCompact(tableData.getDate(), true));
        }
    }

    /**
     * All values are kept as strings exactly as supplied; the formatting above only changes how
     * they are shown.
     */
    @Data
    @Accessors(chain = true)
    public static class TableData {
        String date;
        String totalPaidAmount;
        String paidAmount;
        String foodAmount;
        String totalFoodAmount;
        String totalOrderCount;
        String orderCount;
    }

    public static class Builder {}
}
