/*
 * Right-hand popup window that hosts a CustomDateView for picking one date, or a date interval
 * when the check box is ticked. The constructor inflates and sizes the popup and wires the date
 * view's selection callback to dismiss the window and pass the result to the
 * OnDateSingleSelectListener. setMode keeps the window's mode, the date view's mode and the check
 * box state in step. Call initDate before the user toggles the check box, because the toggle seeds
 * the range from selectedDate.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.addaccount;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import com.pelvatix.supplychain.dateselector.CustomDateView;
import com.pelvatix.supplychain.dateselector.DMode;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.Utils;

import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DateSelectWindow extends BaseShadowPopupWindow {
    private DMode mode = DMode.SINGLE;
    private CustomDateView dateView;
    private Date selectedDate;

    private OnDateSingleSelectListener listener;
    private CheckBox shareCheckBox;

    public DateSelectWindow(Activity activity) {
        super(activity);

        View content = View.inflate(activity, R.layout.fragment_payout_layout, null);
        setContentView(content);

        // 320 dp is converted to pixels through AutoSizeUtils, so the panel width scales with
        // screen density; the height fills the parent.
        int width = AutoSizeUtils.dp2px(Utils.getContext(), 320.0F);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BaseRightAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup is focusable and outside-touchable and has a background drawable, so a tap
        // outside it dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x0B000000));

        dateView = (CustomDateView) content.findViewById(R.id.view_date_custom);
        dateView.setMode(DMode.SINGLE);
        dateView.setOnDateSelectListener((mode, dates) -> {
            dismiss();

            // The first string is always parsed with the pattern yyyy-M-d, but in interval mode
            // the listener receives the raw string list instead.
            Date select = CalendarUtils.parse(dates.get(0), "yyyy-M-d");
            // This is the mode reported by the date view through the lambda parameter, not the
            // window's mode field.
            if (mode == DMode.SINGLE && listener != null) listener.onSingleSelected(select);
            if (mode == DMode.INTERVAL && listener != null) listener.onIntervalSelected(dates);
        });

        shareCheckBox = (CheckBox) content.findViewById(R.id.shareCB);

        setMode(DMode.SINGLE);
    }

    public DMode getMode() {
        return mode;
    }

    public void setMode(DMode mode) {
        this.mode = mode;
        dateView.setMode(mode);

        // The listener is detached before setChecked, so setting the box in code does not run the
        // toggle handler and reset the date range.
        shareCheckBox.setOnCheckedChangeListener(null);
        if (mode == DMode.INTERVAL) shareCheckBox.setChecked(true);
        else if (mode == DMode.SINGLE) shareCheckBox.setChecked(false);
        shareCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                dateView.setMode(DMode.INTERVAL);
                DateSelectWindow.this.mode = DMode.INTERVAL;
                // Ticking the box starts an interval at selectedDate with no end yet. Unticking
                // collapses the range back to the single selectedDate.
                dateView.setDateRange(selectedDate, null);
            } else {
                dateView.setMode(DMode.SINGLE);
                DateSelectWindow.this.mode = DMode.SINGLE;
                dateView.setDateRange(selectedDate, selectedDate);
            }
        });
    }

    public void initDate(Date date) {
        dateView.setDateRange(date, date);
        this.selectedDate = date;
    }

    public void setOnDateSingleSelectListener(OnDateSingleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The OK button is hidden again every time the popup is shown, after the superclass has
        // displayed it.
        dateView.setBtnOkVisible(false);
    }

    /**
     * Both callbacks run after the window has already been dismissed.
     */
    public interface OnDateSingleSelectListener {
        void onSingleSelected(Date date);

        void onIntervalSelected(List<String> dates);
    }
}
