/*
 * Popup-window form of the same inventory-check list. The constructor inflates window_intelligent,
 * fills the adapter from the given bean and sizes the window to 340 by 500 dp. The window takes no
 * focus and does not treat outside touches, so tapping outside does not close it. Cancel dismisses
 * the window; commit only notifies the listener set through setOnSelectedListener.
 */
package com.pelvatix.supplychain.mendianbao.widget.IntelligentWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.IntelligentBean;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;
import com.pelvatix.supplychain.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IntelligentWindow extends BaseShadowPopupWindow {


    private Context mActivity;

    public interface OnSelectedListener {
        void onCommit();
    }


    private OnSelectedListener mOnSelectedListener;

    private RecyclerView mRecyclerView;
    private IntelligentAdapter mAdapter;
    private IntelligentBean  intelligentBean;
    public IntelligentWindow(Activity activity, IntelligentBean intelligentBean) {
        super(activity);
        // Both fields are assigned before initView, which reads them to build the layout manager
        // and the rows.
        this.intelligentBean = intelligentBean;
        this.mActivity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.window_intelligent, null);
        initView(view);
        setContentView(view);
        // The dp sizes are converted with the application context from Utils rather than with the
        // activity.
        setWidth(AutoSizeUtils.dp2px(Utils.getContext(),340f));
        setHeight(AutoSizeUtils.dp2px(Utils.getContext(),500f));
        setFocusable(false);
        setOutsideTouchable(false);
        // A colour value of 0 gives a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new CustomLayoutManager(mActivity));
        mAdapter = new IntelligentAdapter(null);
        mAdapter.replaceData(intelligentBean);
        mAdapter.bindToRecyclerView(mRecyclerView);
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dismiss());
        // Commit does not dismiss the window, and with no listener set it does nothing.
        view.findViewById(R.id.txt_commit).setOnClickListener(v -> {
            if (mOnSelectedListener != null) mOnSelectedListener.onCommit();
        });
    }



    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }
}
