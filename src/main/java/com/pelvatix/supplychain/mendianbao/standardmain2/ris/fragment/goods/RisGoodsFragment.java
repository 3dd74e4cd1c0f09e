/*
 * Shows a ranked goods list and turns each control into a presenter setting: order-source type,
 * shop set, sort column, search text and a collected-goods filter. The presenter is created in
 * onCreate. Views are bound and wired in initViews, which then registers for sticky ShopListEvent
 * delivery. Each onResume reapplies the collected filter and calls initData, which starts the
 * presenter and reapplies the shop selection held by ShopDataHolder. The date and shop getters
 * delegate to the host, which is either a BusinessCenterRisActivity or a parent RisFragment.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.event.ShopListEvent;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisRankResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.RisFragment;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.bussiness.BusinessCenterRisActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.goods.set.RisGoodsRankAdapter;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.RisBrandSelectActivity;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.brand.ShopDataHolder;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good.RisGoodCollectActivity;
import com.pelvatix.supplychain.mendianbao.util.SharedUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RisGoodsFragment extends BaseLazyFragment implements RisGoodsContract.IRisGoodsView {
    /**
     * Returned by ButterKnife.bind in initViews.
     */
    Unbinder unbinder;
    /**
     * These view fields are filled by RisGoodsFragment_ViewBinding and set back to null by its
     * unbind.
     */
    ClearEditText mCETSearchGoods;
    RecyclerView mRankRecycleView;
    TextView mTxtTypeSelect;
    TextView mTxtShopSelect;
    TextView mTxtRankSaleSort;
    TextView mTxtRankCostSort;
    TextView mTxtRankSaleAmountSort;
    TextView mTxtRankGrossSort;
    TextView mTxtRankGrossPer;
    CheckBox mCbCollect;
    /**
     * Created in onCreate, before initViews installs listeners that call it.
     */
    private RisGoodsPresenter presenter;
    private RisGoodsRankAdapter rankAdapter;
    /**
     * Built on the first showTypeSelectWindow call and reused afterwards, so its item list and
     * listener are set only once.
     */
    private SingleSelectWindow<String> typeSelectWindow;
    /**
     * Reads the collected product list, stored under a key that includes the org id.
     */
    private SharedUtils sharedUtils;

    /**
     * Reached from every click listener in RisGoodsFragment_ViewBinding, and each label and its
     * surrounding row share one case. The sort cases clear all five headers, highlight the chosen
     * one with colour and icon, then set its rank type: sale 0, sale amount 1, cost 2, gross 3,
     * gross per 4.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_rank_type_select:
                showTypeSelectWindow();
                break;
            case R.id.txt_shop_select: {
                Intent intent = new Intent(getContext(), RisBrandSelectActivity.class);
                // The cast needs presenter.getShopIdList() to return an ArrayList at runtime, or a
                // ClassCastException is thrown.
                intent.putStringArrayListExtra("ids", (ArrayList<String>) presenter.getShopIdList());
                startActivity(intent);
                break;
            }
            case R.id.iv_collect_goods: {
                Intent intent = new Intent(getContext(), RisGoodCollectActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.txt_rank_sale_sort:
            case R.id.rl_rank_sale_sort:
                resetSortColors();
                mTxtRankSaleSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankSaleSort.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(0);
                break;
            case R.id.txt_rank_cost_sort:
            case R.id.rl_rank_cost_sort:
                resetSortColors();
                mTxtRankCostSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankCostSort.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(2);
                break;
            case R.id.txt_rank_sale_amount_sort:
            case R.id.rl_rank_sale_amount_sort:
                resetSortColors();
                mTxtRankSaleAmountSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankSaleAmountSort.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(1);
                break;
            case R.id.txt_rank_gross_sort:
            case R.id.rl_rank_gross_sort:
                resetSortColors();
                mTxtRankGrossSort.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankGrossSort.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(3);
                break;
            case R.id.txt_rank_gross_per_sort:
            case R.id.rl_rank_gross_per_sort:
                resetSortColors();
                mTxtRankGrossPer.setTextColor(Color.parseColor("#DD4F7A"));
                mTxtRankGrossPer.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.icon_ris_rank_sort), null);
                presenter.setRankType(4);
                break;
        }
    }

    /**
     * The "type" argument is read in initView, so the fragment must be built through this factory;
     * otherwise getArguments() is null there.
     */
    public static RisGoodsFragment newInstance(String type){
        RisGoodsFragment f = new RisGoodsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    /**
     * Runs from initViews right after binding, so every view field used here is already set.
     */
    private void initView() {
        // The value "business" hides the shop selector.
        if (getArguments().get("type").equals("business")) {
            mTxtShopSelect.setVisibility(View.GONE);
        }
        mRankRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty, and showRankData replaces its list later.
        rankAdapter = new RisGoodsRankAdapter(getContext(), new ArrayList<>());
        rankAdapter.bindToRecyclerView(mRankRecycleView);
        // The check on ACTION_UP runs one search per Enter press rather than on both down and up.
        // Returning false lets the key continue to default handling. The trimmed text is the
        // search keyword.
        mCETSearchGoods.setOnKeyListener((dialog,keyCode,event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // This needs a focused view in the activity, because getCurrentFocus() supplies
                // the window token used to hide the keyboard.
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                presenter.loadRank(mCETSearchGoods.getText().toString().trim());
            }
            return false;
        });
        // When checked, the presenter gets the product list stored for the current org. When
        // unchecked, it gets an empty list.
        mCbCollect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isChecked()) {
                presenter.selectProducts(sharedUtils.getProductList("RIS_GOODS_COLLECT" + UserConfig.getOrgID()));

            } else {
                presenter.selectProducts(new ArrayList<>());
            }
        });
    }

    /**
     * Puts all five sort headers back to grey with no icon, so the caller can then highlight just
     * one.
     */
    private void resetSortColors() {
        mTxtRankSaleSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankCostSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankSaleAmountSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankGrossSort.setTextColor(Color.parseColor("#757D90"));
        mTxtRankGrossPer.setTextColor(Color.parseColor("#757D90"));

        mTxtRankSaleSort.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mTxtRankCostSort.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mTxtRankSaleAmountSort.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mTxtRankGrossSort.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mTxtRankGrossPer.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    private void showTypeSelectWindow() {
        // The list is rebuilt on each call but is used only when the window is first created.
        List<String> sources = new ArrayList<>();
        sources.add("全部");
        sources.add("门店订单");
        sources.add("小程序自提");
        if (typeSelectWindow == null) {
            typeSelectWindow = new SingleSelectWindow<>((Activity) getContext(), sources, name -> name);
            typeSelectWindow.setOnSingleSelectListener(item -> {
                // The label is updated before the presenter values, and each of the three entries
                // maps to a fixed pair of bill-source and sub-bill-type strings ("" and "" for
                // all).
                mTxtTypeSelect.setText(item);
                switch (item) {
                    case "全部":
                        presenter.setBillSource("");
                        presenter.setSubBillType("");
                        break;
                    case "门店订单":
                        presenter.setBillSource("6");
                        presenter.setSubBillType("7");
                        break;
                    case "小程序自提":
                        presenter.setBillSource("7");
                        presenter.setSubBillType("1");
                        break;
                }
            });
        }
        // The overload that takes a gravity exists from API 19, so it is used there with a
        // horizontal offset of 220. Older versions call showAsDropDownFix instead.
        if (Build.VERSION.SDK_INT >= 19) {
            typeSelectWindow.showAsDropDown(mTxtTypeSelect, 220, 0, Gravity.END);
        } else {
            typeSelectWindow.showAsDropDownFix(mTxtTypeSelect, Gravity.END);
        }
    }

    @Override
    public void showRankData(RisRankResp resp) {
        // Replaces the whole list with the response's data source. It does not append.
        rankAdapter.setNewData(resp.getDataSource());
    }

    @Override
    public String getStartDate() {
        // If the host activity is not a BusinessCenterRisActivity, the parent fragment is assumed
        // to be a RisFragment, and the cast throws otherwise. The same rule applies to the next
        // two getters.
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity)getActivity()).getDateType();
        } else {
            return ((RisFragment)getParentFragment()).getDateType();
        }

    }

    @Override
    public String getShopId() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity)getActivity()).getStartDate();
        } else {
            return ((RisFragment)getParentFragment()).getStartDate();
        }

    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterRisActivity) {
            return ((BusinessCenterRisActivity)getActivity()).getEndDate();
        } else {
            return ((RisFragment)getParentFragment()).getEndDate();
        }

    }

    /**
     * Called from onResume as well, so presenter.start() runs on every resume. It is followed by
     * reapplying the shop selection held by ShopDataHolder.
     */
    @Override
    protected void initData() {
        presenter.start();
        updateShopSelect(ShopDataHolder.getInstance().getEvent());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field of BaseLazyFragment, set here before binding.
        rootView = inflater.inflate(R.layout.fragment_goods_ris, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Registering once the views exist delivers a pending sticky ShopListEvent right away. It
        // is balanced by unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so the view listeners and the sticky event handler
        // can use it.
        presenter = RisGoodsPresenter.create(this);
        sharedUtils = new SharedUtils(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than on view destruction pairs with the isRegistered guard in
        // initViews. That guard keeps a second registration from happening when views are created
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(ShopListEvent event) {
        // Removing the sticky copy means a later registration does not deliver the same shop
        // selection again.
        EventBus.getDefault().removeStickyEvent(event);
        updateShopSelect(event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The stored collected list is read again on every resume, so the filter matches what is
        // saved at that moment, before initData starts the presenter.
        if (mCbCollect.isChecked()) {
            presenter.selectProducts(sharedUtils.getProductList("RIS_GOODS_COLLECT" + UserConfig.getOrgID()));
        } else {
            presenter.selectProducts(new ArrayList<>());
        }
        initData();
    }

    private void updateShopSelect(ShopListEvent event) {
        // isAll shows "全部门店". Otherwise the label counts the ids, for example three ids give
        // "已选3个", and the presenter gets the same id list.
        mTxtShopSelect.setText(event.getIsAll() ? "全部门店" : "已选" + event.getShopIDs().size() + "个");
        presenter.setShopIdList(event.getShopIDs());
    }
}
