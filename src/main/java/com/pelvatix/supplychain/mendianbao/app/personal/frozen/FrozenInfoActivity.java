/*
 * Screen that lists frozen-amount orders. onCreate binds the views, creates the presenter with
 * this activity as its view, and sets up the list and pull-to-refresh. It then calls autoRefresh,
 * so the refresh listener triggers the first presenter.loadFrozenInfos(). The presenter answers
 * through showFrozenInfos and calls hideLoading when the request ends, which also stops the
 * refresh animation. Tapping a row opens the purchase detail for that row's bill ID.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.frozen;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.Toolbar;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.pay.FrozenInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FrozenInfoActivity extends BaseLoadActivity implements FrozenInfoContract.IFrozenInfoView {
    /**
     * The three view fields are filled by FrozenInfoActivity_ViewBinding when ButterKnife.bind
     * runs, and they stay null until then.
     */
    Toolbar mToolbar;
    RecyclerView mRVInfo;
    SmartRefreshLayout mSRLayout;

    private FrozenInfoContract.IFrozenInfoPresenter presenter;
    private FrozenInfoAdapter adapter;

    @Override
    public void showFrozenInfos(List<FrozenInfo> infos) {
        // replaceData swaps the whole list, so each refresh shows only the latest result; an empty
        // list makes the adapter show the empty view set in onCreate.
        adapter.replaceData(infos);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Overridden so the pull-to-refresh animation ends on both success and failure, because
        // the presenter calls this from doFinally.
        mSRLayout.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_info);

        // Must run before any m* field is used, otherwise those fields are still null.
        ButterKnife.bind(this);
        presenter = FrozenInfoPresenter.newInstance(this);

        mToolbar.setTitle("冻款订单");
        mToolbar.showLeft(v -> FrozenInfoActivity.this.finish());

        mRVInfo.setLayoutManager(new LinearLayoutManager(this));
        mRVInfo.addItemDecoration(new LineItemDecoration());
        adapter = new FrozenInfoAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(mRVInfo);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads through the field, not the lambda parameter of the same name; the null check
            // skips a position with no item.
            FrozenInfo frozenInfo = this.adapter.getItem(position);
            if (frozenInfo == null) return;

            // The activity's simple class name is passed as the caller tag.
            PurchaseDetailActivity.start(getApplicationContext(), frozenInfo.getBillID(), FrozenInfoActivity.class.getSimpleName());
        });
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));

        mSRLayout.setOnRefreshListener(layout -> presenter.loadFrozenInfos());
        // Only full refreshes are used, because the whole list comes back from one request.
        mSRLayout.setEnableLoadMore(false);
        // Fires the refresh listener, so the first load runs without the user pulling.
        mSRLayout.autoRefresh();
    }
}
