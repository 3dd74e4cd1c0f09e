/*
 * Lists the open receipts without a purchase bill for the current group and organisation, and
 * starts new ones. loadBills fills the list on create and again on every onRestart, so receipts
 * changed in the detail screen show when the user returns. 新建 asks the same service for a fresh
 * bill number and opens the detail screen with a ScanReceiveWithoutItem holding only that number;
 * a tapped row opens the detail screen with its full item.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.detail.ScanReceiveWithoutDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.receivewithout.ScanReceiveWithoutItem;
import com.pelvatix.supplychain.mendianbao.http.ScanReceiveWithoutServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 无单收货: the receipts without a purchase bill still open in this organisation; one is opened to
 * go on scanning, or 新建 takes a new bill number from the warehouse and opens it.
 */
public class ScanReceiveWithoutActivity extends BaseLoadActivity {

    private BaseQuickAdapter<ScanReceiveWithoutItem, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "无单收货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("无单收货");
        toolbar.showLeft(v -> finish());
        // The new bill does not appear in this list until the next reload.
        toolbar.showRightTxt("新建", v -> newBill());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanReceiveWithoutItem, BaseViewHolder>(R.layout.item_pick_list) {
            @Override
            protected void convert(BaseViewHolder helper, ScanReceiveWithoutItem item) {
                // The row text is the bill number, warehouse name and supplier name, separated by
                // two spaces each.
                helper.setText(R.id.txt_name, item.getBillNo() + "  " + item.getHouseName() + "  " + item.getSupplierName());
            }
        };
        adapter.bindToRecyclerView(list);
        adapter.setOnItemClickListener((a, view, position) -> ScanReceiveWithoutDetailActivity.start(this, adapter.getItem(position)));
        loadBills();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadBills();
    }

    /**
     * Shared by loadBills and newBill, so both send the same group and organisation IDs under the
     * keys groupID and orgId.
     */
    private BaseReq<String, String> orgReq() {
        return BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgId", String.valueOf(UserConfig.getOrgID()))
                .create();
    }

    /**
     * The response passes Precondition's success check and record extraction. The loading
     * indicator shows on subscribe and hides in doFinally after either outcome. Success replaces
     * every row, with a null records list giving an empty one; failure leaves the rows and shows a
     * dialog.
     */
    private void loadBills() {
        ScanReceiveWithoutServiceProvider.getWmsScanReceiveWithoutService()
                .queryWithoutList(orgReq())
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseData<ScanReceiveWithoutItem>>() {
                    @Override
                    protected void onSuccess(BaseData<ScanReceiveWithoutItem> data) {
                        adapter.setNewData(CommonUitls.nullToEmpty(data.getRecords()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }

    /**
     * The warehouse answers the new bill's number as the data.
     */
    private void newBill() {
        // Unlike loadBills, this takes getData, not getRecords, because the answer is a single
        // value. Whatever object arrives is turned into text with String.valueOf.
        ScanReceiveWithoutServiceProvider.getWmsScanReceiveWithoutService()
                .queryWithoutNo(orgReq())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onSuccess(Object billNo) {
                        // Only the number is set, so the detail screen starts with no warehouse or
                        // supplier and refuses scans until both are chosen.
                        ScanReceiveWithoutItem bill = new ScanReceiveWithoutItem();
                        bill.setBillNo(String.valueOf(billNo));
                        ScanReceiveWithoutDetailActivity.start(ScanReceiveWithoutActivity.this, bill);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }
}
