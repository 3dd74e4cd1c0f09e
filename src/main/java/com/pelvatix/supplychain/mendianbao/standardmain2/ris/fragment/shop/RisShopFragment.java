/*
 * Fragment that shows a business summary and a trend chart for the current date range and shop
 * selection. The presenter is created in onCreate. Shop selection arrives either as a sticky
 * ShopListEvent or from ShopDataHolder on each resume. A selection marks the shops on the summary
 * view and hands the IDs to the presenter, which refetches both data sets. Dates and date type are
 * read on each request from the hosting BusinessCenterRisActivity, or otherwise from the parent
 * RisFragment.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.model.event.ShopListEvent;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.RisFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.ShopDataHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisShopFragment extends BaseLazyFragment implements RisShopContract.IRisShopView {

    /**
     * Created in onCreate, so it exists before initViews registers for events and before any
     * resume uses it.
     */
    private RisShopPresenter presenter;

    /**
     * Filled by the generated view binding in initViews, and set back to null on unbind.
     */
    ManagerBusinessDataViewRis mManagerBusinessDataViewRis;
    ManagerBusinessDataTimeViewRis mManagerBusinessDataTimeViewRis;
    Unbinder unbinder;

    /**
     * A sticky event posted before registration is delivered as soon as register runs; removing it
     * here consumes it, so a later registration does not receive the same selection again.
     */
    @Subscribe(sticky = true)
    public void onEvent(ShopListEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        handleShopListEvent(event);
    }

    /**
     * The isAll flag goes only to the summary view; the presenter gets the raw ID list and
     * refetches immediately.
     */
    private void handleShopListEvent(ShopListEvent event) {
        this.mManagerBusinessDataViewRis.setSelectedShops(event.getShopIDs(), event.getIsAll());

        this.presenter.updateShopIds(event.getShopIDs());
    }

    /**
     * The fragment must be created through this factory, because initView calls equals on the
     * "type" argument with no null check on the Bundle or the value.
     */
    public static RisShopFragment newInstance(String type) {
        RisShopFragment fragment = new RisShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        mManagerBusinessDataViewRis.setActivity(requireActivity());
        // With "business" the shop selector is hidden, so the shop list can then only come from
        // events or ShopDataHolder.
        if(getArguments().get("type").equals("business")) {
            mManagerBusinessDataViewRis.hideShopSelect();
        }
        mManagerBusinessDataViewRis.setQueryType(7);
        mManagerBusinessDataViewRis.hideTitleGroup();
        mManagerBusinessDataViewRis.setShopView(this);
    }

    @Override
    public void showBusinessAll(BusinessAll data) {
        mManagerBusinessDataViewRis.bindSummary(data.getSum());
    }

    @Override
    public void showBusinessTrend(BusinessTrendResp data) {
        mManagerBusinessDataTimeViewRis.setTrendData(data.getDataSource());
    }

    @Override
    public String getSearchType() {
        // When not hosted by BusinessCenterRisActivity, the parent fragment must be a RisFragment,
        // or this cast throws; the same rule holds for both date getters below.
        if(getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity)getActivity()).getDateType();
        } else {
            return ((RisFragment) getParentFragment()).getDateType();
        }
    }

    @Override
    public String getBeginDate() {
        if(getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity)getActivity()).getStartDate();
        } else {
            return ((RisFragment) getParentFragment()).getStartDate();
        }
    }

    @Override
    public String getEndDate() {
        if(getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity)getActivity()).getEndDate();
        } else {
            return ((RisFragment) getParentFragment()).getEndDate();
        }
    }

    /**
     * Runs on every resume. start fetches once, and reapplying the holder's event calls
     * updateShopIds, which fetches again, so each resume sends both requests twice.
     */
    @Override
    protected void initData() {
        presenter.start();
        handleShopListEvent(ShopDataHolder.getInstance().getEvent());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applet_ris, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Registered once the views are bound, so a sticky event delivered here can use them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = RisShopPresenter.create(this);
        // Both requests go out here, before any view is inflated; the first resume then sends them
        // again.
        this.presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering happens in onDestroy rather than when the views go away, so events can
        // still arrive between view teardown and destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public String getShopIds() {
        return presenter.getShopIds();
    }

}
