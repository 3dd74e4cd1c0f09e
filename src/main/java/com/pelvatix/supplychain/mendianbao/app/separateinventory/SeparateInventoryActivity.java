/*
 * Lists the shop's separate inventory bills for one day, reloading whenever that day changes or a
 * bill is audited or deleted. Row taps, audit and delete buttons and the two toolbar actions all
 * start from the adapter and toolbar set up in onCreate. Every request shares the same chain:
 * checkSuccess, ApiScheduler, a loading indicator, and AutoDispose tied to the activity's
 * lifecycle, with failures shown in a dialog. An editable bill is handed to the add screen as a
 * sticky UpdateSeparateEvent rather than through intent extras. Leaving for the add or scan screen
 * finishes this activity.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.widget.DateDialog;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.add.SeparateAddActivity;
import com.pelvatix.supplychain.mendianbao.app.separateinventory.scan.ScanSepInvActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.UpdateSeparateEvent;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.SeparateDetails;
import com.pelvatix.supplychain.mendianbao.model.SeparateInventoryBean;
import com.pelvatix.supplychain.mendianbao.model.SeparateInventoryResp;
import com.pelvatix.supplychain.mendianbao.model.inv.InvBill;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 分仓盘点: the shop's separate inventory bills of a day. A bill not yet audited opens in the add
 * screen to be edited, and can be audited or deleted from its row; new bills are added by hand or
 * by scanning. The add and scan screens come back here once a bill is saved.
 */
public class SeparateInventoryActivity extends BaseLoadActivity {

    /**
     * Starts as today. It is used as both the start and end date of the query, so exactly one day
     * is listed.
     */
    private Date date = new Date();
    private BaseQuickAdapter<SeparateInventoryBean, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "分仓盘点";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("分仓盘点");
        toolbar.showLeft(v -> finish());
        // Finishing right after startActivity removes this screen from the back stack.
        toolbar.showRightTxt("新增", v -> {
            startActivity(new Intent(this, SeparateAddActivity.class));
            finish();
        });
        toolbar.showSecondRightTxt("扫码", v -> {
            ScanSepInvActivity.start(this, true);
            finish();
        });
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<SeparateInventoryBean, BaseViewHolder>(R.layout.item_separate_inventory) {
            @Override
            protected void convert(BaseViewHolder helper, SeparateInventoryBean item) {
                // Audited bills show "已审核" and hide both buttons. With BaseViewHolder.setGone a
                // true value keeps the view visible, so only unaudited rows get audit and delete.
                boolean checked = isChecked(item);
                // A null creator is shown as an empty string rather than "null".
                helper.setText(R.id.txt_name, item.getBillNo() + "  " + item.getHouseName())
                        .setText(R.id.txt_desc, CalendarUtils.formatDate(item.getBillDate(), "yyyyMMdd", "yyyy.MM.dd")
                                + "  " + (item.getCreateBy() == null ? "" : item.getCreateBy()))
                        .setText(R.id.txt_status, checked ? "已审核" : "未审核")
                        .setGone(R.id.txt_check, !checked)
                        .setGone(R.id.txt_delete, !checked);
            }

            @Override
            protected BaseViewHolder onCreateDefViewHolder(android.view.ViewGroup parent, int viewType) {
                // The child views must be registered here for OnItemChildClickListener to receive
                // their clicks.
                return super.onCreateDefViewHolder(parent, viewType).addOnClickListener(R.id.txt_check, R.id.txt_delete);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> openBill(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            SeparateInventoryBean bill = adapter.getItem(position);
            if (view.getId() == R.id.txt_check) {
                // Audit sends the bill id as "id", while delete sends it as "ids". Both also carry
                // the group and go through update with their success text.
                update(NewApiServiceProvider.getNewApiService().checkInvertoryBill(
                        BaseReq.newBuilder().put("id", bill.getId()).put("groupID", UserConfig.getGroupID()).create()), "审核成功");
            } else if (view.getId() == R.id.txt_delete) {
                update(NewApiServiceProvider.getNewApiService().deleteInvertoryBills(
                        BaseReq.newBuilder().put("ids", bill.getId()).put("groupID", UserConfig.getGroupID()).create()), "删除成功");
            }
        });
        // The picker opens on the current day, and a choice reloads the list.
        setOnClickListener(R.id.txt_date, v -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            new DateDialog(this, calendar, (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // Keeps the current time of day. Only the formatted date reaches the query.
                picked.set(year, month, day);
                date = picked.getTime();
                loadBills();
            }).show();
        });
        loadBills();
    }

    /**
     * Only the text "1" counts as audited. Null or any other value means the bill can still be
     * edited.
     */
    private static boolean isChecked(SeparateInventoryBean bill) {
        return TextUtils.equals("1", bill.getIsChecked());
    }

    private void loadBills() {
        // The label is updated before the request, so it shows the new day even if loading fails.
        setText(R.id.txt_date, "盘点日期：" + CalendarUtils.format(date, "yyyy.MM.dd"));
        // The query is built in a SeparateInventoryResp object. It covers the group and the
        // current org as demand id, from page 1 with pageSize -1.
        SeparateInventoryResp req = new SeparateInventoryResp();
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setStartDate(CalendarUtils.format(date, "yyyyMMdd"));
        req.setEndDate(CalendarUtils.format(date, "yyyyMMdd"));
        req.setPageNo(1);
        req.setPageSize(-1);
        // AutoDispose ends the subscription with the lifecycle, so the adapter is not updated
        // after the activity is gone.
        NewApiServiceProvider.getNewApiService().queryInvertoryBillList(req)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BaseData<SeparateInventoryBean>>() {
                    @Override
                    protected void onSuccess(BaseData<SeparateInventoryBean> data) {
                        // Null records become an empty list, so the adapter shows its empty view
                        // instead of stale rows.
                        adapter.setNewData(data.getRecords() == null ? new ArrayList<>() : data.getRecords());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * Shared by audit and delete. On success it shows the given text and reloads the same day, so
     * the row's status and buttons update.
     */
    private void update(Observable<BaseResp<Object>> request, String done) {
        request.map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        showToast(done);
                        loadBills();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * Loads the bill with its lines; one not yet audited goes to the add screen to be edited.
     */
    private void openBill(SeparateInventoryBean bill) {
        // Audited bills are refused with a toast, which matches their hidden buttons.
        if (isChecked(bill)) {
            showToast("已审核的盘点单不能修改");
            return;
        }
        NewApiServiceProvider.getNewApiService().queryInvertoryBillDetail(
                BaseReq.newBuilder().put("id", bill.getId()).put("groupID", UserConfig.getGroupID()).create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<SeparateDetails>() {
                    @Override
                    protected void onSuccess(SeparateDetails details) {
                        // The event is posted sticky before the add screen starts so that screen
                        // can still receive it after it subscribes. Missing lines are sent as an
                        // empty list.
                        EventBus.getDefault().postSticky(new UpdateSeparateEvent(InvBill.createByRecord(details.getRecord()),
                                details.getRecords() == null ? new ArrayList<>() : details.getRecords()));
                        startActivity(new Intent(SeparateInventoryActivity.this, SeparateAddActivity.class));
                        finish();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }
}
