/*
 * Opens with a batch id extra, sets up a list of per-goods lines, and loads the batch summary once
 * in onCreate. The request carries the user's group id and the batch id; the response passes
 * Precondition.checkSuccess before its data is taken, a loading view shows until the call ends,
 * and AutoDispose ties the call to the screen's lifecycle. On success the header shows warehouse,
 * batch number, date, creator and win-loss amount, and the list takes the records; on failure an
 * error dialog appears.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisBatchSumResp;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * 盘点单核对: the summary of a stocktaking batch whose bills are all confirmed (extra "batchId"):
 * the batch and, per goods, the quantity counted over all its bills and its win or loss, to be
 * checked before the batch is audited.
 */
public class RisInvTaskBillCheckActivity extends BaseLoadActivity {

    /**
     * Created in onCreate before loadSummary runs, so the success callback always finds it set.
     */
    private BaseQuickAdapter<InventoryDetail, BaseViewHolder> adapter;

    /**
     * loadSummary reads batchId back from getIntent; a missing extra makes getStringExtra return
     * null, which is then put as the batch id.
     */
    public static void start(Context context, String batchId) {
        Intent intent = new Intent(context, RisInvTaskBillCheckActivity.class);
        intent.putExtra("batchId", batchId);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "盘点单核对";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("盘点单核对");
        toolbar.showLeft(v -> finish());
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        adapter = new BaseQuickAdapter<InventoryDetail, BaseViewHolder>(R.layout.item_scan_list_line) {
            @Override
            protected void convert(BaseViewHolder helper, InventoryDetail item) {
                // A null unit shows as nothing rather than the text null that string concatenation
                // would print.
                String unit = item.getInventoryUnit() == null ? "" : item.getInventoryUnit();
                // The description joins counted quantity, win-loss quantity with unit, and
                // win-loss amount after the user's money symbol, each formatted by formatNumber
                // with 2 decimals.
                helper.setText(R.id.txt_name, item.getGoodsName())
                        .setText(R.id.txt_desc, "盘点" + CommonUitls.formatNumber(item.getInventoryNum(), 2) + unit
                                + "  盈亏" + CommonUitls.formatNumber(item.getWinLostNum(), 2) + unit
                                + "  " + UserConfig.getMoneySymbol() + CommonUitls.formatNumber(item.getWinLostAmount(), 2));
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // An empty record list shows this layout instead of a blank list.
        adapter.setEmptyView(R.layout.base_view_empty, recyclerView);
        // Called last, so the adapter and empty view exist before any result arrives.
        loadSummary();
    }

    private void loadSummary() {
        // AutoDispose disposes the call at the matching end of the owner's lifecycle, so a result
        // arriving after the screen is gone never touches its views.
        RisApiServiceProvider.getRisApiService().queryRisInventoryBatchSummary(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillBatchID", getIntent().getStringExtra("batchId"))
                .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getOwner())))
                .subscribe(new DefaultObserver<RisBatchSumResp>() {
                    @Override
                    protected void onSuccess(RisBatchSumResp resp) {
                        BatchInfoBean info = resp.getBatchInfo();
                        // Without batch info the header keeps its layout text, while the records
                        // still load into the list.
                        if (info != null) {
                            setText(R.id.txt_title, info.getHouseName() + "  " + info.getBatchNo());
                            // The inventory date arrives as eight digits in yyyyMMdd and is shown
                            // with dots between year, month and day.
                            setText(R.id.txt_subtitle, CalendarUtils.formatDate(info.getInventoryDate(), "yyyyMMdd", "yyyy.MM.dd")
                                    + "  " + info.getCreateBy() + "  盈亏金额：" + UserConfig.getMoneySymbol()
                                    + CommonUitls.formatNumber(info.getWinLostAmount(), 2));
                        }
                        // Null records become an empty list, so setNewData always gets a list and
                        // the empty view appears.
                        adapter.setNewData(resp.getRecords() == null ? new ArrayList<>() : resp.getRecords());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // On failure the list stays empty behind the dialog.
                        showDialog(e);
                    }
                });
    }
}
