/*
 * Notice ticker: a ViewFlipper inflated from view_standard_message, showing one line of text per
 * message with a fixed three-second flip interval. setData rebuilds the flipper's children on each
 * call.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.content.Intent;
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
import com.pelvatix.supplychain.mendianbao.app.message.MessageActivity;
import com.pelvatix.supplychain.mendianbao.model.NoticeMessage;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class MessageView extends LinearLayout {

    private ViewFlipper mViewFlipper;

    public MessageView(@NonNull Context context) {
        this(context, null);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this layout, so the flipper is found among this view's own children.
        inflate(context, R.layout.view_standard_message, this);
        mViewFlipper = findViewById(R.id.viewFlipper);
        mViewFlipper.setFlipInterval(3 * 1000);
    }

    public void setData(List<NoticeMessage> data) {
        // Old children are removed first, so repeated calls replace the messages rather than
        // append to them.
        mViewFlipper.removeAllViews();
        // With no messages, a single placeholder line is shown. It uses a larger text size than
        // real titles and has no click action.
        if (CommonUitls.isEmpty(data)) {
            TextView textView = new TextView(getContext());
            textView.setText("暂没数据");
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xFF4AA6D3);
            textView.setTextSize(14);
            mViewFlipper.addView(textView);
        } else {
            for (NoticeMessage message : data) {
                TextView textView = new TextView(getContext());
                textView.setText(message.getMessageTitle());
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textView.setTextColor(0xFF4AA6D3);
                textView.setTextSize(12);
                // Long titles are cut to one line ending in an ellipsis.
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every title opens the same message screen; the intent carries nothing
                        // about which message was tapped.
                        Intent intent = new Intent(v.getContext(), MessageActivity.class);
                        v.getContext().startActivity(intent);
                    }
                });
                mViewFlipper.addView(textView);
            }
        }
    }
}
