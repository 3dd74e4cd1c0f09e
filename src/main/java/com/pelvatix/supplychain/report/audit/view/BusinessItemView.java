/*
 * Shows one business metric: a title, a result value and a signed change against an earlier
 * period, all from the view_audit_business_item layout added into this view. The constructor sets
 * the title once from XML; setCompareData then refreshes the comparison label, the rate text and
 * its colour, the icon and the result size on each call.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.Utils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 营业项 控件
 */
public class BusinessItemView extends BaseAuditView {
    private TextView resultText;

    public BusinessItemView(Context context) {
        this(context, null, 0);
    }

    public BusinessItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusinessItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup parent = (ViewGroup) View.inflate(context, R.layout.view_audit_business_item, null);
        addView(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // With null attrs, as from the one-argument constructor, no title is read and the layout's
        // own title stays.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BusinessItemView, defStyleAttr, 0);
        String title = typedArray.getString(R.styleable.BusinessItemView_item_view_title);
        if (!TextUtils.isEmpty(title))
            this.setTextById(R.id.txt_title, title);
        typedArray.recycle();

        resultText = findViewById(R.id.txt_result);
    }

    // compareValue,负值,下降圈圈
    public void setCompareData(String value, double compareValue, boolean isBigText, String compareType) {
        // compareType "1", "2" or "3" picks the previous-day, previous-week or previous-month
        // label; any other value keeps the current label, and null makes the String switch throw
        // NullPointerException.
        switch (compareType) {
            case "1":
                this.setTextById(R.id.txt_compare_title, "同比昨日");
                break;
            case "2":
                this.setTextById(R.id.txt_compare_title, "同比上周");
                break;
            case "3":
                this.setTextById(R.id.txt_compare_title, "同比上月");
                break;
        }
        // The sign picks only the colour; the rate shows as an absolute value plus %, so -3.5 and
        // 3.5 read alike and differ only by colour and icon. Zero counts as non-negative.
        if (compareValue < 0) {
            this.setTextColorById(R.id.txt_compare_rate, Color.parseColor("#EB6060"));
            this.setTextById(R.id.txt_compare_rate, CommonUitls.formatDecimal(Math.abs(compareValue), 2) + "%");
        } else {
            this.setTextColorById(R.id.txt_compare_rate, Color.parseColor("#409FB0"));
            this.setTextById(R.id.txt_compare_rate, CommonUitls.formatDecimal(Math.abs(compareValue), 2) + "%");
        }
        // Big text means a 16dp result with the ic_audit_down/up icons, otherwise 14dp with the
        // down2/up2 pair; dp is converted to pixels, hence COMPLEX_UNIT_PX.
        if (isBigText) {
            resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(Utils.getContext(), 16));
            if (compareValue < 0) {
                this.setImageResourceById(R.id.img_compare, R.drawable.ic_audit_down);
            } else {
                this.setImageResourceById(R.id.img_compare, R.drawable.ic_audit_up);
            }
        } else {
            resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.dp2px(Utils.getContext(), 14));
            if (compareValue < 0) {
                this.setImageResourceById(R.id.img_compare, R.drawable.ic_audit_down2);
            } else {
                this.setImageResourceById(R.id.img_compare, R.drawable.ic_audit_up2);
            }
        }
        resultText.setText(value);
    }
}
