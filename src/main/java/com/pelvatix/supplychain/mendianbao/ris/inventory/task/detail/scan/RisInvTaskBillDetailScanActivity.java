/*
 * Takes the bill's lines from a sticky EventBus list delivered while registering in onCreate,
 * removes it from the bus and shows the count line. Each code entered in the field, by scanner or
 * keyboard, is matched against barcode or goods code, and the first matching line's inventory
 * quantity rises by one. Leaving through finish posts a copy of the list as a plain event. The
 * static helpers convert quantities between units and build the count text, and are public for
 * other screens.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 扫码盘点: counts the lines of a stocktaking bill by code. The bill screen posts its lines sticky
 * before opening this one; each scanned goods or batch code adds one to its line, and leaving posts
 * the lines back.
 */
public class RisInvTaskBillDetailScanActivity extends BaseLoadActivity {

    /**
     * Holds the same InventoryDetail objects the event carried, since addAll copies references, so
     * counting changes those objects directly.
     */
    private final ArrayList<InventoryDetail> details = new ArrayList<>();
    private TextView countText;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RisInvTaskBillDetailScanActivity.class));
    }

    /**
     * A line counted in several units (unit type "5") holds a quantity per unit; its inventory
     * quantity is their sum taken to the inventory unit, through each unit's rate to the big unit.
     */
    public static void calcUnitConversion(InventoryDetail item) {
        // Each quantity times its unit's rate to the big unit, summed: 2 standard at rate 10 plus
        // 3 purchase at rate 1 gives 23.
        double big = item.getStandardNum() * item.getStandardUnitper()
            + item.getPurchaseNum() * item.getPurchaseUnitper()
            + item.getOrderNum() * item.getOrderUnitper()
            + item.getCostNum() * item.getCostUnitper();
        // The inventory rate falls back to unitper when zero, and with both zero the big-unit
        // total is kept rather than divided by zero; 23 at a rate of 10 gives 2.3.
        double inventoryUnitper = item.getInventoryUnitper() != 0 ? item.getInventoryUnitper() : item.getUnitper();
        item.setInventoryNum(inventoryUnitper == 0 ? big : big / inventoryUnitper);
    }

    /**
     * A line counted in its shown unit: the shown number is kept and the inventory quantity is
     * taken to the inventory unit through the shown unit's rate (1 when the line has none).
     */
    public static void updateInventoryNum(InventoryDetail item, double showNum) {
        item.setShowInventoryNum(showNum);
        String per = item.getShowInventoryUnitper();
        // An empty rate string counts as 1; a non-numeric one makes new BigDecimal throw
        // NumberFormatException.
        BigDecimal rate = TextUtils.isEmpty(per) ? BigDecimal.ONE : new BigDecimal(per);
        // Multiplying as BigDecimal from the decimal text avoids binary error: 0.1 at rate 3 gives
        // exactly 0.3, where double 0.1 * 3 gives 0.30000000000000004.
        item.setInventoryNum(new BigDecimal(String.valueOf(showNum)).multiply(rate).doubleValue());
    }

    /**
     * The count line under the scanned goods: how many lines are counted and their total quantity.
     */
    public static String getTotalNumText(List<InventoryDetail> details) {
        int lines = 0;
        double total = 0;
        if (details != null) {
            for (InventoryDetail detail : details) {
                // Lines that isZero rejects are left out of both count and total, so nonzero
                // negative quantities are counted and lower the total.
                if (!CommonUitls.isZero(detail.getInventoryNum())) {
                    lines++;
                    total += detail.getInventoryNum();
                }
            }
        }
        // A null or empty list gives 0 lines and a total of 0.
        return "已盘点" + lines + "项，共" + CommonUitls.formatNumber(total);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inv_task_scan);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码盘点");
        toolbar.showLeft(v -> finish());
        countText = findView(R.id.txt_alreadyNum);
        EditText codeEdit = findView(R.id.edt_code);
        codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // A null event comes from a soft keyboard action and a non-null one from a key; taking
            // only ACTION_DOWN keeps one key press from counting twice through its down and up.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                onCodeScanned(v.getText().toString().trim());
                v.setText("");
            }
            // Returning true marks the action handled, including the ignored key-up.
            return true;
        });
        // Registered after countText is found, because registering delivers a sticky list already
        // posted at once, and onEvent writes to countText.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(ArrayList<InventoryDetail> lines) {
        // Removing the sticky event keeps a later registration, such as a new scan screen, from
        // receiving this list again.
        EventBus.getDefault().removeStickyEvent(lines);
        // Clearing first makes a repeated delivery replace the lines rather than append to them.
        details.clear();
        details.addAll(lines);
        countText.setText(getTotalNumText(details));
    }

    void onCodeScanned(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The first matching line wins, so lines sharing a code always count on the earliest; a
        // line with a null barcode can still match by goods code.
        for (InventoryDetail detail : details) {
            if (TextUtils.equals(code, detail.getBarcode()) || TextUtils.equals(code, detail.getGoodsCode())) {
                detail.setInventoryNum(detail.getInventoryNum() + 1);
                countText.setText(getTotalNumText(details));
                showToast(detail.getGoodsName());
                return;
            }
        }
        showToast("未找到该品项");
    }

    @Override
    public void finish() {
        // the bill screen takes the counted lines back
        EventBus.getDefault().post(new ArrayList<>(details));
        // Posting before super.finish sends the list while this screen is still registered, so its
        // own onEvent also receives the copy and reloads the same lines; the copy keeps later
        // changes to details out of the posted list.
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only on destroy, after finish has already posted the lines.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
