/*
 * A plain screen that prints every intent extra as a "key: value" line under a fixed title. It
 * also supplies formatGoodsName, the goods-name rule that the receiving lists share.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receiveprocess.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;

/**
 * 收货加工详情: the plainest screen that takes what its callers hand it (the toolbar shows the title
 * and the text lists the extras it was started with). Goods lists elsewhere use its goods-name rule.
 */
public class ScanReceiveProcessDetailActivity extends BaseLoadActivity {

    /**
     * Goods name with its spec in full-width brackets, e.g. "牛肉（5kg/箱）"; no spec gives the name alone.
     */
    public static String formatGoodsName(String goodsName, String goodsDesc) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one counts as no
        // spec.
        return TextUtils.isEmpty(goodsDesc) ? goodsName : goodsName + "（" + goodsDesc + "）";
    }

    @Override
    public String getPageName() {
        return "收货加工详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("收货加工详情");
        toolbar.showLeft(v -> finish());
        StringBuilder info = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        // Without extras the text stays empty. Each extra gives one line with its key and the
        // string form of its value; for example, an extra "bill" gives "bill: " followed by that
        // object's toString.
        if (extras != null) {
            for (String key : extras.keySet()) {
                info.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView txtInfo = findView(R.id.txt_info);
        txtInfo.setText(info);
    }
}
