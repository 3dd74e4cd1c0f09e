/*
 * Shows a popup of setting toggles just above an anchor view. The constructor inflates the layout
 * and sets each CheckBox from the matching AddRecorder in params. Listeners are attached only
 * after that, so the initial state is not reported back. A toggle goes to the registered listener
 * as a RecorderType and closes the popup, while the sort item calls onSort. The content is
 * measured once at construction, and showUp uses that size to centre the popup horizontally on the
 * anchor.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelvatix.supplychain.base.widget.BasePopupWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddRecorder;
import com.pelvatix.supplychain.mendianbao.model.voucher.RecorderType;

import java.util.Map;

public class InvSettingWindow extends BasePopupWindow implements CompoundButton.OnCheckedChangeListener
{
    private OnCheckedChangeListener mListener;

    private int popupHeight;
    private int popupWidth;

    public InvSettingWindow(Activity context, Map<String, AddRecorder> params)
    {
        super(context);
        View view = View.inflate(context, R.layout.window_inv_setting, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0); // 透明背景
        this.setBackgroundDrawable(dw);

        CheckBox cbCategory= view.findViewById(R.id.cb_category);
        AddRecorder recorder = params.get(RecorderType.SHOW_CATEGORY.getValue());
        // Checked only when the stored item value is "1"; a missing entry leaves it unchecked.
        cbCategory.setChecked(recorder != null && TextUtils.equals(recorder.getItemValue(), "1"));
        cbCategory.setOnCheckedChangeListener(this);

        CheckBox cbValidCheck = view.findViewById(R.id.cb_valid_check);
        recorder = params.get(RecorderType.SHOW_INVALID.getValue());
        cbValidCheck.setChecked(recorder != null && TextUtils.equals(recorder.getItemValue(), "1"));
        cbValidCheck.setOnCheckedChangeListener(this);

        CheckBox cbHideZero = view.findViewById(R.id.cb_hide_zero);
        recorder = params.get(RecorderType.HIDE_AMOUNT.getValue());
        // Inverted from the two above: checked when the stored value is "0", and unchecked for
        // "1", any other value or a missing entry.
        cbHideZero.setChecked(recorder != null && TextUtils.equals(recorder.getItemValue(), "0"));
        cbHideZero.setOnCheckedChangeListener(this);

        View cbSortView = view.findViewById(R.id.cb_sort);
        // With no listener set, the click does nothing and the popup stays open.
        cbSortView.setOnClickListener(v -> {
            if(this.mListener != null)
            {
                this.mListener.onSort();
                dismiss();
            }
        });

        // measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural size before it
        // is ever shown; showUp relies on these two values.
        view.measure(0,0);
        popupHeight = view.getMeasuredHeight();
        popupWidth = view.getMeasuredWidth();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Each known box reports its RecorderType and then dismisses, even when no listener is
        // set. An unknown id returns early and leaves the popup open.
        switch (buttonView.getId())
        {
            case R.id.cb_category:
                {
                    if(this.mListener != null)
                    {
                        this.mListener.onChecked(RecorderType.SHOW_CATEGORY, isChecked);
                    }
                }
                break;
            case R.id.cb_valid_check:
                {
                    if(this.mListener != null)
                    {
                        this.mListener.onChecked(RecorderType.SHOW_INVALID, isChecked);
                    }
                }
                break;
            case R.id.cb_hide_zero:
                {
                    if(this.mListener != null)
                    {
                        this.mListener.onChecked(RecorderType.HIDE_AMOUNT, isChecked);
                    }
                }
                break;
            default:
                return;
        }

        dismiss();
    }

    public interface OnCheckedChangeListener
    {
        void onChecked(RecorderType type, boolean checked);

        void onSort();
    }

    /**
     * Changes made while no listener is set are not reported.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.mListener = listener;
    }

    public void showUp(View anchorView)
    {

        // Centres the popup horizontally on the anchor and puts its bottom edge at the anchor's
        // top. For example, an anchor at x 100 with width 200 and a popup width of 300 gives x =
        // 100 + 100 - 150 = 50, and y is the anchor's top minus popupHeight.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        this.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }
}
