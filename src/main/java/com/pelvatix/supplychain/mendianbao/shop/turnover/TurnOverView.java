/*
 * A compound view that inflates the stock turnover card into itself and caches its text views. Its
 * show methods write formatted numbers into those views and are meant to be called by the turnover
 * presenter through TurnOverContract. The comparison values use one shared prefix and sign rule.
 */
package com.pelvatix.supplychain.mendianbao.shop.turnover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * The stock turnover card of the data page: the pending counts and the month's amounts, each
 * with its comparison to the previous month.
 */
public class TurnOverView extends LinearLayout implements TurnOverContract.ITurnOverView {
    /**
     * These fields are null until initView runs, and both constructors run it.
     */
    private TextView unCheckView, zztioView, unInspectionView, expirationView;
    private TextView monthInView, monthInCompareView;
    private TextView monthConsumeView, monthConsumeCompareView;
    private TextView profitView, profitCompareView;
    private TextView stockUpView, stockDownView;

    public TurnOverView(Context context) {
        super(context);
        initView();
    }

    /**
     * Used when the card is inflated from XML. It sets up the same views as the code constructor.
     */
    public TurnOverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Inflating with this view as the root attaches the layout's children directly to this
        // vertical LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.shop_view_turnover, this);
        unCheckView = findViewById(R.id.txt_uncheck_count);
        zztioView = findViewById(R.id.txt_zztio_count);
        unInspectionView = findViewById(R.id.txt_uninspection_count);
        expirationView = findViewById(R.id.txt_expiration_count);
        monthInView = findViewById(R.id.txt_month_in_amount);
        monthInCompareView = findViewById(R.id.txt_month_in_compare);
        monthConsumeView = findViewById(R.id.txt_month_consume_amount);
        monthConsumeCompareView = findViewById(R.id.txt_month_consume_compare);
        profitView = findViewById(R.id.txt_profit_amount);
        profitCompareView = findViewById(R.id.txt_profit_compare);
        stockUpView = findViewById(R.id.txt_stock_up);
        stockDownView = findViewById(R.id.txt_stock_down);
    }

    /**
     * Zero and positive values get an explicit "+". A negative value keeps whatever sign the
     * formatter gives it. For example, 0 becomes "较上月 +" followed by the formatted zero.
     */
    private static String compareText(double comparePre) {
        return "较上月 " + (comparePre >= 0 ? "+" : "") + CommonUitls.formatOptionalDecimal(comparePre);
    }

    @Override
    public void showUnCheckCount(double count) {
        unCheckView.setText(CommonUitls.formatOptionalDecimal(count));
    }

    @Override
    public void showZztioCount(double count) {
        zztioView.setText(CommonUitls.formatOptionalDecimal(count));
    }

    @Override
    public void showUnInspectionCount(double count) {
        unInspectionView.setText(CommonUitls.formatOptionalDecimal(count));
    }

    @Override
    public void showExpirationCount(double count) {
        expirationView.setText(CommonUitls.formatOptionalDecimal(count));
    }

    @Override
    public void showMonthInAmount(double amount, double comparePre) {
        monthInView.setText(CommonUitls.formatOptionalDecimal(amount));
        monthInCompareView.setText(compareText(comparePre));
    }

    @Override
    public void showMonthConsumeAmount(double amount, double comparePre) {
        monthConsumeView.setText(CommonUitls.formatOptionalDecimal(amount));
        monthConsumeCompareView.setText(compareText(comparePre));
    }

    @Override
    public void showProfitAmount(double amount, double comparePre) {
        profitView.setText(CommonUitls.formatOptionalDecimal(amount));
        profitCompareView.setText(compareText(comparePre));
    }

    @Override
    public void showStockUpDown(double stockUp, double stockDown) {
        stockUpView.setText(CommonUitls.formatOptionalDecimal(stockUp));
        stockDownView.setText(CommonUitls.formatOptionalDecimal(stockDown));
    }

    /**
     * No presenter is kept. The presenter holds the view, not the other way round.
     */
    @Override
    public void setPresenter(BaseContract.IPresenter presenter) {
    }

    @Override
    public boolean isActive() {
        // The card counts as active whenever it has a context.
        return getContext() != null;
    }
}
