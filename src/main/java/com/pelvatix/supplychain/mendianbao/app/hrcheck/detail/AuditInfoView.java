/*
 * Shows and edits one audit period: its index and the on-duty and off-duty statuses as text
 * labels. Tapping either label opens a single-select popup, and the chosen label is written
 * straight into the TextView. The TextViews hold the current state: bindData turns the codes 0, 1
 * and 2 into labels, and getData turns the labels back into codes on the bound bean. After binding
 * and after every selection, a host HrDetailActivity is asked to update its late-status
 * visibility.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.HrWorkDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AuditInfoView extends LinearLayout implements View.OnClickListener {

    private TextView indexText;
    private TextView onText;
    private TextView offText;

    private HrWorkDetail.AuditInfoBean auditInfo;

    /**
     * Created on the first tap and reused afterwards, keeping the listener attached to its own
     * label.
     */
    private SingleSelectWindow<String> onPopup;
    private SingleSelectWindow<String> offPopup;

    private Activity activity;

    public AuditInfoView(Activity context) {
        this(context, null);
    }

    public AuditInfoView(Activity context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditInfoView(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = context;
        // Attaching the layout to this view makes it the row's content.
        View view = inflate(activity, R.layout.view_audit_info_item, this);
        indexText = (TextView) view.findViewById(R.id.txt_index);
        onText = (TextView) view.findViewById(R.id.txt_on);
        onText.setOnClickListener(this);
        offText = (TextView) view.findViewById(R.id.txt_off);
        offText.setOnClickListener(this);
    }

    private void showOffPopup() {
        if (null == offPopup) {
            List<String> offPopupContents = new ArrayList<>();
            offPopupContents.add("正常");
            offPopupContents.add("早退");
            offPopupContents.add("未打卡");
            offPopup = new SingleSelectWindow<>(
                    activity,
                    offPopupContents,
                    new StringContentWrapper());
            offPopup.setOnSingleSelectListener(new SelectListener(offText));
        }
        // Marks the option that matches the label currently shown.
        offPopup.setSelected(offText.getText().toString());
        offPopup.showAsDropDownFix(offText, Gravity.END);
    }

    private void showOnPopup() {
        if (null == onPopup) {
            List<String> onPopupContents = new ArrayList<>();
            onPopupContents.add("正常");
            onPopupContents.add("迟到");
            onPopupContents.add("未打卡");
            onPopup = new SingleSelectWindow<>(
                    activity,
                    onPopupContents,
                    new StringContentWrapper());
            onPopup.setOnSingleSelectListener(new SelectListener(onText));
        }
        // The on-duty menu differs from the off-duty one only in its second option, which maps to
        // code 1 for late.
        onPopup.setSelected(onText.getText().toString());
        onPopup.showAsDropDownFix(onText, Gravity.END);
    }

    /**
     * A null bean is ignored and any earlier binding is kept. A code outside 0 to 2 leaves the
     * label empty.
     */
    public void bindData(HrWorkDetail.AuditInfoBean auditInfo) {
        if (null == auditInfo) {
            return;
        }
        this.auditInfo = auditInfo;
        indexText.setText(String.format(Locale.getDefault(), "时段%d", auditInfo.getIndex()));
        String onContent = "";
        switch (auditInfo.getOn()) {
            case 0:
                onContent = "正常";
                break;
            case 1:
                onContent = "迟到";
                break;
            case 2:
                onContent = "未打卡";
                break;
        }
        onText.setText(onContent);
        String offContent = "";
        switch (auditInfo.getOff()) {
            case 0:
                offContent = "正常";
                break;
            case 1:
                offContent = "早退";
                break;
            case 2:
                offContent = "未打卡";
                break;
        }
        offText.setText(offContent);
        // The host is notified only when it is an HrDetailActivity.
        if (activity instanceof HrDetailActivity) {
            ((HrDetailActivity) activity).updateLateVisibility();
        }
    }

    /**
     * Only the late on-duty label or the early-leave off-duty label counts as abnormal. A missed
     * clock-in does not.
     */
    public boolean hasAbnormal() {
        return TextUtils.equals(onText.getText().toString(), "迟到")
                || TextUtils.equals(offText.getText().toString(), "早退");
    }

    /**
     * Writes into the same bean passed to bindData, so bindData with a non-null bean must come
     * first. An empty or unknown label leaves that field as it was.
     */
    public HrWorkDetail.AuditInfoBean getData() {
        String onContent = onText.getText().toString();
        switch (onContent) {
            case "正常":
                auditInfo.setOn(0);
                break;
            case "迟到":
                auditInfo.setOn(1);
                break;
            case "未打卡":
                auditInfo.setOn(2);
                break;
        }
        String offContent = offText.getText().toString();
        switch (offContent) {
            case "正常":
                auditInfo.setOff(0);
                break;
            case "早退":
                auditInfo.setOff(1);
                break;
            case "未打卡":
                auditInfo.setOff(2);
                break;
        }
        return auditInfo;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_on) {
            showOnPopup();
        } else if (view.getId() == R.id.txt_off) {
            showOffPopup();
        }
    }

    /**
     * Copies the picked option into its target label and then refreshes the host's late
     * visibility, the same as after a bind.
     */
    private class SelectListener implements SingleSelectWindow.OnSingleSelectListener<String> {

        private TextView target;

        SelectListener(TextView target) {
            this.target = target;
        }

        @Override
        public void onSelected(String result) {
            target.setText(result);
            if (activity instanceof HrDetailActivity) {
                ((HrDetailActivity) activity).updateLateVisibility();
            }
        }
    }

    /**
     * Uses each option string as its own display name.
     */
    private static class StringContentWrapper implements SingleSelectWindow.ContentWarpper<String> {
        @Override
        public String getName(String name) {
            return name;
        }
    }
}
