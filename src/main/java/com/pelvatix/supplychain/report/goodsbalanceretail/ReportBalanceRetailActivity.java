/*
 * Lists the goods held by branch shops, with price, stock and owning shop, plus a totals line. The
 * presenter is built with this view and owns the request, the sort and the paging. The filter
 * button first goes to the presenter, and the shop picker opens only when the presenter calls
 * showFilterOptions. A picked set of shops is written into the presenter's request before
 * reloading page one. showGoods replaces the list, and showSum sets the totals.
 */
package com.pelvatix.supplychain.report.goodsbalanceretail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.instock.ReportStallPresenter;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetail;
import com.pelvatix.supplychain.report.model.balanceretail.GoodsBalanceRetailSum;
import com.pelvatix.supplychain.report.model.retail.RetailGoodsAttrResp;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分店共享库存: the goods the branches hold, with price, stock and owner, sorted by price or stock;
 * the filter picks the shops (ReportStallPresenter lists them with this shop).
 */
@Route(path = "/report/goodsBalanceRetail")
public class ReportBalanceRetailActivity extends BaseLoadActivity implements ReportBalanceRetailContract.IGoodsBalanceRetailView, View.OnClickListener {
    private ReportBalanceRetailContract.IGoodsBalanceRetailPresenter presenter;
    private BaseQuickAdapter<GoodsBalanceRetail, BaseViewHolder> adapter;
    /**
     * Built on the first showFilterOptions call and reused afterwards, so later opens keep the
     * previous shop choice.
     */
    private PluginWindow filterWindow;

    @Override
    public String getPageName() {
        return "分店共享库存";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_balance_retail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("分店共享库存");
        toolbar.showLeft(v -> finish());
        // The tap only asks the presenter. The window opens later, when the presenter answers
        // through showFilterOptions.
        toolbar.showRightTxt("筛选", v -> presenter.loadFilterAttrs());
        setOnClickListener(R.id.txt_sort_price, this);
        setOnClickListener(R.id.txt_sort_stock, this);
        setOnClickListener(R.id.txt_more, this);
        RecyclerView recyclerView = findView(R.id.recycler_view);
        adapter = new BaseQuickAdapter<GoodsBalanceRetail, BaseViewHolder>(R.layout.item_report_row) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBalanceRetail item) {
                String unit = item.getStandardUnit() == null ? "" : item.getStandardUnit();
                // The title is "name（code）". The figures give category, price to two decimals,
                // stock with its unit (empty when null) and the owning shop, one per line.
                helper.setText(R.id.txt_title, item.getGoodsName() + "（" + item.getGoodsCode() + "）")
                        .setText(R.id.txt_figures, "分类：" + item.getCategoryName()
                                + "\n价格：" + CommonUitls.formatNumber(item.getPrice(), 2)
                                + "\n库存：" + CommonUitls.formatNumber(item.getStockNum()) + unit
                                + "\n所属门店：" + item.getDemandName());
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));

        // The view is passed to the constructor, so no separate register call comes before start.
        presenter = new ReportBalanceRetailPresenter(this);
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_sort_price) {
            // The presenter works out the next sort state and reports it back through
            // updateSortState.
            presenter.changeSort(ReportBalanceRetailContract.SORT_PRICE);
        } else if (id == R.id.txt_sort_stock) {
            presenter.changeSort(ReportBalanceRetailContract.SORT_STOCK_NUM);
        } else if (id == R.id.txt_more) {
            // Fetches the next page with the current request.
            presenter.loadGoods(true, true);
        }
    }

    @Override
    public void updateSortState(int[] sortState) {
        showSort(R.id.txt_sort_price, "价格", ReportBalanceRetailContract.SORT_PRICE[0], sortState);
        showSort(R.id.txt_sort_stock, "库存", ReportBalanceRetailContract.SORT_STOCK_NUM[0], sortState);
    }

    private void showSort(int id, String name, int key, int[] sortState) {
        // The arrow uses the same rule as the cost report: state {SORT_STOCK_NUM[0], 1} gives "库存
        // ↑" and leaves "价格" plain.
        String arrow = sortState[0] != key || sortState[1] == 0 ? "" : sortState[1] == 1 ? " ↑" : " ↓";
        setText(id, name + arrow);
    }

    @Override
    public void showFilterOptions(Map<String, RetailGoodsAttrResp> attrs) {
        if (filterWindow == null) {
            filterWindow = PluginWindow.newBuilder(this)
                    .bindStall(ReportStallPresenter.create())
                    .create()
                    .setOnSelectListener(selected -> {
                        filterWindow.dismiss();
                        // An empty selection stores null instead of an empty string. The first
                        // page is then reloaded with the loading view shown.
                        presenter.buildRequest().setOrgIDs(TextUtils.isEmpty(selected.getStallIDs()) ? null : selected.getStallIDs());
                        presenter.loadGoods(true, false);
                    });
        }
        filterWindow.show();
    }

    @Override
    public void showGoods(List<GoodsBalanceRetail> goods, boolean refresh, boolean hasMore) {
        // The list shown is exactly goods, whether or not refresh is set, and the adapter receives
        // its own copy.
        adapter.setNewData(new ArrayList<>(goods));
        findView(R.id.txt_more).setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSum(GoodsBalanceRetailSum sum) {
        // For example, 12 kinds worth 340.5 read "共 12 种，库存金额 340.5".
        setText(R.id.txt_sum, "共 " + sum.getGoodsNum() + " 种，库存金额 " + sum.getStockAmount());
    }
}
