/*
 * Holds one date, which defaults to the moment of construction and is picked through a
 * DateSingleWindow. It reuses the goods plugin layout, relabelling its tip as a date prompt and
 * showing the date as yyyy.MM.dd. Tapping the view opens the window preselected on the current
 * date. setSelected passes that date to the Selected result, and reset returns it to now.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.widget.DateSingleWindow;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

public class DatePluginView extends IPluginView {

    private TextView mTxtDate;

    /**
     * Initialized before the constructor body runs, so initView can already format it.
     */
    private Date mDate = new Date();
    private DateSingleWindow mDateWindow;

    public DatePluginView(Context context) {
        this(context, null);
    }

    public DatePluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.base_view_plugin_goods, this);
        TextView txtTip = (TextView) view.findViewById(R.id.txt_tip);
        txtTip.setText("选择日期");
        mTxtDate = (TextView) view.findViewById(R.id.txt_date);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateWindow();
            }
        });
        mTxtDate.setText(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Unlike setDate, this also refreshes the text.
     */
    public void initDate(Date date) {
        mDate = date;
        mTxtDate.setText(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void reset() {
        mDate = new Date();
        mTxtDate.setText(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
    }

    /**
     * Stores only the field; the text keeps showing the previous date until something else updates
     * it.
     */
    public void setDate(Date date) {
        mDate = date;
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setDate(mDate);
    }

    public void showDateWindow() {
        // Created once and reused, so the listener is attached a single time.
        if (mDateWindow == null) {
            mDateWindow = new DateSingleWindow((Activity) getContext());
            mDateWindow.setOnDateSingleSelectListener(new DateSingleWindow.OnDateSingleSelectListener() {
                @Override
                public void onSingleSelected(Date date) {
                    mDate = date;
                    mTxtDate.setText(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
                }
            });
        }
        // The range covers one year before now up to now, and the window is seeded with mDate on
        // every show.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 1);
        Calendar end = Calendar.getInstance();
        mDateWindow.initDate(start, end, mDate);
        // Shown on the right against the activity's decor view, which requires getContext to be an
        // Activity.
        mDateWindow.showAtLocation(((Activity) getContext()).getWindow().getDecorView(),
                Gravity.RIGHT, 0, 0);
    }

}
