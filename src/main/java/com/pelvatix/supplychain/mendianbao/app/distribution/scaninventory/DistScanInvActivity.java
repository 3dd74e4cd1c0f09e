/*
 * Runs a distribution centre stocktake. The presenter holds the inventory, its date, warehouse and
 * goods list, and this screen reads them back from it each time it redraws. Start-up runs in this
 * order: the check type and any handed-over date are set, the continued inventory ID is stored,
 * start runs, and only then is a handed-over warehouse selected. Codes from the edit box go to the
 * presenter, which answers with showGoods for an item already listed or showAddGoods for one that
 * is not. A stored draft is offered through showDraftDialog.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.scaninventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.distribution.inventory.DistInvAdapter;
import com.pelvatix.supplychain.mendianbao.app.inventory.InventoryTypeActivity;
import com.pelvatix.supplychain.mendianbao.app.inventory.detail.InventoryDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The distribution centre's stocktake count of the type chosen on 盘点类型 (extra "checkedWay"): a
 * warehouse of the centre is chosen, its goods are listed to be counted, a scanned or typed
 * barcode adds one unit of its goods, and the count is saved as a draft or submitted. A draft
 * handed over ("inventoryID", "inventoryDate", "houseID", "houseName") is continued.
 */
public class DistScanInvActivity extends BaseLoadActivity implements DistScanInvContract.IScanInventoryView {

    private DistScanInvContract.IScanInventoryPresenter presenter;
    private DistInvAdapter adapter;
    private SingleSelectWindow<UserOrg> stallWindow;
    /** the temporary inventory being continued, whose draft opens without asking again */
    private Long continuing;

    @Override
    public String getPageName() {
        return "扫码盘点";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_inventory);
        // When the extra is missing it falls back to CHECKED_WAY_DAY; the same value sets both the
        // title and the presenter's check type.
        int checkedWay = getIntent().getIntExtra("checkedWay", InventoryTypeActivity.CHECKED_WAY_DAY);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(InventoryTypeActivity.getTypeName(checkedWay));
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new DistInvAdapter(new ArrayList<>());
        adapter.setEditable(true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        EditText codeEdit = findView(R.id.edt_code);
        codeEdit.setOnEditorActionListener((v, actionId, event) -> {
            // With a key event only ACTION_DOWN is handled, so a key's down and up do not add the
            // code twice; a null event, as an IME action gives, is handled directly.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String code = v.getText().toString().trim();
                // The box is cleared before any check, so the next scan starts empty; a blank code
                // stops here.
                v.setText("");
                if (TextUtils.isEmpty(code)) return true;
                // A code needs a warehouse first; without one it is dropped with a toast.
                if (presenter.getInventory().getHouseID() == null) {
                    showToast("请选择仓库");
                } else {
                    presenter.onScanResult(code);
                }
            }
            // Always returns true, so the action is never handled further.
            return true;
        });
        setOnClickListener(R.id.txt_house_name, v -> presenter.loadStalls());
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(presenter.getInventoryDate());
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);
                // A date picked here passes true, while the handed-over date below is set with
                // false.
                presenter.setInventoryDate(picked.getTime(), true);
            }).show();
        });
        // Save passes status 0 and submit passes status 1; both go through submit(int).
        setOnClickListener(R.id.txt_save, v -> submit(0));
        setOnClickListener(R.id.txt_submit, v -> submit(1));

        presenter = DistScanInvPresenter.newInstance();
        presenter.register(this);
        presenter.setCheckType(checkedWay);
        Intent intent = getIntent();
        String date = intent.getStringExtra("inventoryDate");
        if (!TextUtils.isEmpty(date)) {
            // The handed-over date is parsed from yyyyMMdd and set before start runs.
            presenter.setInventoryDate(CalendarUtils.parse(date, "yyyyMMdd"), false);
        }
        String inventoryID = intent.getStringExtra("inventoryID");
        // Kept so that showDraftDialog opens this draft without asking; Long.valueOf throws
        // NumberFormatException on a non-numeric ID.
        if (!TextUtils.isEmpty(inventoryID)) continuing = Long.valueOf(inventoryID);
        presenter.start();
        String houseID = intent.getStringExtra("houseID");
        // The handed-over warehouse is built as a UserOrg holding only ID and name, and it is
        // selected as if picked from the list.
        if (!TextUtils.isEmpty(houseID)) {
            UserOrg house = new UserOrg();
            house.setOrgID(Long.valueOf(houseID));
            house.setOrgName(intent.getStringExtra("houseName"));
            presenter.selectStall(house);
        }
    }

    private void submit(int status) {
        // The check uses the presenter's goods list, not the adapter's.
        if (presenter.getGoodsList().isEmpty()) {
            showToast("没有盘点的品项");
            return;
        }
        // 盘点差异数(盘点数 - 账面数)，盘点差异额(差异数 * 库存均价)
        for (InventoryDetail detail : presenter.getGoodsList()) {
            // For example, a count of 12 against a book figure of 10 at an average price of 3.5
            // gives a difference of 2 and an amount of 7.0; a shortfall gives negative values.
            detail.setWinLostNum(detail.getInventoryNum() - detail.getAccountNum());
            detail.setWinLostAmount(detail.getWinLostNum() * detail.getStockAveragePrice());
        }
        // The values are set on the same objects the presenter holds, so its submit sends them.
        presenter.submit(status);
    }

    @Override
    public void showInventory(Inventory inventory) {
        setText(R.id.txt_house_name, inventory.getHouseName());
        setText(R.id.txt_date, CalendarUtils.format(presenter.getInventoryDate(), "yyyy.MM.dd"));
        // The list is always read again from the presenter, which owns it.
        adapter.replaceData(presenter.getGoodsList());
    }

    @Override
    public void showStalls(List<UserOrg> orgList) {
        // The window is built once from the first warehouse list, and a pick goes straight to
        // presenter.selectStall; later calls show that same window.
        if (stallWindow == null) {
            stallWindow = new SingleSelectWindow<>(this, orgList, UserOrg::getOrgName);
            stallWindow.setOnSingleSelectListener(presenter::selectStall);
        }
        stallWindow.showAsDropDownFix(findView(R.id.txt_house_name), Gravity.END);
    }

    @Override
    public void showAddGoods(InventoryDetail detail) {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(detail.getGoodsName() + " 不在盘点品项中，是否添加？")
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    // Only which == 1 adds the goods; any other button just dismisses the dialog.
                    if (which == 1) presenter.addGoods(detail);
                }, "取消", "添加")
                .create().show();
    }

    @Override
    public void showGoods(InventoryDetail detail) {
        adapter.replaceData(presenter.getGoodsList());
        // The whole list is redrawn, then it scrolls to the scanned line when that line is
        // present, and a toast shows the name with the presenter's display count.
        int position = presenter.getGoodsList().indexOf(detail);
        if (position >= 0) ((RecyclerView) findView(R.id.recycler_view)).scrollToPosition(position);
        showToast(detail.getGoodsName() + "  " + detail.getShowInventoryNum());
    }

    @Override
    public void showDraftDialog(Long inventoryID, String inventoryDate) {
        // Long.equals returns false when continuing is null, so without a handed-over ID the
        // dialog is always shown.
        if (inventoryID.equals(continuing)) {
            presenter.loadDraft(inventoryID);
            adapter.replaceData(presenter.getGoodsList());
            return;
        }
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage(CalendarUtils.formatDate(inventoryDate, "yyyyMMdd", "yyyy.MM.dd") + " 有暂存的盘点单，是否继续？")
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    if (which == 1) {
                        presenter.loadDraft(inventoryID);
                        adapter.replaceData(presenter.getGoodsList());
                    } else {
                        // Declining deletes the stored draft rather than leaving it.
                        presenter.deleteDraft(inventoryID);
                    }
                }, "删除暂存", "继续")
                .create().show();
    }

    @Override
    public void onSubmitSuccess(int status) {
        // A draft save (status 0) keeps the screen open for more counting; a submit opens the
        // detail with a copy of the goods list and closes.
        if (status == 0) return;
        InventoryDetailActivity.start(this, presenter.getInventory(), new ArrayList<>(presenter.getGoodsList()), null);
        finish();
    }
}
