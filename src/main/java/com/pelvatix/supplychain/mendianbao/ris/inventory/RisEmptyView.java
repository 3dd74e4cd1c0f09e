/*
 * Builds the placeholder shown when the batch list is empty. Every constructor calls initView,
 * which stacks its content vertically and centred. It sets full-width, wrap-content layout params
 * with 7.5dp side margins and inflates view_ris_empty into itself. The batch list activity then
 * finds the frame_add child and wires it to open the add screen.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RisEmptyView extends LinearLayout {

    public RisEmptyView(Context context) {
        super(context);
        initView();
    }

    public RisEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RisEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = AutoSizeUtils.dp2px(getContext(), 7.5f);
        lp.rightMargin = AutoSizeUtils.dp2px(getContext(), 7.5f);
        setLayoutParams(lp);
        inflate(getContext(), R.layout.view_ris_empty, this);
    }
}
