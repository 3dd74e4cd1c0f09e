/*
 * Popup that lists three balance-detail filters, marks the current one with a check drawable and
 * reports the tapped filter as an int code. The codes are 0 for the all row, 1 for the consume row
 * and 2 for the recharge row. initView uses this mapping to mark the default row, and onClick uses
 * the same mapping to report a tap. The listener is optional, but without it taps do nothing.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * @Describe 查看余额明细/全部明细/充值明细/消费明细
 */
public class CheckBalanceDetailWindow extends BaseShadowPopupWindow implements View.OnClickListener {


    private View rootView;
    /**
     * Code of the row to mark when the popup opens; values outside 0 to 2 mark no row.
     */
    private int defaultSelect;

    private OnItemSelect itemSelect;

    public CheckBalanceDetailWindow(Activity activity, int defaultSelect) {
        super(activity);
        this.defaultSelect = defaultSelect;
        rootView = View.inflate(activity, R.layout.window_check_balance_detail, null);
        // Tapping the root layout outside the rows closes the popup.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBalanceDetailWindow.this.dismiss();
            }
        });
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0000));
        initView();
    }

    private void initView() {
        TextView tv_all = rootView.findViewById(R.id.tv_balance_window_all);
        tv_all.setOnClickListener(this);
        TextView tv_in = rootView.findViewById(R.id.tv_balance_window_recharge);
        tv_in.setOnClickListener(this);
        TextView tv_out = rootView.findViewById(R.id.tv_balance_window_consume);
        tv_out.setOnClickListener(this);

        Drawable right = mActivity.getResources().getDrawable(R.drawable.xuanzhong);
        // setCompoundDrawables draws a drawable using its own bounds, so without these bounds the
        // check mark would have zero size and not show.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());

        switch (defaultSelect) {
            case 0:
                tv_all.setCompoundDrawables(null, null, right, null);
                break;
            // Code 1 marks the consume row, not the recharge row, which matches what onClick
            // reports for those rows.
            case 1:
                tv_out.setCompoundDrawables(null, null, right, null);
                break;
            case 2:
                tv_in.setCompoundDrawables(null, null, right, null);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener, taps on the rows leave the popup open.
        if (itemSelect == null)
            return;
        if (view.getId() == R.id.tv_balance_window_all) {
            itemSelect.onItemSelect(0);
        } else if (view.getId() == R.id.tv_balance_window_recharge) {
            itemSelect.onItemSelect(2);
        } else if (view.getId() == R.id.tv_balance_window_consume) {
            itemSelect.onItemSelect(1);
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
