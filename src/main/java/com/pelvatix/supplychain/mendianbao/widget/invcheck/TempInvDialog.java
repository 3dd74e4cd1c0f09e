/*
 * Lists temporary inventory records in a dialog, with per-item continue and cancel actions. The
 * adapter receives the end value date for display. Item continue reports the chosen record and
 * closes the dialog. Item cancel reports the record but keeps the dialog open, so several records
 * can be handled in one session. The commit button only closes the dialog. The content area is
 * fixed at 416 dp high whatever the list length.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TempInvDialog extends BaseDialog {

    public interface OnSelectedListener {

        void onContinueTem(TemporaryInventoryBean note);

        void onCancelTem(TemporaryInventoryBean note);

        void onCancel();
    }

    private InvCheckAdapter mAdapter;
    private List<TemporaryInventoryBean> mData;
    private String mEndValueDate;
    private OnSelectedListener mOnSelectedListener;

    public TempInvDialog(@NonNull Activity context, List<TemporaryInventoryBean> data, String endValueDate) {
        super(context);
        this.mData = data;
        this.mEndValueDate = endValueDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_temp_inv, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new LineItemDecoration());
        // The adapter is created here, when the view is built, rather than in the constructor. The
        // listener may be set at any time before a click.
        mAdapter = new InvCheckAdapter(mEndValueDate);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Children are told apart by view ID; a click on any other child does nothing.
            if (view.getId() == R.id.txt_item_cancel) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onCancelTem(mAdapter.getItem(position));
                }
            } else if (view.getId() == R.id.txt_item_continue) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onContinueTem(mAdapter.getItem(position));
                    dismiss();
                }
            }
        });
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            if (mOnSelectedListener != null) {
                mOnSelectedListener.onCancel();
                dismiss();
            }
        });
        // Closes without calling any listener method.
        rootView.findViewById(R.id.txt_commit).setOnClickListener(v -> {
            dismiss();
        });
        // Data is loaded after the click listeners are wired, so the first rows drawn already
        // respond.
        mAdapter.setNewData(mData);
        setContentHeight(rootView);
        return rootView;
    }

    /**
     * The height is forced to 416 dp over whatever the layout declares. If the view has no layout
     * params yet, it gets new ones of 398 by 416 dp.
     */
    private void setContentHeight(View rootView) {
        View llayoutContent = rootView.findViewById(R.id.llayout_content);
        ViewGroup.LayoutParams layoutParams = llayoutContent.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getContext(), 398), AutoSizeUtils.dp2px(getContext(), 416));
        }
        layoutParams.height = AutoSizeUtils.dp2px(getContext(), 416);
        llayoutContent.setLayoutParams(layoutParams);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }
}
