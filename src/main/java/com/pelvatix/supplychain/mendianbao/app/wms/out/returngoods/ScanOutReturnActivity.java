/*
 * Lists return bills waiting to be sent out, one page at a time. Filter values live in
 * ScanOutReturnFilterDialog and the search box and reach the presenter through the contract
 * getters. Confirming the filter, or an editor action in the search box, calls
 * presenter.reload(true). The presenter answers through showRecords, which either replaces the
 * list or appends a page, and passes the total row count that decides whether scrolling to the end
 * asks for more. showHouse passes a warehouse into the filter dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReturnItem;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

/**
 * 退货出库: the return bills of the warehouse to be sent back, filtered by date, warehouse, state and
 * a searched text; further pages load as the list reaches its end.
 */
public class ScanOutReturnActivity extends BaseLoadActivity implements ScanOutReturnContract.IScanReceiveView {

    private ScanOutReturnPresenter presenter;
    private ScanOutReturnFilterDialog filterDialog;
    private EditText edtSearch;
    private BaseQuickAdapter<ScanOutReturnItem, BaseViewHolder> adapter;
    /**
     * Total from the last showRecords; it is 0 before the first answer, so no next page is
     * requested until then.
     */
    private int rowCount;

    @Override
    public String getPageName() {
        return "退货出库";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_out_return);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("退货出库");
        toolbar.showLeft(v -> finish());
        // Built before the presenter, so the getters that read it always find it; the confirm
        // listener reads presenter only when fired, by which point onCreate has set it.
        filterDialog = new ScanOutReturnFilterDialog(this);
        filterDialog.setConfirmListener(() -> presenter.reload(true));
        setOnClickListener(R.id.txt_filter, v -> filterDialog.show());
        edtSearch = findView(R.id.edt_search);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            presenter.reload(true);
            return true;
        });
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ScanOutReturnItem, BaseViewHolder>(R.layout.item_pick_list) {
            @Override
            protected void convert(BaseViewHolder helper, ScanOutReturnItem item) {
                helper.setText(R.id.txt_name, item.getBillNo() + "  " + item.getSupplierName() + "  " + item.getBillDate());
            }
        };
        adapter.bindToRecyclerView(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for when the list moved down (dy > 0), cannot scroll
                // further down (direction 1), and shows fewer rows than the total. For example, 20
                // shown of 45 requests a page; once 45 are shown, no more requests are made.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && adapter.getItemCount() < rowCount) {
                    presenter.loadNextPage();
                }
            }
        });
        presenter = new ScanOutReturnPresenter();
        presenter.register(this);
        presenter.start();
    }

    @Override
    public Object getAllotIds() {
        return filterDialog.getWarehouseId();
    }

    @Override
    public Object getBillStatuses() {
        return filterDialog.getBillStatuses();
    }

    @Override
    public Object getStartDate() {
        return filterDialog.getStartDate();
    }

    @Override
    public Object getEndDate() {
        return filterDialog.getEndDate();
    }

    @Override
    public Object getMatchStr() {
        return edtSearch.getText().toString().trim();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showRecords(Object records, boolean append, Object rowCount) {
        List<ScanOutReturnItem> items = CommonUitls.nullToEmpty((List<ScanOutReturnItem>) records);
        // append adds a further page after the current rows; otherwise the list is replaced, as
        // after a reload.
        if (append) {
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
        }
        // rowCount arrives untyped and is unboxed as an Integer.
        this.rowCount = (Integer) rowCount;
    }

    @Override
    public void showHouse(Object house) {
        filterDialog.setWarehouse((HouseItem) house);
    }
}
