/*
 * Collapsible business summary card: it inflates view_audit_business and wires a close button that
 * hides or shows the metric group, fading the neighbouring children during that change.
 * setBusinessDetail fills each metric item from one response holding current and compared-with
 * figures. It passes the item id, display text, compared value, size flag and compareType to
 * setBusinessItem, in the same order that BusinessItemView.setCompareData takes them.
 * setAbNormalData separately writes the abnormal-order figures into their text views. The two
 * setters share no state and can be called in either order.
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

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 营业概述 控件
 */
public class BusinessView extends BaseAuditView {
    private ImageView closeButton;
    private LinearLayout groupLayout;

    public BusinessView(Context context) {
        this(context, null, 0);
    }

    public BusinessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusinessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup parent = (ViewGroup) View.inflate(context, R.layout.view_audit_business, null);
        addView(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        groupLayout = findViewById(R.id.llayout_group);
        closeButton = findViewById(R.id.img_close);

        // The transition is set on the inflated root, so children that shift when a sibling
        // appears or disappears fade from alpha 0 to 1 or from 1 to 0; the animator variable is
        // reused for the second animator.
        LayoutTransition mTransition = new LayoutTransition();
        ObjectAnimator alphaAppearAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        mTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, alphaAppearAnimator);//指定类型的动画
        alphaAppearAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
        mTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, alphaAppearAnimator);
        parent.setLayoutTransition(mTransition);

        // A visible group becomes GONE and shows the open icon; any other state, INVISIBLE
        // included, becomes VISIBLE and shows the close icon. GONE rather than INVISIBLE frees the
        // space, which is what sets off the layout transition.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupLayout.getVisibility() == View.VISIBLE) {
                    groupLayout.setVisibility(View.GONE);
                    closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_open));
                } else {
                    groupLayout.setVisibility(View.VISIBLE);
                    closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audit_close));
                }
            }
        });
    }

    public void setBusinessDetail(BusinessDetailResp bean, String compareType){
        // Nothing is drawn unless the response and both its current and compared beans are
        // present, so a partial response leaves the previous values on screen.
        if (bean == null || bean.getBusinessDetail() == null || bean.getComparedWith() == null)
            return;
        BusinessDetailResp.BusinessDetailBean businessDetailBean = bean.getBusinessDetail();
        BusinessDetailResp.BusinessDetailBean compareBean = bean.getComparedWith();

        // Only food amount and gross profit rate use the big-text style; every compared value is
        // passed on unformatted as the signed change.
        setBusinessItem(R.id.view_item_foodAmount, CommonUitls.formatDecimal(businessDetailBean.getFoodAmount(), 2), compareBean.getFoodAmount(), true, compareType);
        // A gross profit rate of exactly 100 shows the no-data label instead of a number, while
        // its compared value is still passed on.
        String temp = businessDetailBean.getGrossProfitRate() == 100 ? "无数据" : CommonUitls.formatDecimal(businessDetailBean.getGrossProfitRate(), 2);
        setBusinessItem(R.id.view_item_grossProfitRate, temp, compareBean.getGrossProfitRate(), true, compareType);
        setBusinessItem(R.id.view_item_personCount, String.valueOf(businessDetailBean.getPersonCount()), compareBean.getPersonCount(), false, compareType);
        setBusinessItem(R.id.view_item_orderNum, String.valueOf(businessDetailBean.getOrderNum()), compareBean.getOrderNum(), false, compareType);
        // Occupation and turnover rates get a percent sign; a negative current value shows as
        // 0.00% instead, so -1 gives 0.00% and 12.345 gives formatDecimal's result plus %. The
        // compared value is not clamped.
        if (businessDetailBean.getSeatOccupation() >= 0) {
            setBusinessItem(R.id.view_item_seatOccupation, CommonUitls.formatDecimal(businessDetailBean.getSeatOccupation(), 2) + "%", compareBean.getSeatOccupation(), false, compareType);
        } else {
            setBusinessItem(R.id.view_item_seatOccupation, "0.00%", compareBean.getSeatOccupation(), false, compareType);
        }
        if (businessDetailBean.getTableOccupation() >= 0) {
            setBusinessItem(R.id.view_item_tableOccupation, CommonUitls.formatDecimal(businessDetailBean.getTableOccupation(), 2) + "%", compareBean.getTableOccupation(), false, compareType);
        } else {
            setBusinessItem(R.id.view_item_tableOccupation, "0.00%", compareBean.getTableOccupation(), false, compareType);
        }
        // Per-person and per-order amounts carry no percent sign and have no negative check.
        setBusinessItem(R.id.view_item_amountPerPerson, CommonUitls.formatDecimal(businessDetailBean.getAmountPerPerson(), 2), compareBean.getAmountPerPerson(), false, compareType);
        setBusinessItem(R.id.view_item_amountPerOrder, CommonUitls.formatDecimal(businessDetailBean.getAmountPerOrder(), 2), compareBean.getAmountPerOrder(), false, compareType);
        if (businessDetailBean.getSeatTurnoverRate() >= 0) {
            setBusinessItem(R.id.view_item_seatTurnoverRate, CommonUitls.formatDecimal(businessDetailBean.getSeatTurnoverRate(), 2) + "%", compareBean.getSeatTurnoverRate(), false, compareType);
        } else {
            setBusinessItem(R.id.view_item_seatTurnoverRate, "0.00%", compareBean.getSeatTurnoverRate(), false, compareType);
        }
        if (businessDetailBean.getTableTurnoverRate() >= 0) {
            setBusinessItem(R.id.view_item_tableTurnoverRate, CommonUitls.formatDecimal(businessDetailBean.getTableTurnoverRate(), 2) + "%", compareBean.getTableTurnoverRate(), false, compareType);
        } else {
            setBusinessItem(R.id.view_item_tableTurnoverRate, "0.00%", compareBean.getTableTurnoverRate(), false, compareType);
        }
    }

    public void setAbNormalData(BusinessAbNormalResp bean) {
        // A null response leaves the abnormal fields unchanged.
        if (bean == null)
            return;

        // Every field is written as given, with no formatting.
        this.setTextById(R.id.txt_antiSettlementOrderCount, bean.getAntiSettlementOrderCount());
        this.setTextById(R.id.txt_antiSettlementLatter, bean.getAntiSettlementLatter());
        this.setTextById(R.id.txt_creditCount, bean.getCreditCount());
        this.setTextById(R.id.txt_creditAmt, bean.getCreditAmt());
        this.setTextById(R.id.txt_creditByOne, bean.getCreditByOne());
        this.setTextById(R.id.txt_cancelOrderCount, bean.getCancelOrderCount());
        this.setTextById(R.id.txt_cancelAmt, bean.getCancelAmt());
        this.setTextById(R.id.txt_quickCancel, bean.getQuickCancel());
        this.setTextById(R.id.txt_orderCount, bean.getOrderCount());
        this.setTextById(R.id.txt_fastPayOrderCount, bean.getFastPayOrderCount());
    }
}
