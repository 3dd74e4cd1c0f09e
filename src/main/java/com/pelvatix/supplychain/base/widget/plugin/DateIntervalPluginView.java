/*
 * Lets the user choose a date range from a DateIntervalWindow and shows it in one text field as
 * "yyyy.MM.dd ~ yyyy.MM.dd". It keeps an initial range from initDate, a pending range written by
 * the window's listener, and a committed range that the getters return and the window preselects.
 * setSelected commits the pending range and reports it, while reset copies the initial range into
 * both others. A new view starts with the last seven days ending now.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

public class DateIntervalPluginView extends IPluginView {

    private TextView mTxtDate;
    private TextView mTxtKey;

    /**
     * Range restored by reset; only initDate changes it.
     */
    private Date mInitStartDate;
    private Date mInitEndDate;

    /**
     * Committed range, returned by the getters and passed to the window as its preselection.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Pending range from the latest window pick, committed only by setSelected.
     */
    private Date mTempStartDate;
    private Date mTempEndDate;
    private DateIntervalWindow mDateWindow;

    public DateIntervalPluginView(Context context) {
        super(context);
        initView();
        // reset inside initView ran while the initial dates were still null. This call sets the
        // seven-day default and resets again.
        initDate(Type.TYPE_WEEK);
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.base_view_plugin_date, this);
        mTxtDate = (TextView) view.findViewById(R.id.txt_date);
        mTxtKey = (TextView) view.findViewById(R.id.txt_key);

        reset();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateWindow();
            }
        });
    }

    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateIntervalWindow((Activity) getContext());
            mDateWindow.setOnDateIntervalSelectListener(new DateIntervalWindow.OnDateIntervalSelectListener() {
                @Override
                public void onIntervalSelected(Date start, Date end) {
                    mTempStartDate = start;
                    mTempEndDate = end;
                    // Shows the pending pick in the same "start ~ end" form as showText, without
                    // committing it.
                    String date = CalendarUtils.formatDate(mTempStartDate, "yyyy.MM.dd")
                            + " ~ " + CalendarUtils.formatDate(mTempEndDate, "yyyy.MM.dd");
                    mTxtDate.setText(date);
                }
            });
            // Width is fixed from this view's measured width when the window is first created.
            mDateWindow.setWidth(getMeasuredWidth());
            mDateWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mDateWindow.setAnimationStyle(R.style.BaseRightAnimation);
        }

        // The pickable range spans from two years before now up to now. The committed dates are
        // passed as unpadded yyyy-M-d strings.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 2);
        Calendar end = Calendar.getInstance();
        mDateWindow.initDate(start, end, CalendarUtils.formatDate(mStartDate, "yyyy-M-d"),
                CalendarUtils.formatDate(mEndDate, "yyyy-M-d"));
        mDateWindow.showAtLocation(((Activity) getContext()).getWindow().getDecorView(),
                Gravity.RIGHT, 0, 0);
    }

    private void showText() {
        String date = CalendarUtils.formatDate(mStartDate, "yyyy.MM.dd") + " ~ " + CalendarUtils
                .formatDate(mEndDate, "yyyy.MM.dd");
        mTxtDate.setText(date);
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void initDate(Type type) {
        // The start is moved back from now according to the type and keeps the current time of
        // day; the end is always now.
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case TYPE_WEEK:
                // A lenient Calendar accepts a day of year below 1. For example, day 3 minus 7
                // gives -4, which becomes December 27 of the previous year.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
                break;
            case TYPE_CURRENT_WEEK:
                // Steps back to Monday. DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday
                // (2) gives (2+5)%7=0 days, Wednesday (4) gives 2 days and Sunday (1) gives 6
                // days.
                calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                break;
            case TYPE_MONTH:
                // Goes back thirty days rather than to the first of the month.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 30);
                break;
            case TYPE_CURRENT_MONTH:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            // Start and end are both now.
            case TYPE_CURRENT_DAY:
                break;
            default:
                return;
        }
        initDate(calendar.getTime(), Calendar.getInstance().getTime());
    }

    public void initDate(Date start, Date end) {
        // Also resets, so any pending or committed choice is replaced by the new range.
        mInitStartDate = start;
        mInitEndDate = end;
        reset();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        // Redraws the text from the committed pair, which hides any pending pick that was shown.
        showText();
        if (!DateIntervalPluginView.class.getSimpleName().equals(getKey())) {
            mTxtKey.setText(getKey());
        }
    }

    @Override
    public void reset() {
        // Pending and committed ranges both take the initial range.
        mTempStartDate = mInitStartDate;
        mTempEndDate = mInitEndDate;
        mStartDate = mTempStartDate;
        mEndDate = mTempEndDate;
        showText();
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        // Commits the pending pick before reporting it.
        mStartDate = mTempStartDate;
        mEndDate = mTempEndDate;
        // When the key equals the class's simple name, the range goes to Selected's start and end
        // dates. Otherwise a two-element [start, end] array is stored in the dates map under the
        // key.
        if (DateIntervalPluginView.class.getSimpleName().equals(getKey())) {
            selected.setStartDate(mStartDate);
            selected.setEndDate(mEndDate);
        } else {
            selected.getDates().put(getKey(), new Date[]{mStartDate, mEndDate});
        }
    }

    public enum Type {
        TYPE_WEEK,        // 七天前
        TYPE_CURRENT_WEEK,        // 本周
        TYPE_MONTH,        // 一个月前
        TYPE_CURRENT_MONTH,        // 本月
        TYPE_CURRENT_DAY,        // 本日
    }
}
