/*
 * Shows a full-width popup with two options and reports the tapped one as an int code through
 * OnItemSelect, then closes. The constructor inflates the layout, sets the popup properties and
 * calls initView, which pre-selects the option matching the code passed in. onClick moves the
 * selected state between the two TextViews before it notifies the listener.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * @Describe 按周按月
 */
public class BusinessEstimateTypeWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * These codes are what the constructor accepts and what OnItemSelect receives: tapping
     * txt_type_day reports 1 and tapping txt_type_week reports 2.
     */
    public static final int TYPE_SELECT_WEEK = 1;
    public static final int TYPE_SELECT_MONTH = 2;

    private OnItemSelect itemSelect;

    private View mRootView;
    private TextView mTxtDay;
    private TextView mTxtWeek;
    private int defaultSelect;

    public BusinessEstimateTypeWindow(Activity activity, int currentSelect) {
        super(activity);
        defaultSelect = currentSelect;
        mRootView = View.inflate(activity, R.layout.window_business_estimate, null);
        // Taps on the root layout that no child consumes close the popup.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessEstimateTypeWindow.this.dismiss();
            }
        });
        setContentView(mRootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        initView();
    }

    private void initView() {
        mTxtDay = mRootView.findViewById(R.id.txt_type_day);
        mTxtDay.setOnClickListener(this);
        mTxtWeek = mRootView.findViewById(R.id.txt_type_week);
        mTxtWeek.setOnClickListener(this);
        // Any code other than 1 or 2 leaves both options unselected.
        switch (defaultSelect) {
            case TYPE_SELECT_WEEK:
                mTxtDay.setSelected(true);
                break;
            case TYPE_SELECT_MONTH:
                mTxtWeek.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on the options are ignored: the selection does not change and
        // the popup stays open.
        if (itemSelect == null) {
            return;
        }
        if (v.getId() == R.id.txt_type_day) {
            mTxtWeek.setSelected(false);
            mTxtDay.setSelected(true);
            itemSelect.onItemSelect(TYPE_SELECT_WEEK);
        } else if (v.getId() == R.id.txt_type_week) {
            mTxtWeek.setSelected(true);
            mTxtDay.setSelected(false);
            itemSelect.onItemSelect(TYPE_SELECT_MONTH);
        }
        dismiss();
    }

    public void setItemSelect(OnItemSelect itemSelect) {
        this.itemSelect = itemSelect;
    }

    public interface OnItemSelect {
        void onItemSelect(int type);
    }
}
