package com.pelvatix.supplychain.mendianbao.app.inventory;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 盘点品项: the plainest screen for one counted line of a distribution inventory (extras "detail"
 * and its "position" in the list): the goods and its counted quantity.
 */
public class InventoryGoodsDetailActivity extends BaseLoadActivity {

    @Override
    public String getPageName() {
        return "盘点品项";
    }

    @Override
    public String getPageID() {
        return "InventoryGoodsDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_info);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("盘点品项");
        toolbar.showLeft(v -> finish());
        InventoryDetail detail = getIntent().getParcelableExtra("detail");
        if (detail == null) {
            return;
        }
        TextView infoView = findView(R.id.txt_info);
        infoView.setText(detail.getGoodsName() + "  " + detail.getGoodsDesc()
                + "\n盘点数量：" + CommonUitls.formatTrimmedNumber(detail.getInventoryNum(), 8) + detail.getStandardUnit());
    }
}
