/*
 * Receives its record as a sticky EventBus event instead of an intent extra. Registering in
 * onCreate replays the sticky record at once, and the handler removes it so a later opening does
 * not show a stale record.
 */
package com.pelvatix.supplychain.mendianbao.app.payrecords;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordRsp;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付记录详情: the pay record tapped in the pay records list, which posts it sticky before opening
 * this screen.
 */
public class PayRecordDetailActivity extends BaseLoadActivity implements PayRecordContract.PayDetailView {

    @Override
    public String getPageName() {
        return "支付记录详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("支付记录详情");
        toolbar.showLeft(v -> finish());
        // Must follow setContentView, because a sticky record already posted is delivered during
        // this call and writes into the views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true)
    public void onEvent(PayRecordRsp record) {
        EventBus.getDefault().removeStickyEvent(record);
        // Pay type 1 gets a minus sign and every other type a plus, placed before the raw amount;
        // for example, a type-1 record of 12.5 reads "-12.5".
        String sign = record.getPayType() == 1 ? "-" : "+";
        setText(R.id.txt_pay_type, MessUtils.getOrderTypeText(record.getPayType()));
        setText(R.id.txt_pay_amount, sign + record.getPaymentAmount());
        setText(R.id.txt_payment_way, CommonUitls.getPaymentWayName(record.getPaymentWay()));
        setText(R.id.txt_bill_no, record.getBillNo());
        setText(R.id.txt_pay_refund_key, record.getPayRefundKey());
        setText(R.id.txt_action_time, record.getActionTime());
        setText(R.id.txt_demand_name, record.getDemandName());
        setText(R.id.txt_distribution_name, record.getDistributionName());
    }
}
