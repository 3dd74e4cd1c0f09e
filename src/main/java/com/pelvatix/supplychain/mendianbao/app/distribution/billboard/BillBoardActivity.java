/*
 * Order board screen: it lists bill lines page by page, with pull to refresh, load more, a filter
 * window and batch handling of ticked lines. The presenter owns the query and pushes rows through
 * showBills. The adapter's check state drives the select-all box, and a sticky refresh event makes
 * the board query again after a detail is saved. A tapped line opens BillBoardDetailActivity
 * together with the quantity of the same goods on the other lines.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshPurchaseBoardEvent;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillBoardReq;
import com.pelvatix.supplychain.mendianbao.widget.BillBoardListWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订货看板: the lines of the bills ordered from this distribution centre, filtered by
 * BillBoardListWindow; a line opens its detail, ticked lines are handled together.
 */
@PageName("订货看板")
public class BillBoardActivity extends BaseLoadActivity implements BillBoardContract.IBillBoardView {

    private BillBoardContract.IBillBoardPresenter presenter;
    private BillBoardAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private CheckBox allCheck;
    private BillBoardListWindow filterWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_board);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("订货看板");
        toolbar.showLeft(v -> finish());
        // The filter window is built on demand: the first tap asks the presenter for the filter
        // lists, and showFilter builds and shows the window. Later taps reopen that same window
        // with its selections.
        toolbar.showRightTxt("筛选", v -> {
            if (filterWindow == null) {
                presenter.loadFilter();
            } else {
                showFilterWindow();
            }
        });
        refreshLayout = findView(R.id.refresh_layout);
        // Pull to refresh passes null, so the presenter reuses its last request, while load more
        // asks for the next page of that request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.refreshBills(null);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                presenter.loadMoreBills();
            }
        });
        allCheck = findView(R.id.cb_all);
        adapter = new BillBoardAdapter(this, R.layout.item_bill_board, new ArrayList<>());
        // Ticking a single line keeps the select-all box in step with whether every line is now
        // ticked.
        adapter.setOnItemCheck(() -> allCheck.setChecked(adapter.isAllChecked()));
        adapter.setOnItemClick(detail -> BillBoardDetailActivity.launch(this, detail, otherLinesOfGoods(detail)));
        ListView listView = findView(R.id.list_view);
        listView.setAdapter(adapter);
        // A click listener, not a checked-change listener, is used so that the setChecked calls
        // made in code never tick or untick every line.
        allCheck.setOnClickListener(v -> adapter.setAllChecked(allCheck.isChecked()));
        setOnClickListener(R.id.txt_handle, v -> {
            List<BillBoardDetail> checked = adapter.getCheckedItems();
            // Handling needs at least one ticked line, otherwise only a toast appears.
            if (checked.isEmpty()) {
                showToast("请选择要处理的品项");
            } else {
                presenter.handleBills(checked);
            }
        });
        presenter = BillBoardPresenter.newInstance();
        presenter.register(this);
        // start issues the first query. The listeners above already refer to the presenter, but
        // they only fire after this point.
        presenter.start();
        // Registered after the presenter exists, because a pending sticky refresh event is
        // delivered during register and calls the presenter at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The standard quantity of the goods on the board's other lines, which the detail adds to the
     * line's own for the overall quantity.
     */
    private double otherLinesOfGoods(BillBoardDetail detail) {
        // Sums the other lines for the same goods ID, each counting its adjustment quantity when
        // it is nonzero and its goods quantity otherwise. For example, a line with adjustment 0
        // and goods 5 plus a line with adjustment 3 and goods 4 give 8. The tapped line is skipped
        // by identity.
        double total = 0;
        for (BillBoardDetail line : adapter.getDatas()) {
            if (line != detail && line.getGoodsID() == detail.getGoodsID()) {
                total += line.getAdjustmentNum() == 0 ? line.getGoodsNum() : line.getAdjustmentNum();
            }
        }
        return total;
    }

    private void showFilterWindow() {
        // Opens the window against the right edge of the whole window's decor view.
        filterWindow.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    @Override
    public void showBills(List<BillBoardDetail> bills, boolean append) {
        // A later page is added to the rows and a first page replaces them, and either way the
        // select-all box is recomputed for the new rows.
        if (append) {
            adapter.addAll(bills);
        } else {
            adapter.refresh(bills);
        }
        allCheck.setChecked(adapter.isAllChecked());
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public void showFilter(List<Demand> billOrgs, ArrayList<ShopHouse> houses, List<ShopSupply> suppliers) {
        // A new window is built each time the filter lists arrive. A selection queries the first
        // page with its request, and a reset does nothing here.
        filterWindow = new BillBoardListWindow(this, billOrgs, houses, suppliers);
        filterWindow.setOnSelectedListener(new BillBoardListWindow.OnSelectedListener() {
            @Override
            public void onSelected(QueryBillBoardReq req) {
                presenter.refreshBills(req);
            }

            @Override
            public void onReset() {
            }
        });
        showFilterWindow();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also closes the pull header or load-more footer, so the indicator stops together with
        // the loading view.
        refreshLayout.closeHeaderOrFooter();
    }

    /** A line saved on its detail screen: the board is queried again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPurchaseBoardEvent event) {
        // Removed first so the refresh runs once per posted event.
        EventBus.getDefault().removeStickyEvent(event);
        presenter.refreshBills(null);
    }
}
