/*
 * Builds the placeholder card shown when the reject-bill list is empty: a full-width, vertically
 * stacked, horizontally centred view with 7.5dp side margins and a rounded white background,
 * filled from view_reject_bill_empty.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RejectBillEmptyView extends LinearLayout {

    public RejectBillEmptyView(Context context) {
        super(context);
        init();
    }

    public RejectBillEmptyView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RejectBillEmptyView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the look is the same whether the view is built in code or
     * inflated from XML.
     */
    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AutoSizeUtils.dp2px(getContext(), 7.5f);
        lp.rightMargin = AutoSizeUtils.dp2px(getContext(), 7.5f);
        setLayoutParams(lp);
        setBackgroundResource(R.drawable.baking_bg_white_round_10);
        // Inflates into this view itself, so callers can look up child ids such as the add button
        // directly on it.
        inflate(getContext(), R.layout.view_reject_bill_empty, this);
    }
}
