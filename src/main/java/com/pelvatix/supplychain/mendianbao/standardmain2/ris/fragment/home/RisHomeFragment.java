/*
 * Shows a business dashboard with summary, trend, product rank and refund figures, loaded through
 * a RisHomePresenter. The presenter is created and started in onCreate. initViews binds the views
 * and registers for EventBus. Each onResume runs initData, which starts the presenter again and
 * reapplies the shop selection held in ShopDataHolder. A sticky ShopListEvent goes through the
 * same handleShopEvent path. Date type and range come from a hosting BusinessCenterRisActivity, or
 * else from the parent RisFragment. The rank sort headers and the bill type radio group push the
 * rank type and bill filters into the presenter.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.model.event.ShopListEvent;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessAll;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessTrendResp;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.RisFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.home.set.RisHomeRankAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataTimeViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataViewRis;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.ShopDataHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisHomeFragment extends BaseLazyFragment implements RisHomeContract.IRisHomeView {

    /**
     * Created in onCreate, before any views exist, so it is non-null by the time view listeners or
     * events call into it.
     */
    private RisHomePresenter presenter;

    @BindView(R.id.manager_business_data_view)
    ManagerBusinessDataViewRis mManagerBusinessDataViewRis;

    @BindView(R.id.manager_business_data_time_view)
    ManagerBusinessDataTimeViewRis mManagerBusinessDataTimeViewRis;

    @BindView(R.id.txt_rank_sale_sort)
    TextView mTxtRankSaleSort;

    @BindView(R.id.txt_rank_cost_sort)
    TextView mTxtRankCostSort;

    @BindView(R.id.txt_rank_sale_amount_sort)
    TextView mTxtRankSaleAmountSort;

    @BindView(R.id.txt_rank_gross_sort)
    TextView mTxtRankGrossSort;

    @BindView(R.id.txt_rank_gross_per_sort)
    TextView mTxtRankGrossPer;

    @BindView(R.id.rank_recycleview)
    RecyclerView mRankRecycleView;

    @BindView(R.id.rg_rank_type_tab)
    RadioGroup mRadioGroupType;

    @BindView(R.id.txt_return_num)
    TextView mTxtReturnNum;

    @BindView(R.id.txt_return_num_radio)
    TextView mTxtReturnNumRadio;

    @BindView(R.id.txt_return_amount)
    TextView mTxtReturnAmount;

    @BindView(R.id.txt_return_amount_radio)
    TextView mTxtReturnAmountRadio;

    @BindView(R.id.txt_radio_return_amount)
    TextView mTxtRadioReturnAmount;

    @BindView(R.id.txt_radio_return_num)
    TextView mTxtRadioReturnNum;


    /**
     * Created empty in initView; showRank replaces its whole contents with each response.
     */
    private RisHomeRankAdapter rankAdapter;




    /**
     * Search type "0" gives the yesterday comparison caption and "1" the last-week caption. Any
     * other value, null included since TextUtils.equals handles null, gives the last-month
     * caption.
     */
    private void setCompareLabel(TextView targetView) {
        String label;
        if (TextUtils.equals(getSearchType(), "0")) {
            label = "环比昨日";
        } else if (TextUtils.equals(getSearchType(), "1")) {
            label = "环比上周";
        } else {
            label = "环比上月";
        }
        targetView.setText(label);
    }


    /**
     * Shared by initData and onEvent, so a selection from the holder and one from a sticky event
     * update the selector view and the presenter's shop ids in the same way.
     */
    private void handleShopEvent(ShopListEvent event) {
        mManagerBusinessDataViewRis.setSelectedShops(event.getShopIDs(), event.getIsAll());
        presenter.setShopIds(event.getShopIDs());
    }

    Unbinder unbinder;

    /**
     * initView reads the "type" argument with no guard, so the fragment must be built here, or
     * getArguments() is null and initView throws.
     */
    public static RisHomeFragment newInstance(String type) {
        RisHomeFragment fragment = new RisHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        mManagerBusinessDataViewRis.setActivity(requireActivity());
        mManagerBusinessDataViewRis.hideTitleGroup();
        // Only the "business" type hides the shop selector; any other type keeps it.
        if (getArguments().get("type").equals("business")) {
            mManagerBusinessDataViewRis.hideShopSelect();
        }
        mManagerBusinessDataViewRis.setHomeView(this);
        mRankRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rankAdapter = new RisHomeRankAdapter(getContext(), new ArrayList<>());
        rankAdapter.bindToRecyclerView(mRankRecycleView);

        // Each option sets both bill source and sub bill type together. "All" resets both to empty
        // strings, the procure option sends "7" and "1", and the shop option sends "6" and "7".
        mRadioGroupType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_rank_type_all:
                    presenter.setBillSource("");
                    presenter.setSubBillType("");
                    break;

                case R.id.rb_rank_type_procure:
                    presenter.setBillSource("7");
                    presenter.setSubBillType("1");
                    break;

                case R.id.rb_rank_type_shop:
                    presenter.setBillSource("6");
                    presenter.setSubBillType("7");
                    break;
            }
        });

    }

    /**
     * Returns all five headers to grey with no sort icon, so after a click only the tapped header
     * stays highlighted.
     */
    private void resetSortColors() {
        mTxtRankSaleSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankCostSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankSaleAmountSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankGrossSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankGrossPer.setTextColor(Color.parseColor("#757D90"));

        mTxtRankSaleSort.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mTxtRankCostSort.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mTxtRankSaleAmountSort.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mTxtRankGrossSort.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mTxtRankGrossPer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void showBusinessAll(BusinessAll data) {
        mManagerBusinessDataViewRis.bindSummary(data.getSum());
    }

    @Override
    public void showTrend(BusinessTrendResp data) {
        mManagerBusinessDataTimeViewRis.setTrendData(data.getDataSource());
    }

    @Override
    public void showRank(RisRankResp data) {

        rankAdapter.setNewData(data.getDataSource());
    }

    /**
     * A missing sum leaves the refund texts from the previous load in place.
     */
    @Override
    public void showRefund(BusinessAll data) {
        BusinessAll.SumBean sumBean = data.getSum();
        if (sumBean == null) {
            return;
        }
        mTxtReturnNum.setText(sumBean.getRefundCount() + "");
        ManagerBusinessDataViewRis.bindRate(getContext(), mTxtReturnNumRadio, sumBean.getChainRefundCountPer());
        // Rounds to exactly two decimals, halves up; for example, a refund price of 3 shows as
        // "¥3.00".
        mTxtReturnAmount.setText("¥" + BigDecimal.valueOf(sumBean.getRefundPrice()).setScale(2, RoundingMode.HALF_UP).toPlainString());
        ManagerBusinessDataViewRis.bindRate(getContext(), mTxtReturnAmountRadio, sumBean.getChainRefundPricePer());

        // Both captions are set again on every refund result, because the search type may have
        // changed since the last one.
        setCompareLabel(mTxtRadioReturnAmount);
        setCompareLabel(mTxtRadioReturnNum);
    }


    @Override
    public String getSearchType() {
        // Outside a BusinessCenterRisActivity the parent fragment must be a RisFragment. The date
        // getters below follow the same rule.
        if (this.getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) this.getActivity()).getDateType();
        }
        return ((RisFragment) getParentFragment()).getDateType();
    }

    @Override
    public String getBeginDate() {
        if (this.getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) this.getActivity()).getStartDate();
        }
        return ((RisFragment) getParentFragment()).getStartDate();
    }

    @Override
    public String getEndDate() {
        if (this.getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity) this.getActivity()).getEndDate();
        }
        return ((RisFragment) getParentFragment()).getEndDate();
    }

    /**
     * Runs on every onResume. Each call restarts the presenter and reapplies the holder's shop
     * event, so returning to the screen reloads with the latest selection.
     */
    @Override
    protected void initData() {
        presenter.start();
        handleShopEvent(ShopDataHolder.getInstance().getEvent());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class field that this method fills and returns.
        rootView = inflater.inflate(R.layout.fragment_business_home_ris, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // The views can be recreated several times while the fragment instance lives on. The check
        // keeps that one instance from registering twice before onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Creates the presenter. Event registration waits until the views are bound in initViews, so a
     * sticky ShopListEvent finds the presenter and views ready.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = RisHomePresenter.create(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the single guarded registration in initViews.
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(sticky = true)
    public void onEvent(ShopListEvent event) {
        // Removing the sticky event first stops it from being delivered again the next time any
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(event);
        handleShopEvent(event);
    }



    @Override
    public void onResume() {
        super.onResume();
        this.initData();
    }

    @OnClick({R.id.txt_rank_cost_sort, R.id.txt_rank_gross_per_sort, R.id.rl_rank_cost_sort, R.id.rl_rank_gross_sort, R.id.rl_rank_gross_per_sort, R.id.rl_rank_sale_amount_sort, R.id.rl_rank_sale_sort, R.id.txt_rank_gross_sort, R.id.txt_rank_sale_amount_sort, R.id.txt_rank_sale_sort})
    public void onViewClicked(View view) {
        // Tapping a header's text or its surrounding layout gives the same sort. Sale maps to rank
        // type 0, sale amount to 1, cost to 2, gross to 3 and gross per to 4. Each case resets all
        // headers before marking its own.
        switch (view.getId()) {
            case R.id.txt_rank_cost_sort:
            case R.id.rl_rank_cost_sort:
                resetSortColors();
                mTxtRankCostSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankCostSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(2);
                break;
            case R.id.txt_rank_gross_sort:
            case R.id.rl_rank_gross_sort:
                resetSortColors();
                mTxtRankGrossSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankGrossSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(3);
                break;
            case R.id.txt_rank_gross_per_sort:
            case R.id.rl_rank_gross_per_sort:
                resetSortColors();
                mTxtRankGrossPer.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankGrossPer.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(4);
                break;
            case R.id.rl_rank_sale_amount_sort:
            case R.id.txt_rank_sale_amount_sort:
                resetSortColors();
                mTxtRankSaleAmountSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankSaleAmountSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(1);
                break;
            case R.id.rl_rank_sale_sort:
            case R.id.txt_rank_sale_sort:
                resetSortColors();
                mTxtRankSaleSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankSaleSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(0);
                break;
        }
    }

    /**
     * Leaves reloading entirely to the presenter.
     */
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public String getShopIds() {

        // The presenter holds the shop ids, which it receives through handleShopEvent.
        return presenter.getShopIds();
    }
}
