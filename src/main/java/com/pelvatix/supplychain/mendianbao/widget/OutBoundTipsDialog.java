/*
 * Shows a fixed-width dialog holding a date, lets the user change it through a date picker, and
 * hands the chosen date to a ConfirmListener in compact yyyyMMdd form. The layout is inflated and
 * bound in the constructor, so mTxtDate exists before the dialog is shown; onCreate then attaches
 * that view and fills in today's date. Clicks on the three bound views all arrive at
 * onViewClicked, which either opens the picker or ends the dialog. On API 21 and later, show and
 * dismiss also fade the host activity's window between alpha 1 and 0.7.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class OutBoundTipsDialog extends AlertDialog {

    protected View mRootView;
    protected Activity mActivity;
    /**
     * Bound by ButterKnife from R.id.txt_date; its yyyy.MM.dd text is the dialog's only date state
     * and is read by both the picker and getDate.
     */
    TextView mTxtDate;
    private ConfirmListener mListener;

    public OutBoundTipsDialog(@NonNull Activity context) {
        super(context);
        this.mActivity = context;
        // onCreateView is called from the constructor, so an override runs before subclass fields
        // are set; the view it returns must contain txt_date, txt_cancel and txt_confirm, or the
        // required-view lookups in the binding throw.
        this.mRootView = onCreateView(LayoutInflater.from(mActivity));
        ButterKnife.bind(this, mRootView);
    }

    private void setWindowAlpha(float alpha) {
        // Changes the activity's window, not the dialog's; FLAG_DIM_BEHIND is dropped only when
        // alpha equals 1, the value the dismiss animation ends on.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(layoutParams);
    }

    private void showSelectCalendar() {
        Calendar calendar = Calendar.getInstance();
        // Opens the picker on the date currently shown, falling back to today when the text does
        // not parse.
        Date date = CalendarUtils.parseDate(mTxtDate.getText().toString(), "yyyy.MM.dd");
        calendar.setTime(date == null ? new Date() : date);
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, matching the month DatePickerDialog takes and returns, so
        // no shift is applied in either direction.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity,
                (view, year, month, dayOfMonth) -> {
                    Calendar mCalendar = Calendar.getInstance();
                    mCalendar.set(year, month, dayOfMonth);
                    mTxtDate.setText(CalendarUtils.formatDate(mCalendar.getTime(), "yyyy.MM.dd"));
                }, mYear, mMonth, mDay) {
            // super.onStop() is skipped on API 16 and 17
            @Override
            protected void onStop() {
                // Skipping super.onStop on these versions keeps the date-set callback from firing
                // again when the picker closes.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt != Build.VERSION_CODES.JELLY_BEAN && sdkInt != Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    super.onStop();
                }
            }
        };
        datePickerDialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs after the dialog is gone, raising the activity window from 0.7 back to 1 over
            // 250 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1f).setDuration(250);
            valueAnimator.addUpdateListener(animation -> setWindowAlpha((float) animation.getAnimatedValue()));
            valueAnimator.start();
        }
    }

    public String getDate() {
        Date date = CalendarUtils.parseDate(mTxtDate.getText().toString(), "yyyy.MM.dd");
        // Unparseable text yields today's date rather than null, so listeners get a yyyyMMdd
        // string in either case.
        return CalendarUtils.formatDate(date == null ? new Date() : date, "yyyyMMdd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 275 dp, converted by ViewUtils.dip2px.
            lp.width = ViewUtils.dip2px(mActivity, 275);
        }
        setContentView(mRootView);
        // Initial value is today in yyyy.MM.dd, the same pattern showSelectCalendar and getDate
        // parse.
        mTxtDate.setText(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));
    }

    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_out_bound_tips, null);
    }

    @OnClick({R.id.txt_date,
            R.id.txt_cancel,
            R.id.txt_confirm})
    public void onViewClicked(View view) {
        // The date view returns early so the dialog stays open behind the picker; cancel and
        // confirm fall through to dismiss, confirm first passing getDate to the listener, and
        // unknown ids return without dismissing.
        switch (view.getId()) {
            case R.id.txt_date:
                showSelectCalendar();
                return;
            case R.id.txt_cancel:
                break;
            case R.id.txt_confirm:
                if (mListener != null) {
                    mListener.confirm(getDate());
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dims the activity window from 1 to 0.7 over 250 ms; the matching animation in
            // dismiss restores it.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.7f).setDuration(250);
            valueAnimator.addUpdateListener(animation -> setWindowAlpha((float) animation.getAnimatedValue()));
            valueAnimator.start();
        }
    }

    /**
     * Receives the date as yyyyMMdd text when confirm is tapped; it is not called on cancel.
     */
    public interface ConfirmListener {
        void confirm(String date);
    }

}
