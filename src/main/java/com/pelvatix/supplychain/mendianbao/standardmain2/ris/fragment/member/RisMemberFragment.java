/*
 * Hosts the member statistics screen: it owns a RisMemberPresenter, forwards its three results to
 * the two bound member views, and answers the presenter's parameter queries. The search type and
 * dates come from the hosting BusinessCenterRisActivity when there is one, and from the parent
 * RisFragment otherwise. The presenter is created and started in onCreate, and views are bound and
 * the EventBus registration made in initViews. Each onResume starts the presenter and reapplies
 * the shop filter held by ShopDataHolder. A ShopListEvent updates both the view's shop selection
 * and the presenter's shop IDs, which reloads all queries.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.member;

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
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.MemberBusinessAll;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.RisFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.ShopDataHolder;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member.MemberDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.member.MemberDataViewRis;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisMemberFragment extends BaseLazyFragment implements RisMemberContract.IRisMemberView {
    Unbinder unbinder;

    MemberDataViewRis mMemberBusiness;
    MemberDataTimeViewRis mMemberTimeBusiness;

    private RisMemberPresenter presenter;

    /**
     * Setting shop IDs on the presenter also calls its start, so every filter change triggers
     * another full reload.
     */
    private void applyShopFilter(ShopListEvent event) {
        mMemberBusiness.setShopSelection(event.getShopIDs(), event.getIsAll());
        presenter.setShopIds(event.getShopIDs());
    }

    /**
     * initView reads the "type" argument, and a value of "business" hides the shop selector.
     */
    public static RisMemberFragment newInstance(String type) {
        RisMemberFragment fragment = new RisMemberFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the bound views and the arguments from newInstance, since get("type").equals is called
     * on the stored value directly.
     */
    private void initView() {
        mMemberBusiness.setActivity(requireActivity());
        if (getArguments().get("type").equals("business")) {
            mMemberBusiness.hideShopSelect();
        }
        // Hands this fragment to the member view as its IRisMemberView.
        mMemberBusiness.setMemberView(this);
    }

    @Override
    public void showBusinessTrend(BusinessTrendResp response) {
        mMemberTimeBusiness.setDataSources(response.getDataSource());
    }

    @Override
    public void showMemberBusiness(MemberBusinessAll response) {
        mMemberBusiness.setSumData(response.getSum());
    }

    @Override
    public void showCombineData(CombineBean combineBean) {
        mMemberBusiness.setMemberData(combineBean);
    }

    @Override
    public String getSearchType() {
        // The host decides where the date settings live. Inside BusinessCenterRisActivity the
        // activity holds them; otherwise the parent fragment is taken to be a RisFragment and cast
        // directly.
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getDateType();
        } else {
            return ((RisFragment) getParentFragment()).getDateType();
        }
    }

    @Override
    public String getBeginDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getStartDate();
        } else {
            return ((RisFragment) getParentFragment()).getStartDate();
        }
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) getActivity()).getEndDate();
        } else {
            return ((RisFragment) getParentFragment()).getEndDate();
        }
    }

    /**
     * Runs on every resume. It first loads with the presenter's current shop IDs, then applies the
     * ShopDataHolder event, whose setShopIds call starts a second load with the held selection.
     */
    @Override
    protected void initData() {
        presenter.start();
        applyShopFilter(ShopDataHolder.getInstance().getEvent());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_member_ris, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Event registration happens in initViews, after mMemberBusiness is bound, so a sticky
     * ShopListEvent is only delivered once the views exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = RisMemberPresenter.create(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(ShopListEvent event) {
        // Removing the sticky event means it is delivered once; later resumes reapply the filter
        // through ShopDataHolder in initData.
        EventBus.getDefault().removeStickyEvent(event);
        applyShopFilter(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Delegates to the presenter, which holds the comma-joined IDs from the last applied filter,
     * or an empty string before any filter.
     */
    @Override
    public String getShopIds(){
        return presenter.getShopIds();
    }
}
