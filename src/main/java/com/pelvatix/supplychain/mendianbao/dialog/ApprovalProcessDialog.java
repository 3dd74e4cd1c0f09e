/*
 * Shows an approval history as a vertical timeline in a fixed-size, non-cancelable dialog that has
 * its own OK button for closing. onCreateView sizes the window, inflates the layout and binds the
 * three view fields through ButterKnife, then runs init. init wires the button and hands the
 * constructor's list to showList. Each row is drawn by the nested adapter, which asks
 * getOperStatusStr for a four-slot string array (label, description, hex color, drawable id) and
 * applies it. setData later swaps the rows through the same showList path.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.widget.TimelineView;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.util.DateUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.text.ParseException;
import java.util.List;

public class ApprovalProcessDialog extends BaseDialog {

    TextView mTxtTitle;
    RecyclerView mRecyclerView;
    TextView mTxtOk;

    /**
     * Created by the first showList call; later calls reuse it and only replace its data.
     */
    private ApprovalProcessAdapter mApprovalProcessAdapter;

    /**
     * Rows supplied at construction and read by init when the view is created.
     */
    private List<ApprovalProcessResp> list;

    public ApprovalProcessDialog(@NonNull AppCompatActivity activity, List<ApprovalProcessResp> list) {
        super(activity);
        this.list = list;
    }

    private static class ApprovalProcessAdapter extends BaseQuickAdapter<ApprovalProcessResp, BaseViewHolder> {

        public ApprovalProcessAdapter(int layoutResId, @Nullable List<ApprovalProcessResp> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApprovalProcessResp item) {
            // Slot order is fixed by getOperStatusStr: 0 label, 1 description, 2 hex color, 3
            // drawable id as a decimal string.
            String[] string = getOperStatusStr(item);
            helper.setText(R.id.txt_type, string[0]);
            helper.setText(R.id.txt_desc, string[1]);
            helper.setTextColor(R.id.txt_type, Color.parseColor(string[2]));
            TimelineView timeLine = helper.getView(R.id.time_line);
            // Slot 3 was built by joining an int resource id with an empty string, so parseInt
            // recovers the same id.
            timeLine.setMarker(mContext.getResources().getDrawable(Integer.parseInt(string[3])));
            // Row position and total item count are passed so the line type is chosen from where
            // this row sits in the list.
            timeLine.initLine(TimelineView.getTimeLineViewType(helper.getLayoutPosition(), getItemCount()));
        }
    }

    /**
     * Returns type label, description, color and marker drawable id (as string) for an approval step.
     */
    private static String[] getOperStatusStr(ApprovalProcessResp approvalProcessResp) {
        // Defaults below survive only where a case leaves them unchanged: an unknown status ends
        // with an empty label and description, black color and the agree marker.
        String[] typeDesc = new String[4];
        String type = "";
        String desc = "";
        String color = "#EF686F";
        String date = "";
        int icon = R.drawable.bg_approval_process_agree;
        // The create time is formatted once for every case; on ParseException the trace is printed
        // and date stays empty, so the description has nothing where the time would go.
        try {
            date = DateUtils.formatMillis(approvalProcessResp.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Statuses 2 through 7 append the approval comment only when it is non-empty, prefixed by
        // a colon and a tab; for example status 3 with comment "x" ends with ":\tx", while a null
        // or empty comment adds nothing.
        switch (approvalProcessResp.getOperStatus()) {
            case 0:
                icon = R.drawable.bg_approval_process_wait;
                // Waiting rows name the pending approver in the label and leave the description
                // empty.
                type = String.format("正等待【%s】审批", approvalProcessResp.getApproveUserName());
                color = "#FFC259";
                break;
            case 1:
                icon = R.drawable.bg_approval_process_submit;
                type = "提交";
                // Submit rows mention the form name instead of an approval comment.
                desc = String.format("%s于%s发起%s审批流程", approvalProcessResp.getApproveUserName(), date, approvalProcessResp.getFormName());
                color = "#00CF63";
                break;
            case 2:
                icon = R.drawable.bg_approval_process_agree;
                type = "通过";
                desc = String.format("%s于%s，自动审批通过%s", approvalProcessResp.getApproveUserName(), date, TextUtils.isEmpty(approvalProcessResp.getApprovalComment()) ? "" : ":\t" + approvalProcessResp.getApprovalComment());
                color = "#5B94FF";
                break;
            case 3:
                icon = R.drawable.bg_approval_process_disagree;
                type = "拒绝";
                desc = String.format("%s于%s，自动审批拒绝%s", approvalProcessResp.getApproveUserName(), date, TextUtils.isEmpty(approvalProcessResp.getApprovalComment()) ? "" : ":\t" + approvalProcessResp.getApprovalComment());
                color = "#EF686F";
                break;
            case 4:
                icon = R.drawable.bg_approval_process_disagree;
                type = "不同意";
                desc = String.format("%s于%s，审批流程不通过%s", approvalProcessResp.getApproveUserName(), date, TextUtils.isEmpty(approvalProcessResp.getApprovalComment()) ? "" : ":\t" + approvalProcessResp.getApprovalComment());
                color = "#EF686F";
                break;
            case 5:
                icon = R.drawable.bg_approval_process_agree;
                type = "加签";
                desc = String.format("%s于%s，自动审批加签%s", approvalProcessResp.getApproveUserName(), date, TextUtils.isEmpty(approvalProcessResp.getApprovalComment()) ? "" : ":\t" + approvalProcessResp.getApprovalComment());
                color = "#5B94FF";
                break;
            case 6:
                icon = R.drawable.bg_approval_process_agree;
                type = "转签";
                desc = String.format("%s于%s，自动审批转签%s", approvalProcessResp.getApproveUserName(), date, TextUtils.isEmpty(approvalProcessResp.getApprovalComment()) ? "" : ":\t" + approvalProcessResp.getApprovalComment());
                color = "#5B94FF";
                break;
            case 7:
                icon = R.drawable.bg_approval_process_agree;
                type = "废弃";
                // Status 7 is the one case that uses neither the approver name nor the date.
                desc = String.format("待审批人为空，流程废弃%s", TextUtils.isEmpty(approvalProcessResp.getApprovalComment()) ? "" : ":\t" + approvalProcessResp.getApprovalComment());
                color = "#EF686F";
                break;
            default:
                color = "#000000";
                break;
        }

        typeDesc[0] = type;
        typeDesc[1] = desc;
        typeDesc[2] = color;
        // Kept as text because the array is String[]; convert parses it back to an int.
        typeDesc[3] = icon + "";
        return typeDesc;
    }


    private void init() {
        // Back press and outside touches cannot close the dialog, leaving the OK button below as
        // its own way out.
        setCancelable(false);
        mTxtOk.setOnClickListener(view -> {
            dismiss();
        });

        // A layout manager has to be set before showList attaches the adapter, otherwise the
        // RecyclerView lays out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showList(list);
    }

    private void showList(List<ApprovalProcessResp> list) {
        // The first call creates and attaches the adapter; this branch reads mRecyclerView, so the
        // view must already be bound.
        if (mApprovalProcessAdapter == null) {
            mApprovalProcessAdapter = new ApprovalProcessAdapter(R.layout.item_approval_process, list);
            mRecyclerView.setAdapter(mApprovalProcessAdapter);
        } else {
            // Later calls replace the rows in the existing adapter.
            mApprovalProcessAdapter.setNewData(list);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Top gravity with a y offset of 18.5% of screen height, width 86% and height 55%; on a
        // 1080x2000 screen that gives y=370, width 928 (928.8 truncated) and height 1100.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = (int) (0.185 * ViewUtils.getScreenHeight(mActivity));
        params.gravity = Gravity.TOP;
        params.width = (int) (0.86 * ViewUtils.getScreenWidth(mActivity));
        params.height = (int) (0.55 * ViewUtils.getScreenHeight(mActivity));
        getWindow().getDecorView().setLayoutParams(params);

        View rootView = inflater.inflate(R.layout.dialog_approval_process, null);
        // ButterKnife.bind locates ApprovalProcessDialog_ViewBinding, which fills mTxtTitle,
        // mRecyclerView and mTxtOk from rootView; init must come after because it uses two of
        // them.
        ButterKnife.bind(this, rootView);

        init();
        return rootView;
    }

    /**
     * Replaces the rows shown; call only after the view exists, since a first showList call
     * touches mRecyclerView.
     */
    public void setData(List<ApprovalProcessResp> list) {
        showList(list);
    }
}
