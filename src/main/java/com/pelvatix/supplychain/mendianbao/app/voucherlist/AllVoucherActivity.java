/*
 * Lists vouchers page by page through a presenter that owns both the query request and the list
 * adapter. onCreate sets the query's period from "type" and lets a JumpBean overwrite single
 * fields of that same request. It then hooks the pull-to-refresh layout to fetchPage and calls
 * applyFilter last. The presenter reports back through hideLoading, which also stops the refresh
 * layout, and through setLoadMoreEnabled, which switches paging by pull-up on or off.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.VoucherListReq;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.InvCheckDialog;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 全部单据: the store's vouchers from {@link AllVoucherPresenter}, paged. Callers hand a period
 * ("type", one of ShopStorerPresenter's TYPE_ constants) and may hand a JumpBean whose dates, house,
 * voucher type and status narrow the query.
 */
@Route(path = "/check/AllVoucherActivity")
public class AllVoucherActivity extends BaseLoadActivity implements AllVoucherContract.IAllVoucherView {

    private AllVoucherContract.IAllVoucherPresenter presenter;
    private SmartRefreshLayout refreshLayout;

    /**
     * start never adds a JumpBean, so a screen opened this way is narrowed by the period alone.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AllVoucherActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "全部单据";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_voucher);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("全部单据");
        toolbar.showLeft(v -> finish());
        presenter = AllVoucherPresenter.newInstance();
        presenter.register(this);
        // Applied before the JumpBean, so the bean's dates, when present, override the period's
        // dates.
        presenter.applyQuickDate(getIntent().getIntExtra("type", -1));
        JumpBean jump = getIntent().getParcelableExtra(InvCheckDialog.JUMP_BEAN);
        if (jump != null) {
            // getQueryReq hands out the request the presenter will query with, so the setters
            // below change the next fetch directly. An empty bean field leaves the period's value
            // or the default in place.
            VoucherListReq req = presenter.getQueryReq();
            if (!TextUtils.isEmpty(jump.getStartDate())) req.setStartDate(jump.getStartDate());
            if (!TextUtils.isEmpty(jump.getEndDate())) req.setEndDate(jump.getEndDate());
            if (!TextUtils.isEmpty(jump.getHouseID())) req.setHouseID(jump.getHouseID());
            if (!TextUtils.isEmpty(jump.getVoucherType())) req.setVoucherTypes(jump.getVoucherType());
            if (!TextUtils.isEmpty(jump.getVoucherStatus())) req.setVoucherStatus(jump.getVoucherStatus());
        }
        ListView listView = findView(R.id.list_view);
        listView.setAdapter(presenter.getAdapter());
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // true asks for the first page again; onLoadMore's false asks for the next one.
                presenter.fetchPage(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                presenter.fetchPage(false);
            }
        });
        // Runs after the request, adapter and listener are all set, so whatever it fetches already
        // carries the jump fields and has a list to show in.
        presenter.applyFilter(null);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both calls run on every hide, so the header after a refresh and the footer after a page
        // load stop alike.
        refreshLayout.closeHeaderOrFooter();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Lets the presenter stop or restart paging by pull-up.
        refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
