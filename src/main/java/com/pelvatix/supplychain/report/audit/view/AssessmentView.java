/*
 * Card showing online review figures for a period. The constructor inflates the card layout, adds
 * fade animators to its layout transition, and wires the close icon to collapse or expand the
 * detail group. bindAssessment picks the title from the period flag and writes counts and rates
 * into text fields through BaseAuditView's cached lookups. It also sets a disabled seek bar to the
 * share of bad reviews not yet replied to.
 */
package com.pelvatix.supplychain.report.audit.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.util.CommonUitls;

public class AssessmentView extends BaseAuditView {


    private ImageView closeImage;
    private LinearLayout groupLayout;
    private SeekBar seekBar;

    public AssessmentView(Context context) {
        this(context, null);
    }

    public AssessmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssessmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, then added to this view at match-parent size.
        ViewGroup viewGroup = (ViewGroup) View.inflate(context, R.layout.view_audit_assessment, null);
        addView(viewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.closeImage = findViewById(R.id.img_close);
        this.groupLayout = findViewById(R.id.llayout_group);
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.CHANGE_APPEARING,
                ObjectAnimator.ofFloat(null, "alpha", 0.0F, 1.0F));
        transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING,
                ObjectAnimator.ofFloat(null, "alpha", 1.0F, 0.0F));
        viewGroup.setLayoutTransition(transition);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the group's visibility and swaps the icon to match: the open icon while
                // collapsed, the close icon while expanded.
                if (groupLayout.getVisibility() == VISIBLE) {
                    groupLayout.setVisibility(GONE);
                    closeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_open));
                } else {
                    groupLayout.setVisibility(VISIBLE);
                    closeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_close));
                }
            }
        });

        seekBar = findCachedView(R.id.seekbar);
        // Padding is cleared so the bar's track is not inset.
        seekBar.setPadding(0,0,0,0);

    }

    public void bindAssessment(AssessmentResp resp, String isDay) {
        if (resp == null) {
            return;
        }

        // Values 1, 2 and 3 select the today, this-week and this-month title. Any other value
        // leaves the previous title in place, and a null isDay would throw in the switch.
        switch (isDay) {
            case "1":
                //今日
                setTextById(R.id.txt_title, "线上餐厅今日新增评价数：");
                break;
            case "2":
                setTextById(R.id.txt_title, "线上餐厅本周新增评价数：");
                break;
            case "3":
                setTextById(R.id.txt_title, "线上餐厅本月新增评价数：");
                break;
        }

        setTextById(R.id.txt_goodAssessmentRate, resp.getGoodAssessmentRate());
        setTextById(R.id.txt_newAssessmentQuantity, String.valueOf(resp.getNewAssessmentQuantity()));
        setTextById(R.id.txt_assessmentRate, String.valueOf(resp.getAssessmentRate()));
        setTextById(R.id.txt_goodAssessmentQuantity, resp.getGoodAssessmentQuantity() +"条");
        setTextById(R.id.txt_badAssessmentQuantity, resp.getBadAssessmentQuantity() +"条");
        setTextById(R.id.txt_badAssessmentNotReturnQuantity, "未回复："+ resp.getBadAssessmentNotReturnQuantity()+"条");
        setTextById(R.id.txt_badAssessmentReturnQuantity, "已回复："+ resp.getBadAssessmentReturnQuantity()+"条");

        // Progress is the share of unreplied bad reviews among all bad reviews; for example, 3
        // unreplied and 1 replied give 3 / 4 = 0.75, times 100 = 75.
        double sum = CommonUitls.sum(new double[]{resp.getBadAssessmentNotReturnQuantity(),
                resp.getBadAssessmentReturnQuantity()}).doubleValue();
        if (sum != 0) {
            double rate = CommonUitls.divide(resp.getBadAssessmentNotReturnQuantity(), sum).doubleValue();
            int progress = CommonUitls.multiplyTo2Decimals(rate, 100D).intValue();

            // A negative result falls back to the middle value 50, as does a zero total below.
            seekBar.setProgress(progress < 0 ? 50 : progress);
        }else {
            seekBar.setProgress(50);
        }
        // Disabled so the bar only displays the ratio and cannot be dragged.
        seekBar.setEnabled(false);
    }
}
