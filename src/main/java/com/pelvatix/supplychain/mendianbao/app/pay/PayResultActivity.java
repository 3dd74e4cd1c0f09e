/*
 * Shows how a payment ended, using three extras written by start: the status name, the amount and
 * the pay order number. The status is matched by enum name, so any other value, including a
 * missing one, shows as failed.
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 支付结果: how a payment ended, its amount and pay order number; 完成 closes it.
 */
public class PayResultActivity extends BaseLoadActivity {

    /**
     * Outcome of a payment, as shown by the pay toast.
     */
    public enum PayStatus {
        SUCCESS, FAIL, PAYING
    }

    /**
     * The status travels as its name string, which onCreate compares with the enum names; the
     * amount travels as a double.
     */
    public static void start(Context context, PayStatus status, double amount, String payOrderNo) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("status", status.name());
        intent.putExtra("amount", amount);
        intent.putExtra("payOrderNo", payOrderNo);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "支付结果";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("支付结果");
        toolbar.showLeft(v -> finish());
        String status = getIntent().getStringExtra("status");
        setText(R.id.txt_pay_status, PayStatus.SUCCESS.name().equals(status) ? "支付成功"
                : PayStatus.PAYING.name().equals(status) ? "支付处理中" : "支付失败");
        // A missing amount shows as zero, passed through UserConfig's price format.
        setText(R.id.txt_pay_amount, UserConfig.getPriceWithSymbol(getIntent().getDoubleExtra("amount", 0D)));
        String payOrderNo = getIntent().getStringExtra("payOrderNo");
        // Without an order number the line stays blank instead of showing the label on its own.
        setText(R.id.txt_pay_no, TextUtils.isEmpty(payOrderNo) ? "" : "支付单号：" + payOrderNo);
        setOnClickListener(R.id.btn_finish, v -> finish());
    }
}
