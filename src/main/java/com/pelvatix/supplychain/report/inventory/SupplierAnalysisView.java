/*
 * Fills a supplier summary card from a SupplierAnalysisData: the top supplier, the amount prefixed
 * with a ¥ sign, a change value shown with a rising or falling icon, and the new supplier names
 * one per line. The constructor caches the four text views, and setData writes all of them on each
 * call.
 */
package com.pelvatix.supplychain.report.inventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.utils.TextUtils;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.SupplierAnalysisData;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.NumberUtils;

public class SupplierAnalysisView extends LinearLayout {

    private Context context;
    private TextView firstSupplyText;
    private TextView amountText;
    private TextView amountCompareText;
    private TextView newSupplyText;
    private SupplierAnalysisData data;

    public SupplierAnalysisView(Context context) {
        this(context, null, 0);
    }

    public SupplierAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplierAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = View.inflate(context, R.layout.view_supplier_analysis, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        firstSupplyText = (TextView) view.findViewById(R.id.first_supply);
        amountText = (TextView) view.findViewById(R.id.tv_amount);
        amountCompareText = (TextView) view.findViewById(R.id.tv_amount_compare);
        newSupplyText = (TextView) view.findViewById(R.id.tv_new_supply);
    }

    /**
     * The argument and its new-supplier name must be non-null, since both are dereferenced.
     */
    public void setData(SupplierAnalysisData data) {
        this.data = data;
        firstSupplyText.setText(this.data.getMaxSupplier());
        amountText.setText("¥" + CommonUitls.formatAmount(this.data.getAmount()));
        // Defaults to zero so that an empty or non-numeric comparison falls into the no-change
        // case below.
        double amountCompare = 0d;
        if (!TextUtils.isEmpty(this.data.getComparePre())
                && NumberUtils.isNumeric(this.data.getComparePre())) {
            amountCompare = Double.valueOf(this.data.getComparePre());
        }
        // Positive values get the rising icon; negatives show their magnitude with the falling
        // icon, so "-4.2" reads as the formatted 4.2 plus a percent sign.
        if (amountCompare > 0) {
            amountCompareText.setText(CommonUitls.formatDouble(amountCompare) + "%");
            amountCompareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.data_rising), null, null, null);
        } else if (amountCompare < 0) {
            amountCompareText.setText(CommonUitls.formatDouble(amountCompare * -1) + "%");
            amountCompareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.data_falling), null, null, null);
        } else {
            // Exactly zero, including the defaulted case, shows a fixed no-change label with the
            // icon cleared.
            amountCompareText.setText("持平");
            amountCompareText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Full-width commas between names become line breaks, so "A，B" displays as two lines.
        String newSupplier = this.data.getNewSupplierName().replaceAll("，", "\n");
        newSupplyText.setText(newSupplier);
    }
}
