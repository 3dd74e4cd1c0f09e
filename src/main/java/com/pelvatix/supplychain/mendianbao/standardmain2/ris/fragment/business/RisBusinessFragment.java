/*
 * Shows the business screen: a combined member and shop figures view, plus a ranked composition
 * list whose ranking type is picked with a radio group. RisBusinessPresenter is created and
 * started in onCreate. initViews binds the views, sets up the list and listener and registers on
 * the EventBus. Each onResume reloads data and reapplies the ShopListEvent held by ShopDataHolder.
 * Dates come from BusinessCenterRisActivity when it hosts the fragment, otherwise from the parent
 * RisFragment, and sticky ShopListEvents are removed once handled.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.model.event.ShopListEvent;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessCompositionResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisBusinessAll;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.RisFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business.set.RisBusinessAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.ShopDataHolder;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.business.BusinessDataViewRis;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisBusinessFragment extends BaseLazyFragment implements RisBusinessContract.IRisBusinessView {
    BusinessDataViewRis mBusinessView;
    RadioGroup mRadioGroupType;
    RecyclerView mRankRecycleView;
    Unbinder binder;

    /**
     * Shows the selection in the business view, then lets the presenter rebuild its filter and
     * reload both requests.
     */
    private void handleShopListEvent(ShopListEvent o) {
        mBusinessView.setSelectedShops(o.getShopIDs(), o.getIsAll());
        presenter.updateShopIds(o.getShopIDs());
    }

    /**
     * The type argument is read in initView, where the value business hides the shop selection
     * text.
     */
    public static RisBusinessFragment newInstance(String type) {

        RisBusinessFragment fragment = new RisBusinessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        mBusinessView.setActivity(getActivity());
        // Precondition: the fragment must come from newInstance, since the type entry is read from
        // its arguments.
        if (getArguments().get("type").equals("business")) {
            mBusinessView.hideShopSelectText();
        }
        mRankRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts empty and is filled by showCompositionData.
        adapter = new RisBusinessAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(mRankRecycleView);
        // Picking a ranking button reloads only the composition list: rb_rank_type_actual sets
        // type 0 and rb_rank_type_discount sets type 1, while any other ID does nothing.
        mRadioGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_rank_type_actual:
                    presenter.setType(0);
                    break;
                case R.id.rb_rank_type_discount:
                    presenter.setType(1);
                    break;
            }
        });

    }

    @Override
    public void showCompositionData(BusinessCompositionResp businessCompositionResp) {
        // Replaces the list contents with the response's data source.
        adapter.setNewData(businessCompositionResp.getDataSource());
    }

    @Override
    public void showBusinessData(RisBusinessAll r) {
        mBusinessView.setBusinessData(r);
    }

    @Override
    public String getDateType() {
        // Each call reads the host at that moment; outside BusinessCenterRisActivity the parent
        // fragment is cast to RisFragment. The start and end dates use the same lookup.
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getDateType();
        }
        return ((RisFragment) getParentFragment()).getDateType();
    }


    @Override
    public String getBeginDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getStartDate();
        }
        return ((RisFragment) getParentFragment()).getStartDate();
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getEndDate();
        }
        return ((RisFragment) getParentFragment()).getEndDate();
    }

    @Override
    protected void initData() {
        // start issues both loads, and handleShopListEvent below issues them again through
        // updateShopIds with the held selection.
        presenter.start();
        // Reapplies the last shop selection kept by ShopDataHolder when the screen resumes.
        handleShopListEvent(ShopDataHolder.getInstance().getEvent());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_business_ris, container, false);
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
     * Presenter is created before any sticky event can reach handleShopListEvent; the bus is
     * registered only once the views are bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = RisBusinessPresenter.create(this);
        // Loads started here use the presenter's empty shop filter, before initData applies the
        // held selection.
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
        // Each resume reruns initData, so data is fetched again every time the fragment returns to
        // the foreground.
        initData();
    }

    /**
     * Set in onCreate; handleShopListEvent and the radio listener both call into it.
     */
    private RisBusinessPresenter presenter;
    /**
     * Created in initView and bound to mRankRecycleView.
     */
    private RisBusinessAdapter adapter;
}
