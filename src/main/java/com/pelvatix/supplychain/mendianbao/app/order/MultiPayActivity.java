/*
 * Pays several bills in one go. onCreate sums every bill's totalPrice for the header, hands the
 * bill to a MultiPayPresenter and starts it. The presenter answers with showBankDetails; a tap on
 * a pay way calls submitPayment, and the presenter's startPayment opens the QR dialog. When the
 * dialog reports back, a sticky MultiPayEvent is posted and the screen closes.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.MultiPayEvent;
import com.pelvatix.supplychain.mendianbao.dialog.QRPayDialog;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 合并支付: pays the bills handed in as "MULTI_PAY" at once. The pay ways come from the presenter;
 * choosing one submits the payment, and the returned pre-pay code is shown to be scanned.
 */
public class MultiPayActivity extends BaseLoadActivity implements MultiPayContract.IMultiPayView {

    private MultiPayPresenter presenter;
    private LinearLayout payWays;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_pay);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("合并支付");
        toolbar.showLeft(v -> finish());
        payWays = findView(R.id.ll_pay_ways);
        CheckBillRes checkBill = getIntent().getParcelableExtra("MULTI_PAY");
        TextView txtTotal = findView(R.id.txt_total_price);
        double total = 0;
        // A missing extra or bill list leaves the total at 0; bills of 12.5 and 7.5 add up to 20,
        // shown through getPriceWithSymbol.
        if (checkBill != null && checkBill.getBillList() != null) {
            for (int i = 0; i < checkBill.getBillList().size(); i++) {
                total += checkBill.getBillList().get(i).getTotalPrice();
            }
        }
        txtTotal.setText(UserConfig.getPriceWithSymbol(total));
        presenter = MultiPayPresenter.newInstance();
        // register comes before setBill and start so the presenter already holds this view when
        // start runs.
        presenter.register(this);
        presenter.setBill(checkBill);
        presenter.start();
    }

    @Override
    public void showBankDetails(List<BankDetail> bankDetails) {
        // Cleared first, so a later call replaces the rows instead of adding to them; null leaves
        // none.
        payWays.removeAllViews();
        if (bankDetails == null) {
            return;
        }
        for (BankDetail detail : bankDetails) {
            TextView item = new TextView(this);
            // Padding values are pixels, not dp.
            item.setPadding(32, 32, 32, 32);
            item.setText(detail.getPaymentWayName());
            // Each lambda captures its own detail, so a tap submits that row's pay way.
            item.setOnClickListener(v -> presenter.submitPayment(detail.getPaymentWay()));
            payWays.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void startPayment(PaymentRes paymentRes) {
        new QRPayDialog(this).show(paymentRes, paymentInfo -> {
            // the order lists reload once the payment is through
            EventBus.getDefault().postSticky(new MultiPayEvent());
            finish();
        });
    }
}
