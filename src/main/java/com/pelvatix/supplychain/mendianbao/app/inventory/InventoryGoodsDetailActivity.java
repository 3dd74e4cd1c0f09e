/*
 * Edits the counted quantity of one inventory line passed in as the parcelable "detail". The
 * screen shows the line's name, book quantity and current shown count. On confirm it checks the
 * typed number, converts it into the stored inventory quantity in updateNum, posts a sticky
 * UpdateInventoryEvent carrying the changed detail, and finishes. Because the post is sticky, a
 * receiver that registers afterwards still gets the last update.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateInventoryEvent;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 盘点品项: one counted line of a distribution inventory (extras "detail" and its "position" in the
 * list): the goods, its book quantity and its count, which can be changed; confirming hands the
 * line back to the count screen.
 */
public class InventoryGoodsDetailActivity extends BaseLoadActivity {

    /**
     * Filled from the intent in onCreate; edits made here are handed back only through the posted
     * event.
     */
    private InventoryDetail detail;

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
        setContentView(R.layout.activity_inventory_goods_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("盘点品项");
        toolbar.showLeft(v -> finish());
        detail = getIntent().getParcelableExtra("detail");
        // Without a detail only the toolbar is set up and the confirm listener is never attached,
        // so updateNum can never run on a null detail.
        if (detail == null) {
            return;
        }
        setText(R.id.txt_goods_name, detail.getGoodsName() + (detail.getGoodsDesc() == null ? "" : "  " + detail.getGoodsDesc()));
        // The book quantity is shown with two decimals in the line's inventory unit, not the shown
        // unit.
        setText(R.id.txt_account, "账面数量：" + CommonUitls.formatNumber(detail.getAccountNum(), 2) + detail.getInventoryUnit());
        setText(R.id.txt_unit, detail.getShowInventoryUnit());
        EditText numEdit = findView(R.id.edt_num);
        numEdit.setText(CommonUitls.formatNumber(detail.getShowInventoryNum(), 2));
        setOnClickListener(R.id.txt_confirm, v -> {
            String text = numEdit.getText().toString().trim();
            // Invalid text leaves the screen open and keeps Double.parseDouble from throwing.
            if (!CommonUitls.isValidNumber(text)) {
                showToast("请输入正确的数值");
                return;
            }
            updateNum(Double.parseDouble(text));
            // The event is posted before finish so the list screen can pick up the changed line
            // when it comes back.
            EventBus.getDefault().postSticky(new UpdateInventoryEvent(detail));
            finish();
        });
    }

    /**
     * The shown count in the shop's inventory unit, turned to the stored quantity by the line's unit
     * rate as the count list does.
     */
    private void updateNum(double num) {
        detail.setShowInventoryNum(num);
        double per = detail.getUnitper();
        // When the shop's inventory unit is "4", the count is divided by the rate, otherwise
        // multiplied, at scale 8 HALF_UP. With per 12, a count of 6 is stored as 0.5 or 72. A zero
        // count or a zero rate is stored unchanged, which also avoids dividing by zero.
        detail.setInventoryNum(num == 0 || per == 0 ? num
                : ("4".equals(UserConfig.getShop().getInventoryUnit()) ? BigDecimal.valueOf(num / per) : BigDecimal.valueOf(num * per))
                .setScale(8, RoundingMode.HALF_UP).doubleValue());
    }
}
