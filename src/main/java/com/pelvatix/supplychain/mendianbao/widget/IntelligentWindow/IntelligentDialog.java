/*
 * Dialog that shows the inventory-check list in the window_intelligent layout, with cancel and
 * commit buttons. The bean given to the constructor is turned into rows when onCreateView inflates
 * the layout and calls initView, which also fixes the content height. Cancel dismisses the dialog.
 * Commit only notifies the listener set through setOnSelectedListener and leaves dismissing to it.
 */
package com.pelvatix.supplychain.mendianbao.widget.IntelligentWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.IntelligentBean;
import com.pelvatix.supplychain.mendianbao.standardmain.order.CustomLayoutManager;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IntelligentDialog extends BaseDialog {

    public interface OnSelectedListener {
        void onCommit();
    }


    private OnSelectedListener mOnSelectedListener;

    private RecyclerView mRecyclerView;
    private IntelligentAdapter mAdapter;
    private IntelligentBean  intelligentBean;

    public IntelligentDialog(@NonNull Activity activity, IntelligentBean intelligentBean) {
        super(activity);
        this.intelligentBean = intelligentBean;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new CustomLayoutManager(mActivity));
        // A null bean makes replaceData return early, so the list stays empty.
        mAdapter = new IntelligentAdapter(null);
        mAdapter.replaceData(intelligentBean);
        mAdapter.bindToRecyclerView(mRecyclerView);
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.txt_commit).setOnClickListener(v -> {
            // Commit does not dismiss the dialog, and with no listener set it does nothing.
            if (mOnSelectedListener != null) mOnSelectedListener.onCommit();
        });

        setContentHeight(view);
    }

    /**
     * Forces the content area to 416 dp tall, converted to pixels with AutoSizeUtils. If the view
     * has no layout params yet, new ones are created at 398 by 416 dp.
     */
    private void setContentHeight(View parent) {
        View target = parent.findViewById(R.id.llayout_content);
        ViewGroup.LayoutParams lp = target.getLayoutParams();

        if (lp == null) lp = new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getContext(), 398), AutoSizeUtils.dp2px(getContext(), 416));
        lp.height = AutoSizeUtils.dp2px(getContext(), 416);

        target.setLayoutParams(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View parent = inflater.inflate(R.layout.window_intelligent, null);
        initView(parent);
        return parent;
    }



    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }
}
