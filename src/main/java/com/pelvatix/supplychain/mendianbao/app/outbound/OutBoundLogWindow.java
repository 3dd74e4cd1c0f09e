/*
 * Shows the outbound logs in a popup, using the adapter above for the rows. The constructor
 * inflates the window layout and sets a wrap-content height, a right-side animation, focus,
 * outside-touch dismissal and a transparent background. It then builds either the list or an
 * empty-state text. Tapping the footer or the bottom container dismisses the popup.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * 出库日志显示框
 */
public class OutBoundLogWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    private List<OutBoundLog> logs;

    private List<UserOrg> userOrgs;

    private View contentView;

    /**
     * The content view must be inflated and set before initView and initViewListener run, because
     * both look up views inside it.
     */
    OutBoundLogWindow(Activity context, List<OutBoundLog> outBoundLogs, List<UserOrg> userOrgs) {
        super(context);
        this.logs = outBoundLogs;
        this.userOrgs = userOrgs;

        contentView = View.inflate(context, R.layout.window_outbound_log, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // A colour of 0 gives a fully transparent background drawable.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        initView();
        initViewListener();
    }

    private void initView() {
        TextView tvEmpty = contentView.findViewById(R.id.txt_empty);
        RecyclerView recyclerView = contentView.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // An empty log list shows the empty text and hides the list, so no adapter is created.
        if (CommonUitls.isEmpty(logs)) {
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setAdapter(new OutBoundLogAdapter(mActivity, logs,userOrgs));
            tvEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initViewListener() {
        contentView.findViewById(R.id.window_foot_view).setOnClickListener(this);
        contentView.findViewById(R.id.bottom_parent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the footer view and the bottom container close the window; other clicks are
        // ignored.
        if (v.getId() == R.id.window_foot_view || v.getId() == R.id.bottom_parent) {
            dismiss();
        }
    }
}
