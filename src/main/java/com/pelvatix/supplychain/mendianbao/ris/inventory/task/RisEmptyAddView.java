/*
 * Builds the placeholder shown when an inventory task has no bills: a vertical, centred layout
 * that inflates its own child views and offers click hooks for its add and delete buttons. Every
 * constructor runs the same initView, so the listener setters can find their buttons right after
 * construction.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RisEmptyAddView extends LinearLayout {
    public RisEmptyAddView(Context context) {
        super(context);
        initView();
    }

    public RisEmptyAddView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RisEmptyAddView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both side margins are converted from 7.5 dp through AutoSizeUtils, so the pixel value
        // follows that library's screen scaling rather than a fixed density.
        params.leftMargin = AutoSizeUtils.dp2px(getContext(), 7.5f);
        params.rightMargin = AutoSizeUtils.dp2px(getContext(), 7.5f);
        setLayoutParams(params);
        inflate(getContext(), R.layout.view_ris_empty_2, this);
    }

    /**
     * Relies on the inflated layout holding txt_delete; findViewById would return null otherwise
     * and this call would throw a NullPointerException.
     */
    public void setDeleteListener(OnClickListener l) {
        findViewById(R.id.txt_delete).setOnClickListener(l);
    }


    public void setStartListener(OnClickListener l) {
        findViewById(R.id.txt_add).setOnClickListener(l);
    }

}
