/*
 * Shows a membership and stored-value audit card. The constructor inflates view_audit_crm into
 * this view, looks up every widget once and wires the expand/collapse toggle. showData later fills
 * those widgets from one CrmResp: titles follow the report period code, and figures pass through
 * CommonUitls formatting, some with a ￥ prefix. Two derived graphics follow the text: a ring
 * driven by the new-member percentage and a read-only bar showing the new members' share of stored
 * value. The widget fields are set only in the constructor, so showData can be called again to
 * refresh the same card.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.mendianbao.widget.CircleView;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.util.CommonUitls;

public class CrmView extends BaseAuditView {
    //新增会员数量
    private TextView txtNewCustomerCount;
    //新增会员数量（标题）
    private TextView txtNewCustomerCountTitle;
    //会员总数量
    private TextView txtTotalCustomerCount;
    //会员储值总额
    private TextView txtTotalSaveMoneyAmount;
    //会员储值总额（标题）
    private TextView txtTotalSaveMoneyAmountTitle;
    //新增会员储值金额
    private TextView txtNewCustomerSaveMoneyAmount;
    //老会员储值金额
    private TextView txtOldCuSaveMoneyAmount;
    //储值笔数
    private TextView txtSaveCount;
    //重复储值会员卡数量
    private TextView txtRepeatedSaveCardCount;
    //储值总金额
    private TextView txtCountTotalSaveMoneyAmount;
    //单笔大额储值次数
    private TextView txtSaveMuchMoneyCount;
    //消费笔数
    private TextView txtConsumptionCount;
    //重复消费会员卡数量
    private TextView txtRepeatedConsumptionCardCount;
    //消费超2次会员卡数量
    private TextView txtMoreThanTwoConsumptionCardCount;
    //会员卡退款笔数
    private TextView txtRefundCount;
    //退款金额
    private TextView txtRefundMoneyAmount;
    //余额调整笔数
    private TextView txtAdjustCount;
    //余额调整增加金额
    private TextView txtAdjustIncreaseAmount;
    //余额调整减少金额
    private TextView txtAdjustDecreaseAmount;
    //圆形进度条
    private CircleView circleNewCustomer;
    //储值占比进度条
    private SeekBar seekBar;
    //折叠布局
    private LinearLayout llayoutGroup;
    //开关
    private ImageView imgClose;

    public CrmView(Context context) {
        this(context, null);
    }

    public CrmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrmView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated without a parent and then added with MATCH_PARENT params, so it
        // fills this view. The findViewById lookups below only succeed because they run after
        // addView has made the inflated views descendants of this one.
        ViewGroup layout = (ViewGroup) inflate(context, R.layout.view_audit_crm, null);
        addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT));

        txtNewCustomerCount = findViewById(R.id.txt_newCustomerCount);
        txtNewCustomerCountTitle = findViewById(R.id.txt_newCustomerCount_title);
        txtTotalCustomerCount = findViewById(R.id.txt_totalCustomerCount);
        txtTotalSaveMoneyAmount = findViewById(R.id.txt_totalSaveMoneyAmount);
        txtTotalSaveMoneyAmountTitle = findViewById(R.id.txt_totalSaveMoneyAmount_title);
        txtNewCustomerSaveMoneyAmount = findViewById(R.id.txt_newCustomerSaveMoneyAmount);
        txtOldCuSaveMoneyAmount = findViewById(R.id.txt_oldCuSaveMoneyAmount);
        txtSaveCount = findViewById(R.id.txt_saveCount);
        txtRepeatedSaveCardCount = findViewById(R.id.txt_repeatedSaveCardCount);
        txtCountTotalSaveMoneyAmount = findViewById(R.id.txt_count_totalSaveMoneyAmount);
        txtSaveMuchMoneyCount = findViewById(R.id.txt_saveMuchMoneyCount);
        txtConsumptionCount = findViewById(R.id.txt_consumpTionCount);
        txtRepeatedConsumptionCardCount = findViewById(R.id.txt_repeatedConsumptionCardCount);
        txtMoreThanTwoConsumptionCardCount = findViewById(R.id.txt_moreThanTwoConsumptionCardCount);
        txtRefundCount = findViewById(R.id.txt_reFundCount);
        txtRefundMoneyAmount = findViewById(R.id.txt_reFundMoneyAmount);
        txtAdjustCount = findViewById(R.id.txt_adjustCount);
        txtAdjustIncreaseAmount = findViewById(R.id.txt_adjustIncreaseAmount);
        txtAdjustDecreaseAmount = findViewById(R.id.txt_adjustDecreaseAmount);
        circleNewCustomer = findViewById(R.id.circleView_newCustomer);
        seekBar = findViewById(R.id.seekbar);
        llayoutGroup = findViewById(R.id.llayout_group);
        imgClose = findViewById(R.id.img_close);

        //布局变化时用透明度动画过渡
        LayoutTransition layoutTransition = new LayoutTransition();
        // A null target is allowed because LayoutTransition assigns each animator to the view it
        // moves. CHANGE_APPEARING and CHANGE_DISAPPEARING animate the siblings that shift when a
        // child appears or disappears, not that child itself. Since the transition sits on the
        // inflated root, it only covers changes among that root's children.
        ObjectAnimator appearingAnim = ObjectAnimator.ofFloat(null, "alpha", 0, 1);
        layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, appearingAnim);
        ObjectAnimator disappearingAnim = ObjectAnimator.ofFloat(null, "alpha", 1, 0);
        layoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, disappearingAnim);
        layout.setLayoutTransition(layoutTransition);

        // Each tap flips the collapsible group. The icon shows the open drawable while the group
        // is hidden and the close drawable while it is shown, so it always offers the opposite
        // action. Nothing here sets the starting visibility; it comes from the layout.
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llayoutGroup.getVisibility() == View.VISIBLE) {
                    llayoutGroup.setVisibility(View.GONE);
                    imgClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_open));
                } else {
                    llayoutGroup.setVisibility(View.VISIBLE);

                    imgClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_close));
                }
            }
        });
    }

    /**
     * A null data returns early and leaves the previous values on screen. reportType picks the
     * period wording: "1" for day, "2" for week and "3" for month. Any other non-null code leaves
     * the titles as they were, and a null code makes the String switch throw NullPointerException.
     */
    public void showData(CrmResp data, String reportType) {
        if (data == null) {
            return;
        }

        switch (reportType) {
            case "1":
                txtNewCustomerCountTitle.setText("今日新增会员  ");
                txtTotalSaveMoneyAmountTitle.setText("今日会员储值总额  ");
                break;
            case "2":
                txtNewCustomerCountTitle.setText("本周新增会员  ");
                txtTotalSaveMoneyAmountTitle.setText("本周会员储值总额  ");
                break;
            case "3":
                txtNewCustomerCountTitle.setText("本月新增会员  ");
                txtTotalSaveMoneyAmountTitle.setText("本月会员储值总额  ");
                break;
        }

        //新增会员数量
        txtNewCustomerCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getNewCustomerCount()));
        //会员总数量
        txtTotalCustomerCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getTotalCustomerCount()));
        //会员储值总额
        txtTotalSaveMoneyAmount.setText(CommonUitls.formatTwoDecimalsFromString(data.getTotalSaveMoneyAmount()));
        //新增会员储值金额
        txtNewCustomerSaveMoneyAmount.setText(CommonUitls.formatTwoDecimalsFromString(data.getNewCustomerSaveMoneyAmount()));
        //老会员储值金额
        txtOldCuSaveMoneyAmount.setText(CommonUitls.formatTwoDecimalsFromString(data.getOldCuSaveMoneyAmount()));
        //储值笔数
        txtSaveCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getSaveCount()));
        //重复储值会员卡数量
        txtRepeatedSaveCardCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getRepeatedSaveCardCount()));

        //储值总金额
        txtCountTotalSaveMoneyAmount.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getTotalSaveMoneyAmount())));
        //单笔大额储值次数
        txtSaveMuchMoneyCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getSaveMuchMoneyCount()));
        //消费笔数
        txtConsumptionCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getConsumpTionCount()));
        //重复消费会员卡数量
        txtRepeatedConsumptionCardCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getRepeatedConsumptionCardCount()));
        //消费超2次会员卡数量
        txtMoreThanTwoConsumptionCardCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getMoreThanTwoConsumptionCardCount()));
        //会员卡退款笔数
        txtRefundCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getReFundCount()));
        //退款金额
        txtRefundMoneyAmount.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getReFundMoneyAmount())));
        //余额调整笔数
        txtAdjustCount.setText(CommonUitls.formatTwoDecimalsFromString(data.getAdjustCount()));
        //余额调整增加金额
        txtAdjustIncreaseAmount.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getAdjustIncreaseAmount())));
        //余额调整减少金额
        txtAdjustDecreaseAmount.setText(String.format("￥%s", CommonUitls.formatTwoDecimalsFromString(data.getAdjustDecreaseAmount())));

        //圆形进度条 “新增会员占比”
        double percent = CommonUitls.parsePercent(data.getNewCustomerPercent());
        // The parsed percent is treated as a value out of 100 and turned into a fraction, then
        // scaled to 360 for the ring. For example, a parsed 25 becomes 0.25 and the ring receives
        // 90. The original percent string is passed through unchanged as the ring's label.
        percent = CommonUitls.divide(percent, 100).doubleValue();
        circleNewCustomer.setText(data.getNewCustomerPercent(), CommonUitls.multiplyTo2Decimals(percent, 360).intValue());

        //进度条为“新增会员储值金额”占“新增会员储值金额 + 老会员储值金额”的比例
        double newCustomerMoney = CommonUitls.parseYuanAmount(data.getNewCustomerSaveMoneyAmount());
        // Both amounts are parsed with parseYuanAmount before summing, so the bar is based on the
        // parsed numbers rather than on the formatted text shown above.
        double oldCuSaveMoney = CommonUitls.parseYuanAmount(data.getOldCuSaveMoneyAmount());
        double totalMoney = CommonUitls.sum(new double[]{newCustomerMoney, oldCuSaveMoney}).doubleValue();

        // A zero total would make the division undefined, so the bar falls back to 50, the middle
        // of SeekBar's default 0–100 range.
        if (totalMoney != 0) {
            double result = CommonUitls.divide(newCustomerMoney, totalMoney).doubleValue();
            // The share is scaled to a whole percentage: new 30 and old 70 give 30 / 100 = 0.3 and
            // progress 30. Amounts of opposite sign can give a negative result, e.g. new -10 and
            // old 30 give -0.5 and -50, which is replaced by 50 below. Values above the bar's
            // maximum are clamped by SeekBar.setProgress itself.
            int progress = CommonUitls.multiplyTo2Decimals(result, 100).intValue();

            if (progress < 0) {
                seekBar.setProgress(50);
            } else {
                seekBar.setProgress(progress);
            }
        } else {
            seekBar.setProgress(50);
        }
        // Disabling the bar stops the user from dragging it, so the progress set above stays as
        // computed.
        seekBar.setEnabled(false);
    }
}
