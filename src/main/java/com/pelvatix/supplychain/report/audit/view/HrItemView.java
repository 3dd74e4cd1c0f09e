/*
 * Shows one attendance statistic card. Its title and icon come from XML attributes read once in
 * the constructor. bindData then writes the comparison label, the count, the org name and a signed
 * change rate shown by colour and arrow.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.util.CommonUitls;

public class HrItemView extends BaseAuditView {


    public HrItemView(Context context) {
        this(context, null, 0);
    }

    public HrItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup view = (ViewGroup) inflate(context, R.layout.view_audit_hr_item, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Reads the HrItemView attributes declared on this view, with defStyleAttr as the default
        // style.
        TypedArray ts = context.obtainStyledAttributes(attrs, R.styleable.HrItemView, defStyleAttr, 0);
        String title = ts.getString(R.styleable.HrItemView_hr_item_view_title);

        // With no title attribute, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            setTextById(R.id.txt_type_title, title);
        }
        ImageView imgType = (ImageView) findViewById(R.id.img_type);
        // If the icon attribute is missing, getDrawable returns null and the icon is cleared.
        imgType.setImageDrawable(ts.getDrawable(R.styleable.HrItemView_hr_item_img_type));
        // The TypedArray must be recycled once it is read and must not be used after this.
        ts.recycle();
    }

    /**
     * item must not be null, because its getters are called with no check. A time other than "1",
     * "2" or "3" keeps the old label.
     */
    public void bindData(HrResp.HrRespItem item, String time) {
        double rate;
        switch (time) {
            case "1":
                setTextById(R.id.txt_type, "同比昨日");
                break;

            case "2":
                setTextById(R.id.txt_type, "同比上周");
                break;

            case "3":
                setTextById(R.id.txt_type, "同比上月");
                break;

            default:
                break;
        }

        setTextById(R.id.txt_type_value, item.getCount());
        setTextById(R.id.txt_mostOrg, item.getMostOrg());

        rate = CommonUitls.parseYuanAmount(item.getRate());
        // A negative rate shows the red colour and the down arrow, and zero or above the up arrow;
        // the text is always the absolute value with a percent sign.
        if (rate < 0) {
            setTextColorById(R.id.txt_rate, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_compare, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_compare, R.drawable.ic_audit_up2);
        }
    }

}
