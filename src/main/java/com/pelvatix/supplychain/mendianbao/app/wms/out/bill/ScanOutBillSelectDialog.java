/*
 * A side-panel filter dialog slides in from the right at 80% of the screen width. It lets the user
 * pick a date type, a date range of at most 30 days, a line and a radio-button status. The date
 * type and range start from the constructor's values and are returned to the ConfirmListener as
 * displayed text. The line choice comes from LineListActivity as a LineEvent over EventBus; the
 * dialog subscribes in show and unsubscribes in dismiss. The selected line IDs and the radio value
 * are read through getters.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.out.bill.line.LineListActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.LineEvent;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanOutBillSelectDialog extends BaseDialog {

    RadioButton mRbAll;
    RadioButton mRb0;
    RadioButton mRb1;
    RadioButton mRb2;
    RadioButton mRb3;
    TextView mTxtAllotIDs;
    TextView mTxtDateType;
    TextView mTxtDate;
    /**
     * Initial texts held until onCreate writes them into the views.
     */
    private String dateType;
    private String date;
    /**
     * Both pickers are built on first use and reused, so choices made in them persist while the
     * dialog lives.
     */
    private DateIntervalWindow dateWindow;
    private SingleSelectWindow<String> dateTypeWindow;
    private ConfirmListener confirmListener;

    public ScanOutBillSelectDialog(@NonNull Activity context, String dateType, String date) {
        super(context);
        this.date = date;
        this.dateType = dateType;
    }

    private void showDateTypeWindow() {
        if (dateTypeWindow == null) {
            List<String> dateTypes = new ArrayList<>();
            dateTypes.add("采购日期");
            dateTypes.add("到货日期");
            // Entries are plain strings, so StringContentWrapper displays each one as its own
            // text.
            dateTypeWindow = new SingleSelectWindow<>(mActivity, dateTypes, StringContentWrapper.INSTANCE);
            dateTypeWindow.setOnSingleSelectListener(data -> {
                dateTypeWindow.setSelected((String) data);
                mTxtDateType.setText((String) data);
            });
            // On first creation the highlighted entry is always the first label, whatever text the
            // dialog was opened with.
            dateTypeWindow.setSelected(dateTypes.get(0));
        }
        dateTypeWindow.showAsDropDownFix(mTxtDateType, Gravity.END);
    }

    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateIntervalWindow(mActivity);
            dateWindow.setOnDateIntervalSelectListener((start, end) -> {
                long days = CalendarUtils.daysBetween(start, end);
                // A range longer than 30 days is refused with a warning and the displayed range is
                // left unchanged.
                if (days > 30) {
                    ToastUtils.showWarning(mActivity, "最多查看30天的数据");
                } else {
                    String startStr = CalendarUtils.formatDate(start, "yyyy.MM.dd");
                    String endStr = CalendarUtils.formatDate(end, "yyyy.MM.dd");
                    // Written with dotted dates and one "-", the exact form loadBills and
                    // showDateWindow split on.
                    mTxtDate.setText(String.format("%s-%s", startStr, endStr));
                }
            });
        }
        String date = mTxtDate.getText().toString();
        // Without a valid two-part range in the text, the method returns before the picker is
        // shown, even though the picker was just built.
        if (!date.contains("-")) return;
        String[] dates = date.split("-");
        if (dates.length != 2) return;
        String start = dates[0];
        String end = dates[1];
        // The picker is seeded in dashed year-month-day form, so each half is parsed from the
        // dotted form and reformatted.
        start = CalendarUtils.formatDateText(CalendarUtils.parseDate(start, "yyyy.MM.dd"), "yyyy-MM-dd");
        end = CalendarUtils.formatDateText(CalendarUtils.parseDate(end, "yyyy.MM.dd"), "yyyy-MM-dd");
        dateWindow.initDate(start, end);
        dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the line selection and returns the status to "all". The date type and range are left
     * as they are.
     */
    private void resetFilters() {
        mTxtAllotIDs.setText(null);
        mTxtAllotIDs.setTag(null);
        mRbAll.setChecked(true);
    }

    private void confirmFilters() {
        // The listener reads the texts before dismiss, which also stops the dialog from receiving
        // further LineEvents.
        if (confirmListener != null) {
            confirmListener.onConfirm(
                    mTxtDateType.getText().toString(),
                    mTxtDate.getText().toString());
        }
        dismiss();
    }

    public String getAllotIDs() {
        // The tag holds the IDs from the last LineEvent, so both a cleared line and no selection
        // yield "".
        return mTxtAllotIDs.getTag() != null ? String.valueOf(mTxtAllotIDs.getTag()) : "";
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Maps the four status buttons to "0" through "3". When the "all" button is checked, none of
     * these match and "" is returned.
     */
    public String getRadioValue() {
        String value = "";
        if (mRb0.isChecked()) value = "0";
        if (mRb1.isChecked()) value = "1";
        if (mRb2.isChecked()) value = "2";
        if (mRb3.isChecked()) value = "3";
        return value;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The guard keeps a repeated dismiss from unregistering a subscriber that is no longer
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
            window.setWindowAnimations(R.style.BaseRightAnimation);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // For example, a 1080-pixel-wide screen gives a panel 864 pixels wide.
                layoutParams.width = (int) (ViewUtils.getScreenWidth(mActivity)* 0.8);
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }

        // These views must already be bound by the ButterKnife call in onCreateView at this point.
        mTxtDateType.setText(dateType);
        mTxtDate.setText(date);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.window_scan_out_bill_select, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void onEvent(LineEvent event) {
        // The line's name is shown to the user, while its IDs go into the tag for getAllotIDs.
        if (event == null) return;
        mTxtAllotIDs.setText(event.getLineName());
        mTxtAllotIDs.setTag(event.getAllotIDs());
    }

    /**
     * Every clickable view in the binding class routes here, and the choice is made by view ID.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.txt_ok_select)
            confirmFilters();
        else if (id == R.id.txt_reset_select)
            resetFilters();
        else if (id == R.id.txt_date_type)
            showDateTypeWindow();
        else if (id == R.id.txt_date)
            showDateWindow();
        else if (id == R.id.txt_allotIDs)
            LineListActivity.start(mActivity);
    }

    @Override
    public void show() {
        super.show();
        // Registers after the dialog is shown. The guard stops a second show from registering
        // again, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public interface ConfirmListener {
        void onConfirm(String dateType, String date);
    }
}
