/*
 * A card that shows the gain/loss figures: break-even point, turnover, the gap to profit, and a
 * circle whose label and arc give turnover as a share of the break-even point. It inflates its
 * layout on construction and receives data from the presenter through showGainLoss. A tap opens
 * GainLossActivity. The host can relabel the period with setType, hide the divider, or drop the
 * tap handler.
 */
package com.pelvatix.supplychain.mendianbao.app.analyze;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.mendianbao.widget.CircleView;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.gainloss.GainLossActivity;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;

public class GainLossView extends FrameLayout implements GainLossContract.IGainLossView, View.OnClickListener {

    private View divider;
    private CircleView circleView;
    private TextView balancePointText;//日盈亏平衡点
    private TextView realTimeTurnoverText;//今日营业实收
    private TextView shortOfMakeMoneyText;
    private TextView outwarehouseAmountText;
    private TextView balancePointTitle;//日盈亏平衡点
    private TextView realTimeTurnoverTitle;//今日营业实收

    public GainLossView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GainLossView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GainLossView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.shop_view_turn_gain_loss, this);
        circleView = findViewById(R.id.circleView_gain_loss);
        balancePointText = findViewById(R.id.txt_balancePoint);
        balancePointTitle = findViewById(R.id.txt_balancePoint_title);
        realTimeTurnoverText = findViewById(R.id.txt_realTimeTurnover);
        realTimeTurnoverTitle = findViewById(R.id.txt_realTimeTurnover_title);
        shortOfMakeMoneyText = findViewById(R.id.txt_shortOfMakeMoney);
        divider = findViewById(R.id.view_divider);
        outwarehouseAmountText = findViewById(R.id.txt_outwarehouseAmount);
        setOnClickListener(this);
    }

    /**
     * Removes the handler installed in initViews, so taps no longer open GainLossActivity.
     */
    public void clearClickListener() {
        setOnClickListener(null);
    }

    @Override
    public void showGainLoss(GainLossData data) {
        // A missing payload or analysis leaves the previous figures on screen.
        if (data == null || data.getGainLossAnalysis() == null) {
            return;
        }
        balancePointTitle.setVisibility(VISIBLE);
        String balancePointTextStr = data.getGainLossAnalysis().getBalancePoint();
        balancePointText.setText(CommonUitls.formatTwoDecimalsFromString(balancePointTextStr));
        String realTimeTurnoverTextStr = data.getGainLossAnalysis().getRealTimeTurnover();
        realTimeTurnoverText.setText(CommonUitls.formatTwoDecimalsFromString(realTimeTurnoverTextStr));
        // The shortfall is negated. An analysis value of -200 becomes 200, which is above zero and
        // picks the still-short label. A value of 150 becomes -150 and picks the profit label.
        BigDecimal shortOfMakeMoney = CommonUitls.multiplyTo2Decimals(CommonUitls.parseYuanAmount(data.getGainLossAnalysis().getShortOfMakeMoney()), -1.0);
        shortOfMakeMoneyText.setText(shortOfMakeMoney.toPlainString());
        outwarehouseAmountText.setText( shortOfMakeMoney.compareTo(BigDecimal.ZERO) == 1?"离赚钱还差":"盈利");
        float balancePointFloat = CommonUitls.parseFloatTo2Decimals(balancePointTextStr);
        float realTimeTurnoverFloat = CommonUitls.parseFloatTo2Decimals(realTimeTurnoverTextStr);
        // A zero break-even point gives 0 instead of dividing by zero, so the label reads zero and
        // no arc is drawn.
        float percentFloat = balancePointFloat == 0 ? 0 : realTimeTurnoverFloat / balancePointFloat;
        double percentDouble = CommonUitls.multiplyTo2Decimals(percentFloat, 100.0).doubleValue();
        // Example: turnover 750 against a break-even of 1000 gives 0.75, a label of 75 percent and
        // an arc of (int)(360 × 0.75) = 270 degrees. Turnover above break-even gives an arc past
        // 360.
        circleView.setText(CommonUitls.formatTrimmedNumber(percentDouble, 2) + "%", (int) (360 * percentFloat));
    }

    @Override
    public boolean isActive() {
        // Reports active whenever getContext returns a context.
        return getContext() != null;
    }

    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), GainLossActivity.class));
    }

    public void setDivierVisible(int visible) {
        divider.setVisibility(visible);
    }

    /**
     * The presenter is not stored; data only arrives through showGainLoss.
     */
    @Override
    public void setPresenter(GainLossContract.IGainLossPresenter presenter) {

    }

    /**
     * A type other than "1", "2" or "3" leaves both titles as they are.
     */
    public void setType(String type){
        switch (type){
            case "1":
                balancePointTitle.setText("日盈亏平衡点");
                realTimeTurnoverTitle.setText("今日营业实收");
                break;
            case "2":
                balancePointTitle.setText("周盈亏平衡点");
                realTimeTurnoverTitle.setText("本周营业实收");
                break;
            case "3":
                balancePointTitle.setText("月盈亏平衡点");
                realTimeTurnoverTitle.setText("本月营业实收");
                break;
        }
    }
}
