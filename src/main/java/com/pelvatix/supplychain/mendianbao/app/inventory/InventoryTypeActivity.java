/*
 * Lets the user pick a day, week or month count and opens the scan count screen for it. The
 * presenter is created and started at the end of onCreate, once the views exist, and it calls back
 * into disableMonthTab and showTemporaryDialog. From that dialog, continuing reopens a count with
 * the draft's own identifiers, while deleting hands the draft to the presenter. startInventory and
 * getTypeName are static, so other screens share the same routing and naming.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.distribution.scaninventory.DistScanInvActivity;
import com.pelvatix.supplychain.mendianbao.app.inventory.scan.ScanInvActivity;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.TempInvDialog;

import java.util.List;

/**
 * 盘点类型: the inventory type screen of InventoryTypePresenter. It offers the day, week and month
 * inventory (month is greyed out when the period's end date is past its assistant days), each
 * counted on the scan count screen (the distribution centre's for a distribution org), and, when
 * temporary inventories are still open, lists them so one can be continued or deleted. The scan
 * dialogs open it with "isFromScan".
 */
public class InventoryTypeActivity extends BaseLoadActivity implements InventoryTypeContract.IInventoryTypeView {

    /** checked ways of the counts: the month's is the one tied to the period's end date */
    public static final int CHECKED_WAY_MONTH = 1;
    /**
     * These values travel as the "checkedWay" extra and come back from
     * TemporaryInventoryBean.getCheckedWay.
     */
    public static final int CHECKED_WAY_WEEK = 2;
    public static final int CHECKED_WAY_DAY = 3;

    private InventoryTypePresenter presenter;
    /**
     * Kept so that disableMonthTab and the month click listener look at the same enabled state.
     */
    private TextView monthView;

    @Override
    public String getPageName() {
        return "盘点类型";
    }

    @Override
    public String getPageID() {
        return "InventoryTypeActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_type);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("盘点类型");
        toolbar.showLeft(v -> finish());
        monthView = findView(R.id.txt_type_month);
        setOnClickListener(R.id.txt_type_day, v -> startInventory(this, CHECKED_WAY_DAY, null));
        setOnClickListener(R.id.txt_type_week, v -> startInventory(this, CHECKED_WAY_WEEK, null));
        setOnClickListener(R.id.txt_type_month, v -> {
            // The listener checks the enabled flag itself, so a disabled month tab never starts a
            // count from this handler.
            if (monthView.isEnabled()) startInventory(this, CHECKED_WAY_MONTH, null);
        });
        presenter = InventoryTypePresenter.create(this);
        // Started after monthView is bound, because the presenter's callbacks change it.
        presenter.start();
    }

    @Override
    public void disableMonthTab() {
        monthView.setEnabled(false);
        // The grey colour is only the visual sign; the click handler relies on the enabled flag.
        monthView.setTextColor(Color.parseColor("#FFBDBDBD"));
    }

    @Override
    public void showTemporaryDialog(List<TemporaryInventoryBean> inventoryList, String endDate) {
        TempInvDialog dialog = new TempInvDialog(this, inventoryList, endDate);
        dialog.setOnSelectedListener(new TempInvDialog.OnSelectedListener() {
            @Override
            public void onContinueTem(TemporaryInventoryBean note) {
                // A continued draft keeps its own checkedWay, whichever tab the user would have
                // picked.
                startInventory(InventoryTypeActivity.this, note.getCheckedWay(), note);
            }

            @Override
            public void onCancelTem(TemporaryInventoryBean note) {
                // The dialog is dismissed before removal. onCancel does nothing, so cancelling
                // leaves everything unchanged.
                dialog.dismiss();
                presenter.removeInventory(note);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    public static String getTypeName(int checkedWay) {
        // Any value other than month or week, including an unknown one, is named as a day count,
        // which matches ScanInvActivity's default way.
        return checkedWay == CHECKED_WAY_MONTH ? "月盘" : checkedWay == CHECKED_WAY_WEEK ? "周盘" : "日盘";
    }

    /**
     * Opens the count of the given way, continuing the temporary inventory when one is given.
     */
    public static void startInventory(Context context, int checkedWay, TemporaryInventoryBean note) {
        // The target screen is chosen from UserConfig at call time, so every caller routes the
        // same way.
        Intent intent = new Intent(context, UserConfig.isDistribution() ? DistScanInvActivity.class : ScanInvActivity.class);
        intent.putExtra("checkedWay", checkedWay);
        // Without a note the count opens fresh; ScanInvActivity reads these four extras to resume
        // a draft.
        if (note != null) {
            intent.putExtra("inventoryID", note.getInventoryID());
            intent.putExtra("inventoryDate", note.getInventoryDate());
            intent.putExtra("houseID", note.getHouseID());
            intent.putExtra("houseName", note.getHouseName());
        }
        context.startActivity(intent);
    }
}
