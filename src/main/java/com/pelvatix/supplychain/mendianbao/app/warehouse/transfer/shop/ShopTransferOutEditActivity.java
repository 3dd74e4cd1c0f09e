package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 调拨虚拟单品: the plainest screen for one traced goods of a shop transfer out without scanned
 * codes. It shows the goods and the child rows it carries (batch, arrival date, quantity);
 * "canEdit" is kept as the caller handed it.
 */
public class ShopTransferOutEditActivity extends BaseLoadActivity {

    public static void start(AddVoucherDetail detail, boolean canEdit, Activity activity) {
        Intent intent = new Intent(activity, ShopTransferOutEditActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "调拨虚拟单品";
    }

    @Override
    public String getPageID() {
        return "ShopTransferOutEditActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("调拨虚拟单品");
        toolbar.showLeft(v -> finish());
        AddVoucherDetail detail = (AddVoucherDetail) getIntent().getSerializableExtra("detail");
        if (detail == null) {
            return;
        }
        StringBuilder info = new StringBuilder()
                .append(detail.getGoodsName()).append("  ").append(detail.getGoodsCode());
        if (detail.getChildList() != null) {
            for (AddVoucherDetail child : detail.getChildList()) {
                info.append("\n批次号：").append(child.getBatchNumber())
                        .append("  到货日期：").append(child.getProductionDate())
                        .append("  数量：").append(CommonUitls.formatCurrencyDouble(child.getGoodsNum()))
                        .append(child.getStandardUnit());
            }
        }
        TextView infoView = findView(R.id.txt_info);
        infoView.setText(info);
    }
}
