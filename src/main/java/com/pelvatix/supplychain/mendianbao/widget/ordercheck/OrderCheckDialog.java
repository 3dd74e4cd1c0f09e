/*
 * Shows a dialog that lists HasDetailsResp entries through HasDetailsAdapter. The constructor
 * stores the list, and onCreateView binds it when BaseDialog builds the view. Tapping a row passes
 * that entry to the listener set through the chained setter, and the close view dismisses the
 * dialog. When there are more than four entries, the content area gets a fixed height.
 */
package com.pelvatix.supplychain.mendianbao.widget.ordercheck;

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
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class OrderCheckDialog extends BaseDialog {

    private List<HasDetailsResp> mData;
    /**
     * Stays null until setOnItemClickListener is called. The click handler reads it at tap time,
     * so the listener may be set after the view is built, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(HasDetailsResp bean);
    }

    public OrderCheckDialog(@NonNull Activity context, List<HasDetailsResp> data) {
        super(context);
        mData = data;
    }

    /**
     * Sets the content height to 416dp, converted to pixels by AutoSizeUtils. If the view has no
     * layout params yet, new ones of 280x416dp are created; otherwise the existing width is kept.
     */
    private void setContentHeight(View rootView) {

        View contentView = rootView.findViewById(R.id.llayout_content);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(AutoSizeUtils.dp2px(getContext(), 280),
                    AutoSizeUtils.dp2px(getContext(), 416));
        }
        params.height = AutoSizeUtils.dp2px(getContext(), 416);
        contentView.setLayoutParams(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_order_check, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new LineItemDecoration());
        HasDetailsAdapter adapter = new HasDetailsAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(adapter.getItem(position));
            }
        });
        view.findViewById(R.id.dialog_verify_v2).setOnClickListener(v -> dismiss());
        adapter.setNewData(mData);
        // mData must be non-null here because size() is called on it. With five or more entries
        // the list area is capped at 416dp; with four or fewer the layout's own height is used.
        if (mData.size() > 4) {
            setContentHeight(view);
        }
        return view;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OrderCheckDialog setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }
}
