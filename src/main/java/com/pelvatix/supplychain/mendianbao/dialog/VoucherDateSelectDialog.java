/*
 * Shows a fragment dialog, three quarters of the screen wide, that lets the user pick a date and
 * hand it to a callback. The caller builds it with newInstance, which stores the activity and
 * optional title, registers the listener, then calls show to add the fragment. onCreateView
 * inflates the layout and initView wires the buttons. Tapping the date label opens a DateWindow
 * popup; when the popup is dismissed, the chosen date goes into mCurrentDate and onto the label.
 * The OK button passes mCurrentDate to the listener without closing the dialog, while cancel
 * closes it.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelvatix.supplychain.base.widget.DateWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class VoucherDateSelectDialog extends DialogFragment {

    /**
     * Supplied through newInstance and used both to build the DateWindow and to reach the fragment
     * manager in show.
     */
    private AppCompatActivity mActivity;
    private String             mTitle;
    private TextView           mTxtTitle;
    private TextView           mTvCancel;
    private TextView           mTxtDate;
    private TextView           mTvOk;
    /**
     * Date reported to the listener; it starts as the moment initView runs and afterwards holds
     * the last value read from the picker when it closes.
     */
    private Date               mCurrentDate;
    /**
     * Created on first use and then reused, so its dismiss listener is registered once.
     */
    private DateWindow         mDateWindow;
    private OnRightButtonClickListener mOnRightButtonClickListener;

    private void initView(View v) {
        mTxtTitle = v.findViewById(R.id.tv_title);
        mTvCancel = v.findViewById(R.id.tv_cancel);
        mTxtDate  = v.findViewById(R.id.txt_dete);
        mTvOk     = v.findViewById(R.id.tv_ok);

        // Reset each time the view is created, so pressing OK without opening the picker reports
        // the current time of day as well as today's date.
        mCurrentDate = new Date();
        mTxtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置日期
                showDateWindow();
            }
        });
        // Only the initial label is set here; later picks update this text when the picker closes.
        mTxtDate.setText(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"));

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRightButtonClickListener != null) {
                    // The dialog is not dismissed here; closing it after a pick is left to the
                    // listener.
                    mOnRightButtonClickListener.rightButtonClickListener(mCurrentDate);
                }
            }
        });

        // A null or empty title leaves whatever text the layout provides.
        if (!TextUtils.isEmpty(mTitle)) {
            mTxtTitle.setText(mTitle);
        }
    }

    public static VoucherDateSelectDialog newInstance(AppCompatActivity activity) {
        VoucherDateSelectDialog dialog = new VoucherDateSelectDialog();
        dialog.mActivity = activity;
        return dialog;
    }

    public static VoucherDateSelectDialog newInstance(AppCompatActivity activity, String title) {
        VoucherDateSelectDialog dialog = new VoucherDateSelectDialog();
        dialog.mTitle = title;
        dialog.mActivity = activity;
        return dialog;
    }

    private void showDateWindow() {
        if (mDateWindow == null) {
            mDateWindow = new DateWindow(mActivity);
            // Every dismissal, however it happens, copies the picker's current selection into
            // mCurrentDate and rewrites the label in yyyy.MM.dd form.
            mDateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mCurrentDate = mDateWindow.getSelectCalendar();
                    mTxtDate.setText(CalendarUtils.formatDate(mCurrentDate, "yyyy.MM.dd"));
                }
            });
        }
        // Seeding the picker with mCurrentDate makes it reopen on the last chosen date rather than
        // on its own default.
        mDateWindow.setCalendar(mCurrentDate);
        // The content view is measured with unspecified specs so its natural height is known
        // before the popup is shown; that height, negated, becomes the vertical offset from the
        // bottom anchor.
        mDateWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int mPopupHeight = mDateWindow.getContentView().getMeasuredHeight();
        mDateWindow.showAtLocation(mTxtDate, Gravity.BOTTOM, 0, -mPopupHeight);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is attached to the window,
        // so it comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_voucher_date, null);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window window = dialog.getWindow();
            // Width is 75 percent of the display width, truncated: on a 1080-pixel-wide screen,
            // 1080 * 0.75 = 810 pixels. Height follows the content. This is done in onStart
            // because the dialog window exists by then.
            window.setLayout((int)(dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnRightButtonClickLlistener(OnRightButtonClickListener listener) {
        mOnRightButtonClickListener = listener;
    }

    public void show() {
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // The fragment is added under the tag "single" with commitAllowingStateLoss, so showing it
        // after the activity has saved its state does not throw. The cost is that the transaction
        // may be lost if the activity is later restored.
        ft.add(this,"single");
        ft.commitAllowingStateLoss();
    }

    public interface OnRightButtonClickListener {
        public void rightButtonClickListener(Date date);
    }
}
