/*
 * View side of an MVP pair. Taps, searches and scroll-to-end are forwarded to
 * RisGoodCollectPresenter, and the screen draws what comes back through showProducts,
 * showCollectedGoods and showMaxCollectLimit. The selection lives in the presenter. onCreate hands
 * it the stored list before start, and the OK button writes the presenter's selection back. Two
 * adapters share the screen: collected goods on top and paged products below, both routing child
 * clicks to toggleSelection.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good.set.RisCollectAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good.set.RisProductAdapter;
import com.pelvatix.supplychain.mendianbao.util.SharedUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects up to five goods for the goods rank: the products of the org, searched by name and
 * paged, with the collected ones on top. Confirming stores them under "RIS_GOODS_COLLECT" + org
 * ID, where the goods rank reads them when its collect filter is on.
 */
public class RisGoodCollectActivity extends BaseLoadActivity implements RisGoodCollectContract.IRisGoodCollectView {
    private RisGoodCollectPresenter presenter;
    private SharedUtils sharedUtils;
    private RisCollectAdapter collectAdapter;
    private RisProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_good_collect);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle("收藏商品");
        toolbar.showLeft(v -> finish());
        toolbar.hideSearchBar();

        collectAdapter = new RisCollectAdapter(new ArrayList<>());
        RecyclerView collectList = findView(R.id.recycler_collect);
        collectList.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter.bindToRecyclerView(collectList);
        // Only child-view clicks are handled, handing the row to the presenter; plain item clicks
        // do nothing here.
        collectAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.toggleSelection(collectAdapter.getItem(position)));

        productAdapter = new RisProductAdapter(new ArrayList<>());
        RecyclerView productList = findView(R.id.recycler_product);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productAdapter.bindToRecyclerView(productList);
        productAdapter.setOnItemChildClickListener((adapter, view, position) ->
                presenter.toggleSelection(productAdapter.getItem(position)));
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The next page is requested only once scrolling stops and the list can no longer
                // scroll down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    presenter.loadNextPage();
                }
            }
        });

        EditText searchEdit = findView(R.id.edt_search);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.search(searchEdit.getText().toString().trim(), true);
                return true;
            }
            return false;
        });
        // This listener uses sharedUtils and presenter, which are set a few lines below. That
        // works because a click can only arrive after onCreate returns.
        findView(R.id.btn_ok).setOnClickListener(v -> {
            sharedUtils.putList(getCollectKey(), presenter.getSelectedProducts());
            setResult(RESULT_OK);
            finish();
        });

        // The presenter gets its selection before start, so the first render already includes the
        // stored goods.
        sharedUtils = new SharedUtils(this);
        presenter = RisGoodCollectPresenter.create(this);
        List<RisProductResp.RowsBean> collected = sharedUtils.getProductList(getCollectKey());
        // A null stored list becomes empty, and a non-null one is copied so the presenter's edits
        // do not touch it.
        presenter.setSelectedProducts(collected == null ? new ArrayList<>() : new ArrayList<>(collected));
        presenter.start();
    }

    private static String getCollectKey() {
        // Org ID 1001 gives "RIS_GOODS_COLLECT1001", so each org keeps its own collection.
        return "RIS_GOODS_COLLECT" + UserConfig.getOrgID();
    }

    @Override
    public void showProducts(RisProductResp resp, boolean append) {
        // Null rows count as empty, so an empty later page appends nothing.
        List<RisProductResp.RowsBean> rows = resp.getRows() == null ? new ArrayList<>() : resp.getRows();
        if (append) {
            productAdapter.addData(rows);
        } else {
            // The first page or a new search replaces the list with a copy of the rows.
            productAdapter.setNewData(new ArrayList<>(rows));
        }
    }

    @Override
    public void showMaxCollectLimit() {
        ToastUtils.showToast(this, "最多收藏5个商品");
    }

    @Override
    public void showCollectedGoods(List<RisProductResp.RowsBean> products) {
        collectAdapter.setNewData(new ArrayList<>(products));
        // The same list also drives the selected marks in the product list.
        productAdapter.setSelectedItems(products);
    }

    @Override
    public String getPageName() {
        return "收藏商品";
    }
}
