/*
 * Side filter panel for the scan-out return list. It holds a date range, a warehouse and a
 * bill-status choice, and hands them out as request strings through its public getters. Views are
 * inflated and bound in the constructor, which also seeds a today-to-today range, so the getters
 * work even before the dialog is shown. Clicks open a date picker, launch HouseListActivity, reset
 * the fields, or fire the ConfirmListener and close. While showing, the dialog is registered on
 * the default EventBus so that a posted HouseItem fills the warehouse field, and dismiss
 * unregisters it.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.diff.house.HouseListActivity;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanOutReturnFilterDialog extends BaseDialog {

    @BindView(R.id.txt_date)
    TextView mTxtDate;
    @BindView(R.id.txt_warehouse)
    TextView mTxtWarehouse;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_25)
    RadioButton mRb25;
    @BindView(R.id.rb_20)
    RadioButton mRb20;

    /**
     * Optional; confirmSelection skips it when null but still dismisses the dialog.
     */
    private ConfirmListener confirmListener;

    /**
     * Created lazily on the first date click and then reused, so its select listener is attached
     * only once.
     */
    private DateIntervalWindow dateWindow;

    public ScanOutReturnFilterDialog(@NonNull Activity context) {
        super(context);
        // Inflating here rather than in onCreate binds the fields and runs resetFilter at
        // construction, so the getters never see unbound views.
        mRootView = onCreateView(LayoutInflater.from(context));
    }

    /**
     * Returns null for empty text. Otherwise a start-end range in yyyy.MM.dd gives exactly two
     * pieces, because the dotted format has no '-' of its own; callers check for length 2.
     */
    private String[] splitDateText() {
        String dateStr = mTxtDate.getText().toString();
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        return dateStr.split("-");
    }

    private void showDateWindow() {
        if (dateWindow == null) {
            dateWindow = new DateIntervalWindow(mActivity);
            dateWindow.setOnDateIntervalSelectListener(((startDate, endDate) -> {
                long dayCount = CalendarUtils.getDaysBetween(startDate, endDate);
                // A range reported as longer than 30 days is rejected with a toast, and the field
                // keeps its previous range.
                if (dayCount > 30) {
                    ToastUtils.showToast(mActivity, "最多查看30天的数据");
                } else {
                    String format = "yyyy.MM.dd";
                    String startStr = CalendarUtils.formatDate(startDate, format);
                    String endStr = CalendarUtils.formatDate(endDate, format);
                    // Stored as two yyyy.MM.dd dates joined by '-', the only shape that
                    // splitDateText, getStartDate and getEndDate can read back.
                    mTxtDate.setText(String.format("%s-%s", startStr, endStr));
                }
            }));
        }
        String dateStr = mTxtDate.getText().toString();
        // The picker opens only when the field already holds a two-part range, which resetFilter
        // guarantees after construction. The window is preset with that range, converted to
        // yyyy-MM-dd for initDate.
        if (dateStr.contains("-")) {
            String[] splitDates = dateStr.split("-");
            if (splitDates.length == 2) {
                dateStr = splitDates[0];
                String dateStr1 = splitDates[1];
                String dateStrAfterFormat = CalendarUtils.dateToString(CalendarUtils.parseDate(dateStr, "yyyy.MM.dd"), "yyyy-MM-dd");
                String dateStr1AfterFormat = CalendarUtils.dateToString(CalendarUtils.parseDate(dateStr1, "yyyy.MM.dd"), "yyyy-MM-dd");
                dateWindow.initDate(dateStrAfterFormat, dateStr1AfterFormat);
                dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Sets the range to today through today and clears the warehouse text and tag; the bill-status
     * radio buttons are left as they are.
     */
    private void resetFilter() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        String dateStr = CalendarUtils.formatDate(date, "yyyy.MM.dd");
        mTxtDate.setText(String.format("%s-%s", dateStr, dateStr));

        mTxtWarehouse.setText(null);
        // The tag carries the warehouse id read by getWarehouseId, so clearing it makes that
        // method return an empty string.
        mTxtWarehouse.setTag(null);
    }

    private void confirmSelection() {
        if (confirmListener != null) {
            confirmListener.confirm();
        }
        // Dismissal also unregisters the dialog from EventBus.
        dismiss();
    }

    public String getWarehouseId() {
        if (mTxtWarehouse.getTag() != null) {
            return String.valueOf(mTxtWarehouse.getTag());
        }
        return "";
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * A null item is ignored, keeping the previous warehouse.
     */
    public void setWarehouse(HouseItem warehouse) {
        if (warehouse != null) {
            mTxtWarehouse.setText(warehouse.getHouseName());
            mTxtWarehouse.setTag(warehouse.getHouseId());
        }
    }

    /**
     * Maps the checked radio button to a comma-separated status list; with none checked the result
     * is an empty string.
     */
    public String getBillStatuses() {
        if (mRbAll.isChecked()) {
            return "20,25";
        }

        if (mRb25.isChecked()) {
            return "25";
        }

        if (mRb20.isChecked()) {
            return "20";
        }
        return "";
    }

    /**
     * Parses the second half of the range, or uses today's date when the field is empty or not two
     * parts. getStartDate applies the same fallback to the first half.
     */
    public String getEndDate() {
        String[] datesStr = splitDateText();
        Date endDate;
        if (datesStr != null && datesStr.length == 2) {
            endDate = CalendarUtils.parseDate(datesStr[1], "yyyy.MM.dd");
        } else {
            endDate = new Date();
        }
        return CalendarUtils.toDateParam(endDate);
    }

    public String getStartDate() {
        Date startDate;
        String[] datesStr = splitDateText();
        if (datesStr != null && datesStr.length == 2) {
            startDate = CalendarUtils.parseDate(datesStr[0], "yyyy.MM.dd");
        } else {
            startDate = new Date();
        }
        return CalendarUtils.toDateParam(startDate);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus eventBus = EventBus.getDefault();
        // The guard keeps a dismiss without a prior show, or a second dismiss, from unregistering
        // a subscriber that is not registered.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.END);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the soft keyboard, and
            // ADJUST_RESIZE shrinks the layout when the keyboard appears.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialogWindow.setWindowAnimations(R.style.BaseRightAnimation);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            if (layoutParams != null) {
                // The panel takes 80% of the screen width at full height, anchored to the end
                // edge. For example, 1080 px becomes 864.
                layoutParams.width = (int) (ViewUtils.getScreenWidth(mActivity) * 0.8);
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_scan_out_return, null);
        // Binding fills the @BindView fields and click handlers; resetFilter must come after it
        // because it writes to mTxtDate and mTxtWarehouse.
        ButterKnife.bind(this, view);
        resetFilter();
        return view;
    }

    /**
     * Receives HouseItem events only while registered, between show and dismiss.
     */
    @Subscribe
    public void onEvent(HouseItem warehouseModel) {
        setWarehouse(warehouseModel);
    }

    @OnClick({R.id.txt_date, R.id.txt_warehouse, R.id.txt_reset_select, R.id.txt_ok_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_date:
                showDateWindow();
                break;
            case R.id.txt_warehouse:
                // Only opens the warehouse list. The warehouse field changes later only through
                // setWarehouse, called directly or through onEvent.
                HouseListActivity.start(mActivity);
                break;
            case R.id.txt_reset_select:
                resetFilter();
                break;
            case R.id.txt_ok_select:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        EventBus eventBus = EventBus.getDefault();
        // The guard keeps repeated show calls from registering twice, which EventBus rejects with
        // an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Carries no data, so a listener must read the chosen values back through the dialog's
     * getters.
     */
    public interface ConfirmListener {
        void confirm();
    }
}
