/*
 * Builds the whole HR audit section: six statistic cards, a nested attendance chart, and salary
 * rows 7 to 10. A header icon hides or shows the group container. bindData sends each list in the
 * response to its own part. Card and salary items are found by their type string, and the work
 * list goes to the chart view along with the same time code.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.HashMap;
import java.util.Map;

public class HrView extends BaseAuditView {

    /**
     * Container that the header icon hides and shows.
     */
    private LinearLayout listContainer;
    private ImageView toggleIcon;
    private HrChartView chartView;

    public HrView(Context context) {
        this(context, null, 0);
    }

    public HrView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup view = (ViewGroup) inflate(context, R.layout.view_audit_hr, null);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        listContainer = (LinearLayout) findViewById(R.id.llayout_group);
        toggleIcon = (ImageView) findViewById(R.id.img_close);
        // The alpha fades run on CHANGE_APPEARING and CHANGE_DISAPPEARING, the moves of sibling
        // views when the container's visibility changes.
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING, ObjectAnimator.ofFloat(null, "alpha", 0, 1));
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, ObjectAnimator.ofFloat(null, "alpha", 1, 0));
        view.setLayoutTransition(transition);
        toggleIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on the current visibility, and swaps the icon to match the new state.
                if (listContainer.getVisibility() == View.VISIBLE) {
                    listContainer.setVisibility(View.GONE);
                    toggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_open));
                } else {
                    listContainer.setVisibility(View.VISIBLE);
                    toggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_close));
                }
            }
        });

        // The nested chart view from this layout; bindData passes it the work list.
        chartView = (HrChartView) findCachedView(R.id.hrChartView);
    }

    /**
     * Salary row 10 shows only its count and over value, with no rate or comparison label.
     */
    private void setSalary10(HrResp.HrRespItem item) {

        if (item == null) return;
        setTextById(R.id.txt_count10, item.getCount());
        setTextById(R.id.txt_over10, item.getOver());

    }

    /**
     * Salary row 7 shows over and over1 next to its count. Like the other rows, a negative rate
     * gets red with a down arrow, and zero or above an up arrow, with the absolute value as text.
     */
    private void setSalary7(HrResp.HrRespItem item) {

        if (item == null) return;
        setTextById(R.id.txt_count7, item.getCount());
        setTextById(R.id.txt_over7, item.getOver());
        setTextById(R.id.txt_over17, item.getOver1());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate7, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate7, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type7, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate7, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate7, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type7, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Salary row 8 shows its count and a signed rate in the same way; a null item leaves the row
     * unchanged.
     */
    private void setSalary8(HrResp.HrRespItem item) {
        if (item == null) return;
        setTextById(R.id.txt_count8, item.getCount());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate8, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate8, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type8, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate8, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate8, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type8, R.drawable.ic_audit_up2);
        }
    }

    /**
     * Salary row 9, the same as row 8 but writing to the row 9 views.
     */
    private void setSalary9(HrResp.HrRespItem item) {
        if (item == null) return;

        setTextById(R.id.txt_count9, item.getCount());

        double rate = CommonUitls.parseYuanAmount(item.getRate());

        if (rate < 0) {
            setTextColorById(R.id.txt_rate9, Color.parseColor("#EB6060"));
            setTextById(R.id.txt_rate9, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type9, R.drawable.ic_audit_down2);
        } else {
            setTextColorById(R.id.txt_rate9, Color.parseColor("#409FB0"));
            setTextById(R.id.txt_rate9, CommonUitls.formatScaledPlain(Math.abs(rate), 2) + "%");
            setImageResourceById(R.id.img_type9, R.drawable.ic_audit_up2);
        }
    }

    /**
     * A null response changes nothing. time must not be null, because of the String switch. Empty
     * lists leave their cards or rows as they were, except the chart, which clears itself.
     */
    public void bindData(HrResp data, String time) {
        if (data == null) {
            return;
        }
        Map<String, HrResp.HrRespItem> empMap;
        if (!CommonUitls.isCollectionEmpty(data.getEmpList())) {
            empMap = new HashMap<>();
            for (HrResp.HrRespItem item : data.getEmpList()) {
                // Keyed by type, so when a type appears twice the later item replaces the earlier
                // one.
                empMap.put(item.getType(), item);
            }

            // empMap.get returns null for any type missing from the list; setHrItem receives that
            // null as is.
            setHrItem(R.id.hrItemView_1, empMap.get("1"), time);
            setHrItem(R.id.hrItemView_2, empMap.get("2"), time);
            setHrItem(R.id.hrItemView_3, empMap.get("3"), time);
            setHrItem(R.id.hrItemView_4, empMap.get("4"), time);
            setHrItem(R.id.hrItemView_5, empMap.get("5"), time);
            setHrItem(R.id.hrItemView_6, empMap.get("6"), time);
        }
        // Called even when the work list is empty, so the chart can show its no-data text.
        chartView.bindData(data.getWorkList(), time);
        // Only salary rows 7 to 9 have comparison labels; row 10 has none.
        switch (time) {
            case "1":
                setTextById(R.id.txt_type7, "同比昨日");
                setTextById(R.id.txt_type8, "同比昨日");
                setTextById(R.id.txt_type9, "同比昨日");
                break;

            case "2":
                setTextById(R.id.txt_type7, "同比上周");
                setTextById(R.id.txt_type8, "同比上周");
                setTextById(R.id.txt_type9, "同比上周");
                break;

            case "3":
                setTextById(R.id.txt_type7, "同比上月");
                setTextById(R.id.txt_type8, "同比上月");
                setTextById(R.id.txt_type9, "同比上月");
                break;

            default:
                break;
        }
        Map<String, HrResp.HrRespItem> salaryMap;
        // Salary items are also matched by type, so list order does not matter; a type from 7 to
        // 10 that is missing leaves its row unchanged.
        if (!CommonUitls.isCollectionEmpty(data.getSalaryList())) {
            salaryMap = new HashMap<>();
            for (HrResp.HrRespItem item : data.getSalaryList()) {
                salaryMap.put(item.getType(), item);
            }

            setSalary7(salaryMap.get("7"));
            setSalary8(salaryMap.get("8"));
            setSalary9(salaryMap.get("9"));
            setSalary10(salaryMap.get("10"));
        }


    }
}
