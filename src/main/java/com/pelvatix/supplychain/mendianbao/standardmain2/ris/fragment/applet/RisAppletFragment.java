/*
 * Shows the applet business summary and trend chart, passing the shop selection and date range to
 * RisAppletPresenter and drawing what it returns. The presenter is created and started in
 * onCreate. initViews binds the views, configures the summary view and registers on the EventBus.
 * Each onResume reloads data and reapplies the ShopListEvent held by ShopDataHolder. Date values
 * come from BusinessCenterRisActivity when it is the host activity, otherwise from the parent
 * RisFragment, and sticky ShopListEvents are removed once handled.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet;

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

public class RisAppletFragment extends BaseLazyFragment implements RisAppletContract.IRisAppletView {


    ManagerBusinessDataViewRis mManagerBusinessDataViewRis;
    ManagerBusinessDataTimeViewRis mManagerBusinessDataTimeViewRis;
    Unbinder binder;

    /**
     * Shows the selection in the summary view first, then lets the presenter rebuild its
     * comma-joined filter, which reloads both data sets through start.
     */
    private void handleShopListEvent(ShopListEvent o) {
        mManagerBusinessDataViewRis.setSelectedShops(o.getShopIDs(), o.getIsAll());
        presenter.updateShopIds(o.getShopIDs());
    }

    /**
     * The type argument is read in initView, where the value business hides the shop selector.
     */
    public static RisAppletFragment newInstance(String type) {

        RisAppletFragment fragment = new RisAppletFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        mManagerBusinessDataViewRis.setActivity(requireActivity());
        // Precondition: the fragment must be built through newInstance, because this line reads
        // the type entry from the arguments.
        if (getArguments().get("type").equals("business")) {
            mManagerBusinessDataViewRis.hideShopSelect();
        }
        mManagerBusinessDataViewRis.setQueryType(1);
        mManagerBusinessDataViewRis.hideTitleGroup();
        // Gives the summary view a reference back to this fragment as its applet view.
        mManagerBusinessDataViewRis.setAppletView(this);
    }

    @Override
    public void showBusinessData(BusinessAll businessAll) {
        // Only the sum part of BusinessAll is displayed.
        mManagerBusinessDataViewRis.bindSummary(businessAll.getSum());
    }

    @Override
    public void showTrendData(BusinessTrendResp resp) {
        mManagerBusinessDataTimeViewRis.setTrendData(resp.getDataSource());
    }

    @Override
    public String getDateType() {
        // Each call reads the host at that moment; outside BusinessCenterRisActivity the parent
        // fragment is cast to RisFragment. The same lookup is repeated for the start and end
        // dates.
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getDateType();
        }
        return ((RisFragment)getParentFragment()).getDateType();
    }

    @Override
    public String getBeginDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getStartDate();
        }
        return ((RisFragment)getParentFragment()).getStartDate();
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getEndDate();
        }
        return ((RisFragment)getParentFragment()).getEndDate();
    }

    @Override
    protected void initData() {
        // start issues both requests, and handleShopListEvent below issues them again through
        // updateShopIds with the held selection.
        presenter.start();
        // Reapplies the last shop selection kept by ShopDataHolder, so a selection made elsewhere
        // takes effect when this screen resumes.
        handleShopListEvent(ShopDataHolder.getInstance().getEvent());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applet_ris, container, false);
        // Binding must come before initView, which dereferences the bound views.
        binder = ButterKnife.bind(this, rootView);
        initView();
        // The guard keeps a repeated initViews call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Registration happens in initViews, after the ButterKnife fields are bound, so a sticky
     * ShopListEvent cannot arrive in onEvent before the views exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initViews registers, because a sticky event
        // delivered during registration calls presenter.updateShopIds.
        presenter = RisAppletPresenter.create(this);
        // Loads run here before any shop selection is applied, so they use the presenter's empty
        // shopIds.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the single registration made in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(ShopListEvent event) {
        // Removing the sticky event stops it from being delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        handleShopListEvent(event);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reruns initData, so data is fetched again every time the fragment comes back
        // to the foreground.
        initData();
    }
    /**
     * Set in onCreate; the view callbacks, getShopIds and handleShopListEvent all rely on it.
     */
    private RisAppletPresenter presenter;
    @Override
    public String getShopIds() {
        // Returns the filter the presenter last built, which is an empty string before any
        // selection.
        return presenter.getShopIds();
    }
}
