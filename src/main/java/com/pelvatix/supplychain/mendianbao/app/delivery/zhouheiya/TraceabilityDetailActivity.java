package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.TraceAndReason;

/**
 * 溯源明细: the plainest screen for one trace goods of a transfer out. It shows the goods, its batch
 * and production date and the trace codes it carries; "canEdit" and "fromTransfer" are kept as
 * the caller handed them.
 */
public class TraceabilityDetailActivity extends BaseLoadActivity {

    public static void startForTransfer(DeliveryOrderGoods goods, boolean canEdit, boolean fromTransfer, Activity activity) {
        Intent intent = new Intent(activity, TraceabilityDetailActivity.class);
        intent.putExtra("goods", goods);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("fromTransfer", fromTransfer);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "溯源明细";
    }

    @Override
    public String getPageID() {
        return "TraceabilityDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("溯源明细");
        toolbar.showLeft(v -> finish());
        DeliveryOrderGoods goods = getIntent().getParcelableExtra("goods");
        if (goods == null) {
            return;
        }
        StringBuilder info = new StringBuilder()
                .append(goods.getGoodsName()).append("  ").append(goods.getGoodsCode())
                .append("\n批次号：").append(goods.getBatchNumber())
                .append("\n生产日期：").append(goods.getProductionDate())
                .append("\n溯源码：");
        if (goods.getTraceAndReasonList() != null) {
            for (TraceAndReason item : goods.getTraceAndReasonList()) {
                info.append("\n").append(item.getTraceCode());
            }
        }
        TextView infoView = findView(R.id.txt_info);
        infoView.setText(info);
    }
}
