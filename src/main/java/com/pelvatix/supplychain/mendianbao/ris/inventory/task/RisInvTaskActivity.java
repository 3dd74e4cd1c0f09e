/*
 * Shows one inventory batch task: its date, warehouse name, batch number and the bills counted so
 * far. From here the user can add or open a bill, discard the whole task, or move on to review.
 * The batch id comes in as an intent extra, and the presenter reads it back through getBatchId
 * when it builds each request. onCreate wires the views before it creates the presenter and loads,
 * showTask fills the header and list after a successful load, and a new intent delivered to the
 * running activity triggers another load.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryTaskResp;
import com.pelvatix.supplychain.mendianbao.ris.inventory.RisInventoryBatchActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.RisInvDetailBillFragment;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.check.RisInvTaskBillCheckActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail.RisInvTaskBillDetailActivity;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;

import java.util.Date;
import java.util.List;

public class RisInvTaskActivity extends BaseLoadActivity implements RisInvTaskContract.IRisInventoryView {

    /**
     * Set once in onCreate from the intent extra; onNewIntent does not read the new intent, so a
     * reload queries the same batch.
     */
    private String batchId;
    private TextView inventoryDateView;
    private TextView houseNameView;
    private TextView batchNoView;
    private RisInvDetailBillFragment.ListAdapter listAdapter;
    private LinearLayout actionLayout;
    private ToolbarNew toolbar;

    /**
     * The extra key must match the one onCreate reads, or batchId arrives as null.
     */
    public static void start(Context from, String batchId) {
        Intent intent = new Intent(from, RisInvTaskActivity.class);
        intent.putExtra("inventoryBillBatchID", batchId);
        from.startActivity(intent);
    }

    private RisInvTaskPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inventory_task);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));

        batchId = getIntent().getStringExtra("inventoryBillBatchID");
        initView();
        presenter = RisInvTaskPresenter.create(this);
        presenter.loadTask();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.loadTask();
    }

    /**
     * Opens the bill detail screen for an existing bill id, or for a new bill when billId is
     * empty. If the task has not loaded yet, nothing happens, because the detail screen needs the
     * batch info from the loaded response. A blank isChecked is sent as "0", so a new bill opened
     * with ("", "") reaches the detail screen unchecked.
     */
    private void openBillDetail(String billId, String isChecked) {
        // An empty bill id means a new bill is being added, which needs its own right
        if (TextUtils.isEmpty(billId) && !RightUtils.checkRight("mendianbao.RISpandian.addfenliangdan")) {
            showToast("您没有新增分量单的权限");
        } else if (presenter.getTaskResp() != null) {
            RisInvTaskBillDetailActivity.start(this,
                    presenter.getTaskResp().getBatchInfo(),
                    billId,
                    TextUtils.isEmpty(isChecked) ? "0" : isChecked
            );
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        // The toolbar's right action and the empty view's start button both open a new, empty
        // bill; showTask later re-sets or hides this right action.
        toolbar.showLeft(v -> finish());
        toolbar.showRight(v -> openBillDetail("", ""));
        findViewById(R.id.txt_title).setOnClickListener(v -> finish());

        findViewById(R.id.txt_delete).setOnClickListener(v -> showDiscardDialog());
        findViewById(R.id.txt_check).setOnClickListener(v -> startCheck());
        inventoryDateView = findViewById(R.id.txt_inventoryDate);
        houseNameView = findViewById(R.id.txt_houseName);
        batchNoView = findViewById(R.id.txt_batchNo);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDecoration(0, ViewUtils.dp2px(this, 5.0F)));
        // Reuses RisInvDetailBillFragment's adapter. Its rows are RisInventoryDetailResp items,
        // whose bill supplies the id and checked flag passed on a click.
        listAdapter = new RisInvDetailBillFragment.ListAdapter(true);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            RisInventoryDetailResp item = listAdapter.getItem(position);
            // Guards against a click position that maps to no item.
            if (item != null) {
                openBillDetail(item.getBill().getId(), item.getBill().getIsChecked());
            }
        });
        // The adapter shows this view only while its data is empty, and it offers the same add and
        // discard actions that the toolbar and bottom bar give.
        RisEmptyAddView emptyAddView = new RisEmptyAddView(this);
        emptyAddView.setStartListener(v -> openBillDetail("", ""));
        emptyAddView.setDeleteListener(v -> showDiscardDialog());
        listAdapter.setEmptyView(emptyAddView);
        recyclerView.setAdapter(listAdapter);
        actionLayout = findViewById(R.id.linear_action);
    }

    /**
     * Only which == 1 counts as confirmation and makes the presenter delete the batch, which later
     * leads to onDeleteSuccess. The dialog is dismissed for either button.
     */
    private void showDiscardDialog() {
        TipsDialog.newBuilder(this)
                .setTitle("提示")
                .setMessage("您确定要舍弃当前的盘点任务吗？")
                .setButton((dialog, which) -> {
                    if (which == 1) {
                        presenter.deleteTask();
                    }
                    dialog.dismiss();
                }, "继续盘", "确定，不盘了").create().show();
    }

    /**
     * Review is allowed only when the list has rows and no bill is flagged "0". For example, bills
     * flagged 1, 0, 1 stop at the second and show the toast. Any other value, including null,
     * counts as confirmed.
     */
    private void startCheck() {
        List<RisInventoryDetailResp> data = listAdapter.getData();
        if (CommonUitls.isEmpty(data)) {
            showToast("盘点数据为空");
            return;
        }
        boolean allChecked = true;
        for (RisInventoryDetailResp resp : data) {
            if (TextUtils.equals(resp.getBill().getIsChecked(), "0")) {
                allChecked = false;
                break;
            }
        }
        if (!allChecked) {
            showToast("您存在尚未确认的盘点单，请确认完再审核");
            return;
        }
        // Passes the batch id from the intent, not anything taken from the loaded response.
        RisInvTaskBillCheckActivity.start(this, batchId);
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除成功");
        RisInventoryBatchActivity.launch(this);
        finish();
    }

    @Override
    public String getBatchId() {
        return batchId;
    }

    @Override
    public void showTask(RisInventoryTaskResp resp) {
        if (resp.getBatchInfo() != null) {
            Date date = CalendarUtils.parseDate(resp.getBatchInfo().getInventoryDate(), "yyyyMMdd");
            if (date != null) {
                inventoryDateView.setText(CalendarUtils.formatDate(date, "yyyy-MM-dd"));
            }
            houseNameView.setText(resp.getBatchInfo().getHouseName());
            batchNoView.setText(resp.getBatchInfo().getBatchNo());
        }
        listAdapter.setNewData(resp.getRecords());
        // With no records, the bottom actions become INVISIBLE, which keeps their space, and the
        // toolbar add icon is hidden, leaving the empty view's buttons for adding or discarding.
        // When records exist, the right action is set again, because an earlier empty load may
        // have hidden it.
        if (CommonUitls.isEmpty(resp.getRecords())) {
            actionLayout.setVisibility(View.INVISIBLE);
            toolbar.hideRightImg();
        } else {
            actionLayout.setVisibility(View.VISIBLE);
            toolbar.showRight(view -> openBillDetail("", ""));
        }
    }


}
