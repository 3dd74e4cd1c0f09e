/*
 * Loads one bill by the "billID" extra through HomeRepository, shows its header, lines and remark,
 * and derives editable from the bill's status. Lines open OrderVerifyGoodDetailActivity with that
 * flag, and an edited line comes back as a sticky UpdateDistributionGoodEvent that replaces the
 * matching entry in bill's records. Category picks are written straight into bill, and commit
 * hands bill and the remark text to the presenter. When the save succeeds,
 * RefreshDistributionBillListEvent is posted and the screen closes. bill stays null until the load
 * succeeds, and the click and event handlers check it first.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshDistributionBillListEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdateDistributionGoodEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionOrderBillDetailRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistrinbutionBillCategoryRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订货单详情: one bill of the verify list (extras "billID" and "demandType"). It loads the bill, and
 * while the bill is not yet verified (status below 4) its quantities, category and remark can be
 * edited and saved through DistributionVerifyEditPresenter.
 */
@PageName("订货单详情")
public class OrderVerifyDetailActivity extends BaseLoadActivity
        implements DistributionVerifyEditContract.IDistributionVerifyEditView, View.OnClickListener {

    private DistributionVerifyEditContract.IDistributionVerifyEditPresenter presenter;
    private DistributionVerifyEditAdapter adapter;
    /**
     * The loaded bill, changed in place by category picks and returned lines, then submitted as a
     * whole; it is null until the load succeeds.
     */
    private DistributionOrderBillDetailRes bill;
    private SingleSelectWindow<DistrinbutionBillCategoryRes> categoryWindow;
    private EditText remarkEdit;
    /**
     * Set on each load from billStatus and passed on to the line screen; false until the bill has
     * loaded.
     */
    private boolean editable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_verify_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("订货单详情");
        toolbar.showLeft(v -> finish());
        remarkEdit = findView(R.id.edt_remark);
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DistributionVerifyEditAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, OrderVerifyGoodDetailActivity.class);
            intent.putExtra("billDetail", adapter.getItem(position));
            // The line screen gets the bill's current editable flag, which is still false if the
            // bill has not loaded yet.
            intent.putExtra("isEdit", editable);
            startActivity(intent);
        });
        setOnClickListener(R.id.txt_category, this);
        setOnClickListener(R.id.btn_commit, this);
        presenter = DistributionVerifyEditPresenter.newInstance();
        presenter.register(this);
        loadBill();
    }

    private void loadBill() {
        DistributionOrderBillDetailReq req = new DistributionOrderBillDetailReq();
        req.setBillID(getIntent().getStringExtra("billID"));
        req.setGroupID(UserConfig.getGroupID());
        showLoading();
        HomeRepository.getInstance().queryDistributionOrderBillDetail(req, new Callback<DistributionOrderBillDetailRes>() {
            @Override
            public void onLoaded(DistributionOrderBillDetailRes data) {
                // The callback can arrive after the screen is gone; isActive makes it return early
                // then, leaving the loading state and views untouched.
                if (!isActive()) return;
                hideLoading();
                showBill(data);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    private void showBill(DistributionOrderBillDetailRes data) {
        bill = data;
        // Edit mode is decided once per load. For example, status 3 enables the remark and shows
        // the bottom bar, while status 4 or more disables the remark and hides the bar.
        editable = data.getBillStatus() < 4;
        setText(R.id.txt_bill_no, data.getBillNo());
        setText(R.id.txt_allot_name, data.getAllotName());
        // The bill date arrives as yyyyMMdd and is shown as yyyy.MM.dd.
        setText(R.id.txt_bill_date, CalendarUtils.formatDate(CalendarUtils.parseDate(data.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd"));
        setText(R.id.txt_category, data.getBillCategoryName());
        // The total is the raw value placed after the configured money symbol, with no number
        // formatting.
        setText(R.id.txt_total_price, UserConfig.getMoneySymbol() + data.getTotalPrice());
        remarkEdit.setText(data.getBillRemark());
        remarkEdit.setEnabled(editable);
        setVisible(R.id.bottom_parent, editable);
        // Null records are shown as an empty list.
        adapter.replaceData(data.getRecords() == null ? new ArrayList<>() : data.getRecords());
    }

    @Override
    public void showCategories(List<DistrinbutionBillCategoryRes> categories) {
        // The window is built once from the first category list; later calls reuse it with those
        // same categories and only show it again.
        if (categoryWindow == null) {
            categoryWindow = new SingleSelectWindow<>(this, categories, DistrinbutionBillCategoryRes::getItemValue);
            categoryWindow.setOnSingleSelectListener(category -> {
                // A pick writes both code and name into bill, which is what submit sends, and
                // updates the label.
                bill.setBillCategory(category.getItemCode());
                bill.setBillCategoryName(category.getItemValue());
                setText(R.id.txt_category, category.getItemValue());
            });
        }
        categoryWindow.showAsDropDownFix(findView(R.id.txt_category), Gravity.END);
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存成功");
        // Not sticky: only a list screen that is registered at this moment refreshes.
        EventBus.getDefault().post(new RefreshDistributionBillListEvent());
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_category) {
            // Categories load only when the bill has loaded and is editable; otherwise the tap
            // does nothing.
            if (bill != null && editable) presenter.loadCategories();
        } else if (id == R.id.btn_commit) {
            // Commit needs only a loaded bill; the bottom bar holding the button is visible only
            // when the bill is editable.
            if (bill != null) presenter.submitBill(bill, remarkEdit.getText().toString().trim());
        }
    }

    /**
     * A goods line edited on its own screen comes back here and replaces the line of the same detail.
     */
    @Subscribe(sticky = true)
    public void onEvent(UpdateDistributionGoodEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Lines are matched by billDetailID. A line with a null ID is never replaced, and an ID
        // with no match changes nothing, though the list is still redrawn.
        if (bill == null || bill.getRecords() == null) return;
        List<DistributionOrderBillDetailRes.BillDetail> records = bill.getRecords();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getBillDetailID() != null
                    && records.get(i).getBillDetailID().equals(event.getBillDetail().getBillDetailID())) {
                records.set(i, event.getBillDetail());
            }
        }
        adapter.replaceData(records);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop. A sticky event posted while the screen is
        // stopped is delivered at the next onStart, because registering hands pending sticky
        // events to sticky subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
