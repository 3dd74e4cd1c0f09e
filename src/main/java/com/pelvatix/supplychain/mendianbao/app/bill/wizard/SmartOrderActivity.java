/*
 * Lets the user choose an order date and a next date, then opens the template list with both
 * dates. onCreate fills both fields with defaults (tomorrow and the day after) as "yyyy.MM.dd"
 * text. One lazily built DateWindow serves both fields: onClick sets dateType, then showDatePicker
 * opens the popup. When the popup closes, the listener checks the chosen day against a lower bound
 * and writes it into the matching field, or shows a toast. Commit reads the displayed text back
 * and sends both dates as "yyyyMMdd" extras.
 */
package com.pelvatix.supplychain.mendianbao.app.bill.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.util.DateUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.widget.DateWindow;

import java.util.Date;

/**
 * 智能报货日期选择界面
 */
public class SmartOrderActivity extends BaseLoadActivity implements View.OnClickListener {

    /**
     * Today's date as "yyyy.MM.dd", set once in onCreate; it is the earliest order date the picker
     * accepts.
     */
    private String todayDate;
    private String nowDateText;
    private String nextDateText;
    /**
     * 1 means the popup edits the order date, 2 the next date. onClick sets it before each
     * showDatePicker, and the dismiss listener reads it at the moment the popup closes.
     */
    private int dateType = 1;

    private TextView nowDateView;
    private TextView nextDateView;

    /**
     * Created on first use and kept, so the single dismiss listener registered at creation handles
     * both fields through dateType.
     */
    private DateWindow dateWindow;

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        toolbar.setTitle("智能报货");
        toolbar.showLeft(this);
    }

    private void initViews() {
        nowDateView = (TextView) findView(R.id.now_date);
        nextDateView = (TextView) findView(R.id.next_date);

        setOnClickListener(R.id.now_layout, this);
        setOnClickListener(R.id.next_layout, this);
        setOnClickListener(R.id.btn_commit, this);

        nowDateView.setText(nowDateText);
        nextDateView.setText(nextDateText);
    }

    private void showDatePicker() {
        if (dateWindow == null) {
            dateWindow = new DateWindow(this);
            dateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    final String selectCalendarStr = DateUtils.formatCalendar(dateWindow.getSelectCalendar(), "yyyy.MM.dd");

                    if (dateType == 1) {
                        // Text comparison gives date order here because "yyyy.MM.dd" has fixed
                        // width with zero padding. For example, month "09" sorts before "10" as
                        // text.
                        if (todayDate.compareTo(selectCalendarStr) <= 0) {
                            nowDateView.setText(DateUtils.formatCalendar(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                        } else {
                            ToastUtils.showToast(SmartOrderActivity.this, "所选日期需大于等于当前日期");
                        }
                    } else {
                        // The bound is nextDateText, the day-after-tomorrow default from onCreate.
                        // Neither picker choice ever updates it.
                        if (nextDateText.compareTo(selectCalendarStr) <= 0) {
                            nextDateView.setText(DateUtils.formatCalendar(dateWindow.getSelectCalendar(), "yyyy.MM.dd"));
                        } else {
                            ToastUtils.showToast(SmartOrderActivity.this, "所选日期需大于等于" + nextDateText);
                        }
                    }
                }
            });
        }

        // The popup opens on the date currently shown in the field being edited.
        if (dateType == 1) {
            dateWindow.setCalendar(DateUtils.parseCalendar(nowDateView.getText().toString(), "yyyy.MM.dd"));
        } else {
            dateWindow.setCalendar(DateUtils.parseCalendar(nextDateView.getText().toString(), "yyyy.MM.dd"));
        }
        dateWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.now_layout) {
            dateType = 1;
            showDatePicker();
        } else if (v.getId() == R.id.next_layout) {
            dateType = 2;
            showDatePicker();
        } else if (v.getId() == R.id.btn_commit) {
            Intent intent = new Intent(this, TemplateListActivity.class);
            // The shown "yyyy.MM.dd" text is parsed and reformatted as "yyyyMMdd", the form
            // TemplateListActivity passes on.
            intent.putExtra("orderDate", DateUtils.toDateString(DateUtils.parseCalendar(nowDateView.getText().toString(), "yyyy.MM.dd"),
                    "yyyyMMdd"));
            intent.putExtra("nextDate", DateUtils.toDateString(DateUtils.parseCalendar(nextDateView.getText().toString(), "yyyy.MM.dd"),
                    "yyyyMMdd"));
            startActivity(intent);
        } else if (v.getId() == R.id.btn_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_order);

        Date now = new Date();
        todayDate = DateUtils.formatDate(now, "yyyy.MM.dd");
        // Defaults: the order date is tomorrow and the next date is the day after tomorrow.
        nowDateText = DateUtils.formatDate(DateUtils.addDays(now, 1), "yyyy.MM.dd");
        nextDateText = DateUtils.formatDate(DateUtils.addDays(now, 2), "yyyy.MM.dd");

        initToolbar();
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
