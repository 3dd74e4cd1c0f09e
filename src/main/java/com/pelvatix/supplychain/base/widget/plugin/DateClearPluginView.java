/*
 * Holds a single optional date that the user can pick from a DateSingleWindow or clear again.
 * Tapping the view opens the window. A pick stores the date and shows it as yyyy.MM.dd in a
 * ClearableTextView, and emptying that text sets the date back to null. setSelected hands the
 * current date, which may be null, to the Selected result. reset restores the current date rather
 * than clearing it.
 */
package com.pelvatix.supplychain.base.widget.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.base.widget.ClearableTextView;
import com.pelvatix.supplychain.base.widget.DateSingleWindow;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.Date;

public class DateClearPluginView extends IPluginView {

    private ClearableTextView mClearDate;
    private TextView mTxtKey;

    /**
     * Null means no date. It is set by initDate, setDate, a pick in the window or reset, and
     * dropped whenever the text becomes empty.
     */
    private Date mDate;
    /**
     * Created on first use and then reused, so its select listener is attached only once.
     */
    private DateSingleWindow mDateWindow;

    public DateClearPluginView(Context context) {
        this(context, null);
    }

    public DateClearPluginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateClearPluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.base_view_plugin_date_clear, this);
        mClearDate = view.findViewById(R.id.clear_date);
        mTxtKey = view.findViewById(R.id.txt_key);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateWindow();
            }
        });
        mClearDate.setClickable(false);

        mClearDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text ends up empty, the stored date is dropped too, which keeps getDate
                // and setSelected in line with what is shown.
                if (s.length() == 0) {
                    mDate = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (mDate != null) {
            mClearDate.setTextClearable(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
        }
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Unlike setDate, this also updates the shown text.
     */
    public void initDate(Date date) {
        mDate = date;
        mClearDate.setTextClearable(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {
        // The label is replaced only when a key other than the class's simple name has been set.
        if (!DateClearPluginView.class.getSimpleName().equals(getKey())) {
            mTxtKey.setText(getKey());
        }
    }

    @Override
    public void reset() {
        // Resets to the current date and time, not to null.
        mDate = new Date();
        mClearDate.setTextClearable(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
    }

    /**
     * Stores the date without refreshing the text, so the display can differ from getDate until
     * the next update.
     */
    public void setDate(Date date) {
        mDate = date;
    }

    @Override
    public void setSelected(PluginWindow.Selected selected) {
        selected.setDate(mDate);
    }

    public void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateSingleWindow((Activity) getContext());
            mDateWindow.setOnDateSingleSelectListener(new DateSingleWindow.OnDateSingleSelectListener() {
                @Override
                public void onSingleSelected(Date date) {
                    mDate = date;
                    mClearDate.setTextClearable(CalendarUtils.formatDate(mDate, "yyyy.MM.dd"));
                }
            });
        }

        // The window is seeded only when a date exists. Its range runs from one year before now up
        // to now, so if today falls in year Y, the earliest pickable day is the same day in Y-1.
        if (mDate != null) {
            Calendar start = Calendar.getInstance();
            start.set(Calendar.YEAR, start.get(Calendar.YEAR) - 1);
            Calendar end = Calendar.getInstance();
            mDateWindow.initDate(start, end, mDate);
        }

        // Shown on the right against the activity's decor view; getContext must be an Activity for
        // this cast and the one above.
        mDateWindow.showAtLocation(((Activity) getContext()).getWindow().getDecorView(),
                Gravity.RIGHT, 0, 0);
    }

}
