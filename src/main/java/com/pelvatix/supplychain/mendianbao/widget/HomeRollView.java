/*
 * A LinearLayout wrapping a ViewFlipper that cycles through single-line text rows, one for each
 * message. The constructor inflates view_home_roll into this layout and sets a 30-second flip
 * interval. setData rebuilds the flipper's children on each call, and shows one placeholder row
 * when CommonUitls.isCollectionEmpty reports the list as empty.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class HomeRollView extends LinearLayout {

    private ViewFlipper mViewFlipper;

    public HomeRollView(@NonNull Context context) {
        this(context, null);
    }

    public HomeRollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRollView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_roll, this);
        mViewFlipper = findViewById(R.id.viewFlipper);
        // 30 * 1000 ms is 30 seconds; this only sets the interval, and nothing here starts the
        // flipping.
        mViewFlipper.setFlipInterval(30 * 1000);
    }

    public void setData(List<String> message) {
        // Clears earlier rows, so repeated calls replace the messages and don't add to them.
        mViewFlipper.removeAllViews();
        if (CommonUitls.isCollectionEmpty(message)) {
            mViewFlipper.addView(newFlipperView(getContext(), "暂没数据"));
        } else {
            for (String s : message) {
                mViewFlipper.addView(newFlipperView(getContext(), s));
            }
        }
    }

    /**
     * Rows are 12 sp, left-aligned and vertically centred, in white at alpha 0x8C; long text is
     * cut to one line with a trailing ellipsis.
     */
    public static TextView newFlipperView(Context context, String text) {
        TextView text_view = new TextView(context);
        text_view.setText(text);
        text_view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        text_view.setTextColor(Color.parseColor("#8CFFFFFF"));
        text_view.setTextSize(12);
        text_view.setEllipsize(TextUtils.TruncateAt.END);
        text_view.setSingleLine(true);
        return text_view;
    }

}
