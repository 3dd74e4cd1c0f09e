/*
 * Dialog that lists the items that failed a check together with their reasons, parsed from a JSON
 * string. The constructor inflates the content view at once, so showMessage can fill the
 * RecyclerView and wire the confirm button before or after show; onCreate then attaches the view.
 * show and dismiss also animate the host activity's window alpha between 1 and 0.7, which dims and
 * undims it behind the dialog.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan.MaxLineLinearLayoutManager;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.List;

public class CheckFailureTipsDialog extends AlertDialog {
    /**
     * Host activity; its window, not the dialog's, is the one faded by setWindowAlpha.
     */
    protected Activity mActivity;
    protected View mRootView;

    public CheckFailureTipsDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
        mActivity = activity;
        mRootView = onCreateView(LayoutInflater.from(mActivity));
    }

    /**
     * Renders BillDetail rows; the row at adapter position 0 is styled as the column header.
     */
    private static class ListItemAdapter extends BaseQuickAdapter<BillDetail, BaseViewHolder> {
        private final int mTitleColor = Color.parseColor("#9CA2AE");
        private final int mContentColor = Color.parseColor("#33373D");

        public ListItemAdapter(List<BillDetail> reportGoodsInputs) {
            super(R.layout.item_check_failure_tips, reportGoodsInputs);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillDetail item) {
            TextView tvDesc = helper.getView(R.id.txt_desc);
            TextView tvNum = helper.getView(R.id.txt_num);
            int color;
            float size;
            // Position 0 gets the grey title color at 11sp, and every other row gets the dark
            // content color at 12sp. Both TextViews share the choice. Each branch sets both
            // values, so a recycled view never keeps the header style.
            if (helper.getAdapterPosition() == 0) {
                color = mTitleColor;
                size = 11;
                tvDesc.setTextColor(color);
                tvDesc.setTextSize(size);
            } else {
                color = mContentColor;
                size = 12;
                tvDesc.setTextColor(mContentColor);
                tvDesc.setTextSize(size);
            }
            tvNum.setTextColor(color);
            tvNum.setTextSize(size);
            tvDesc.setText(item.getGoodsName());
            tvNum.setText(item.getReason());
            // The reason text is enabled or disabled per item, so its look can follow isEnable.
            tvNum.setEnabled(item.isEnable());
        }
    }

    /**
     * FLAG_DIM_BEHIND stays on for any value below 1 and is cleared only at exactly 1, which the
     * reverse animation reaches on its last frame.
     */
    private void setWindowAlpha(float value) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = value;
        if (value == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Fades from 0.7 back to 1 over 250 ms after the dialog is gone. Below Lollipop no
            // alpha is restored, but show also skips the fade there.
            ValueAnimator animator = ValueAnimator.ofFloat(0.7f, 1f).setDuration(250);
            animator.addUpdateListener(animation -> setWindowAlpha(((float) animation.getAnimatedValue())));
            animator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            double width = ViewUtils.getScreenWidth(mActivity);
            // Width is 96% of the screen width, truncated: a 1080 px screen gives 1036 px.
            layoutParams.width = (int) (width * 0.96d);
        }
        setContentView(mRootView);
    }

    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_check_failure_tips, null);
    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dims the host window from 1 to 0.7 over 250 ms once the dialog is visible.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.7f).setDuration(250);
            animator.addUpdateListener(animation -> setWindowAlpha(((float) animation.getAnimatedValue())));
            animator.start();
        }
    }

    public void showMessage(String errorTips) {
        RecyclerView rv = mRootView.findViewById(R.id.recyclerView);
        rv.addItemDecoration(new SimpleDecoration(Color.parseColor("#eeeeee"), ViewUtils.dp2px(mActivity, 0.75f)));
        rv.setLayoutManager(new MaxLineLinearLayoutManager(mActivity, 8));
        // An empty string yields null data, so only a non-empty parsed list gets a header row.
        List<BillDetail> data = !TextUtils.isEmpty(errorTips) ? JsonUtils.parseList(errorTips, BillDetail.class) : null;
        if (!CommonUitls.isCollectionEmpty(data)) {
            // The header row is inserted at index 0 so the adapter styles it as a title; it
            // carries the column labels for item name and reason.
            BillDetail rtBillDetailRsp = new BillDetail();
            rtBillDetailRsp.setReason("原因");
            rtBillDetailRsp.setGoodsName("品项");
            data.add(0, rtBillDetailRsp);
        }
        rv.setAdapter(new ListItemAdapter(data));
        mRootView.findViewById(R.id.txt_confirm).setOnClickListener(v -> dismiss());
    }
}
