/*
 * Shows a single formatted total at the end of the red-line detail list; setData replaces the text
 * of the inflated sum field.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.mendianbao.R;

public class RedLineItemSumView extends LinearLayout {

    private TextView sumText;

    public RedLineItemSumView(Context context) {
        this(context, null);
    }

    public RedLineItemSumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedLineItemSumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_red_line_sum, this);
        sumText = findViewById(R.id.txt_sum);
    }

    /**
     * Takes a ready string; RedLineDetailView formats the sum before passing it here.
     */
    public void setData(String value) {
        sumText.setText(value);
    }
}
