/*
 * A card that fills four text rows from one SupplierAnalysisData: the top supplier, the formatted
 * purchase amount, the change against the previous period and the new supplier names. setData is
 * the only entry point and reads each getter directly, so the data and these fields must be
 * non-null.
 */
package com.pelvatix.supplychain.mendianbao.app.report.inventory;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.util.AmountFormatter;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.report.model.SupplierAnalysisData;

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

    public void setData(SupplierAnalysisData data) {
        this.data = data;
        firstSupplyText.setText(this.data.getMaxSupplier());
        // The amount is shown with a ￥ prefix in front of whatever AmountFormatter returns.
        amountText.setText("￥" + AmountFormatter.format(this.data.getAmount()));
        // getComparePre must parse as a double; text that does not parse throws
        // NumberFormatException here.
        double comparePre = Double.valueOf(this.data.getComparePre());
        if (comparePre > 0) {

            amountCompareText.setText(comparePre + "%");
            amountCompareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.data_rising), null, null, null);
        } else if (comparePre < 0) {

            // The sign is carried by the icon, so the text shows only the magnitude: "-4.2"
            // displays as "4.2%" with the falling icon.
            amountCompareText.setText(-1 * comparePre + "%");
            amountCompareText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.data_falling), null, null, null);
        } else {

            // A value of exactly zero, including "-0", shows the flat label with no icon.
            amountCompareText.setText("持平");
            amountCompareText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Each full-width comma becomes a line break, so the names stack one per line.
        String str = this.data.getNewSupplierName().replaceAll("，","\n");
        newSupplyText.setText(str);
    }
}
