package com.pelvatix.supplychain.mendianbao.app.inventory;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;

import java.util.List;

/**
 * 盘点类型: the inventory type screen of InventoryTypePresenter. It offers the day, week and month
 * inventory (month is greyed out when the period's end date is past its assistant days) and, when
 * temporary inventories are still open, lists them so one can be deleted. The scan dialogs open it
 * with "isFromScan".
 */
public class InventoryTypeActivity extends BaseLoadActivity implements InventoryTypeContract.IInventoryTypeView {

    private InventoryTypePresenter presenter;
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
        presenter = InventoryTypePresenter.create(this);
        presenter.start();
    }

    @Override
    public void disableMonthTab() {
        monthView.setEnabled(false);
        monthView.setTextColor(Color.parseColor("#FFBDBDBD"));
    }

    @Override
    public void showTemporaryDialog(List<TemporaryInventoryBean> inventoryList, String endDate) {
        String[] items = new String[inventoryList.size()];
        for (int i = 0; i < items.length; i++) {
            TemporaryInventoryBean bean = inventoryList.get(i);
            items[i] = bean.getHouseName() + "  " + bean.getInventoryDate() + "  " + bean.getCreateBy();
        }
        new AlertDialog.Builder(this)
                .setTitle("未完成的临时盘点")
                .setItems(items, (dialog, which) -> new AlertDialog.Builder(this)
                        .setMessage("删除该临时盘点？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("删除", (d, w) -> presenter.removeInventory(inventoryList.get(which)))
                        .show())
                .setNegativeButton("关闭", null)
                .show();
    }
}
