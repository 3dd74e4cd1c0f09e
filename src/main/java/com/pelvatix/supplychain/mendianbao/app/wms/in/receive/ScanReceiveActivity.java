/*
 * Lists the group's purchase bills for the current organisation, requested with checked set to
 * "0", and opens the receiving detail of the tapped bill. loadBills fetches the list on create and
 * again on every onRestart, so returning from the detail screen shows the bills as the server now
 * has them. Each response replaces the whole list.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive;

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
import com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.ScanReceiveDetailActivity;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveItem;
import com.pelvatix.supplychain.mendianbao.http.ScanServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * 扫码收货: the purchase bills of this organisation not yet received; the one tapped opens for
 * receiving by scan.
 */
public class ScanReceiveActivity extends BaseLoadActivity {

    /**
     * Held as a field because loadBills, which onRestart also calls, refills this same adapter.
     */
    private BaseQuickAdapter<ScanReceiveItem, BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "扫码收货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("扫码收货");
        toolbar.showLeft(v -> finish());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanReceiveItem, BaseViewHolder>(R.layout.item_pick_list) {
            @Override
            protected void convert(BaseViewHolder helper, ScanReceiveItem item) {
                // The row text is the bill number, supplier name and bill date, separated by two
                // spaces each.
                helper.setText(R.id.txt_name, item.getBillNo() + "  " + item.getSupplierName() + "  " + item.getBillDate());
            }
        };
        adapter.bindToRecyclerView(list);
        // The tapped row's ScanReceiveItem is passed whole to the detail screen, where it travels
        // as the "bill" extra.
        adapter.setOnItemClickListener((a, view, position) -> ScanReceiveDetailActivity.start(this, adapter.getItem(position)));
        loadBills();
    }

    /**
     * onRestart runs when the user comes back to this stopped screen, for example after receiving
     * in the detail screen, so the list is reloaded then; onCreate covers the first load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadBills();
    }

    private void loadBills() {
        // The organisation ID is sent as demandID. Precondition checks for success and extracts
        // the records. showLoading runs on subscribe and hideLoading runs in doFinally after
        // either outcome. Success replaces the rows, with a null records list treated as empty;
        // failure keeps the previous rows and shows the error in a dialog.
        ScanServiceProvider.getWmsScanService()
                .queryPurchaseBills(BaseReq.newBuilder()
                        .put("groupID", String.valueOf(UserConfig.getGroupID()))
                        .put("demandID", String.valueOf(UserConfig.getOrgID()))
                        .put("checked", "0")
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::hideLoading)
                .subscribe(new DefaultObserver<BaseData<ScanReceiveItem>>() {
                    @Override
                    protected void onSuccess(BaseData<ScanReceiveItem> data) {
                        adapter.setNewData(CommonUitls.nullToEmpty(data.getRecords()));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        showDialog(e);
                    }
                });
    }
}
