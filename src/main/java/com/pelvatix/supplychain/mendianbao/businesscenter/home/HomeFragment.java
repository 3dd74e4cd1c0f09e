/*
 * Acts as the view half of HomeFragmentContract for the business center home page. onCreate
 * creates the presenter. initViews inflates and binds the layout and sets up the table list and
 * the pie chart. initData then starts the presenter, and results come back through the contract's
 * show methods. The date getters read from a hosting BusinessCenterActivity and fall back to the
 * day type and today's date elsewhere. Every show method except showBusinessDetail returns early
 * on null, so a block with no result keeps what it showed before.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.businesscenter.home.view.ManagerBusinessDataTimeView;
import com.pelvatix.supplychain.mendianbao.model.AbnormalBillResp;
import com.pelvatix.supplychain.mendianbao.model.AbnormalFoodResp;
import com.pelvatix.supplychain.mendianbao.model.CustomerCommentResp;
import com.pelvatix.supplychain.mendianbao.model.TableStateBean;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.view.ManagerBusinessDataView;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 营业中心首页：营业数据与时段、损益、桌台、异常账单与菜品、顾客评价，日期取自 BusinessCenterActivity。
 */
public class HomeFragment extends BaseLazyFragment implements HomeFragmentContract.IHomeFragmentView {
    /**
     * These view fields are read only after initViews has bound the layout with ButterKnife.
     */
    ManagerBusinessDataView mManagerBusinessDataView;
    ManagerBusinessDataTimeView mManagerBusinessDataTimeView;
    TextView mTxtTablePer;
    TextView mTxtTableSum;
    RecyclerView mRecyclerViewTable;
    TextView mTxtAbnormalNum;
    TextView mTxtCounterNum;
    TextView mTxtActualNum;
    TextView mTxtReturnDishNum;
    View mLineReturnDish;
    TextView mTxtGiftDishNum;
    View mLineGiftDish;
    TextView mTxtChangeDishNum;
    View mLineChangeDish;
    TextView mTxtVoidDishNum;
    View mLineVoidDish;
    PieChart mPieChart;
    LinearLayout mLinearTable;

    private Unbinder unbinder;
    private HomeFragmentContract.IHomeFragmentPresenter presenter;
    /**
     * Created together with the fragment and attached to the recycler in initViews; showTableState
     * only replaces its data.
     */
    private final TableAdapter tableAdapter = new TableAdapter();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the view hierarchy exists and is started only from
        // initData.
        presenter = HomeFragmentPresenter.create(this);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_business_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mManagerBusinessDataView.setHomeView(this);
        mManagerBusinessDataView.setActivity(getActivity());
        mRecyclerViewTable.setLayoutManager(new LinearLayoutManager(getContext()));
        tableAdapter.bindToRecyclerView(mRecyclerViewTable);
        // The chart is configured once here: no description object, no legend, and the given text
        // while it has no data.
        mPieChart.setDescription(null);
        mPieChart.setNoDataText("暂无数据");
        mPieChart.getLegend().setEnabled(false);
        return rootView;
    }

    @Override
    protected void initData() {
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep a second onDestroyView from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 日期类型（"0" 日、"1" 周、"2" 月），见 HomeFragmentContract。
     */
    @Override
    public String getShopId() {
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getDateType();
        }
        return "0";
    }

    @Override
    public String getStartDate() {
        // Both dates fall back to today, formatted by CalendarUtils.formatDate, when the host is
        // not BusinessCenterActivity; with the "0" fallback of getShopId this describes today as a
        // single day.
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getBeginDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getEndDate() {
        if (getActivity() instanceof BusinessCenterActivity) {
            return ((BusinessCenterActivity) getActivity()).getEndDate();
        }
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public void showBusinessDetail(BusinessDetailResp resp) {
        // updateBusinessData receives the response even when it is null; only the time breakdown
        // needs a non-null response.
        mManagerBusinessDataView.updateBusinessData(resp);
        if (resp != null) {
            mManagerBusinessDataTimeView.setTimeInfos(resp.getTimeInfoList());
        }
    }

    @Override
    public void showGainLoss(GainLossData data) {
        mManagerBusinessDataView.updateGainLoss(data);
    }

    /**
     * HomeFragmentPresenter passes false when it loads today's tables and true when it skips them,
     * so true hides the table block.
     */
    @Override
    public void setTableVisible(boolean visible) {
        mLinearTable.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTableState(TableStateBean tableState) {
        // A null result leaves the previous rate, total and area list on screen.
        if (tableState == null) return;
        mTxtTablePer.setText(tableState.getOpenRateStr());
        mTxtTableSum.setText(TableAdapter.buildOpenRatioText(tableState.getOpenTables(), tableState.getTotalTables()));
        tableAdapter.setNewData(tableState.getAreaInfoList());
    }

    @Override
    public void showAbnormalBill(AbnormalBillResp.InfoBean info) {
        if (info == null) return;
        // The two counts pass 0 as the second argument of formatTrimmedNumber and the amount
        // passes 2.
        mTxtAbnormalNum.setText(CommonUitls.formatTrimmedNumber(info.getFjzNum(), 0));
        mTxtCounterNum.setText(CommonUitls.formatTrimmedNumber(info.getOrderNum(), 0));
        mTxtActualNum.setText(CommonUitls.formatTrimmedNumber(info.getAmount(), 2));
    }

    /**
     * abnomalType 1 退菜、2 赠菜、3 换菜、4 作废，按界面上的顺序。
     */
    @Override
    public void showAbnormalFood(AbnormalFoodResp resp) {
        if (resp == null || resp.getInfoList() == null) return;
        // Each bean updates only the text for its own type. Types missing from the list keep their
        // earlier text, unknown types are skipped, and if one type appears twice the later bean
        // wins.
        for (AbnormalFoodResp.AbnormalFoodBean bean : resp.getInfoList()) {
            String value = CommonUitls.formatTrimmedNumber(bean.getValue(), 2);
            switch (bean.getAbnomalType()) {
                case 1:
                    mTxtReturnDishNum.setText(value);
                    break;
                case 2:
                    mTxtGiftDishNum.setText(value);
                    break;
                case 3:
                    mTxtChangeDishNum.setText(value);
                    break;
                case 4:
                    mTxtVoidDishNum.setText(value);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showCustomerComment(CustomerCommentResp resp) {
        if (resp == null) return;
        List<PieEntry> entries = new ArrayList<>();
        // The slices are added in a fixed order, so the three colors below, given in the same
        // order, land on good, medium and bad in turn.
        entries.add(new PieEntry(resp.getPositiveComment(), "好评"));
        entries.add(new PieEntry(resp.getPertinentComment(), "中评"));
        entries.add(new PieEntry(resp.getNegativeComment(), "差评"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(Color.parseColor("#008DFF"), Color.parseColor("#FFB400"), Color.parseColor("#FF5A5A"));
        mPieChart.setData(new PieData(dataSet));
        // invalidate redraws the chart so the new data shows at once.
        mPieChart.invalidate();
    }

    /**
     * 点退菜、赠菜、换菜、作废中的一项时，只在该项下显示下划线。
     */
    public void onViewClicked(View view) {
        // Each underline is VISIBLE only when the clicked id is its number, line or title view.
        // INVISIBLE rather than GONE keeps the row from shifting. For example, a click on
        // txt_gift_dish_line shows only mLineGiftDish, and an id outside these twelve hides all
        // four.
        int id = view.getId();
        mLineReturnDish.setVisibility(id == R.id.txt_return_dish_num || id == R.id.txt_return_dish_line || id == R.id.txt_return_dish_num_title ? View.VISIBLE : View.INVISIBLE);
        mLineGiftDish.setVisibility(id == R.id.txt_gift_dish_num || id == R.id.txt_gift_dish_line || id == R.id.txt_gift_dish_num_title ? View.VISIBLE : View.INVISIBLE);
        mLineChangeDish.setVisibility(id == R.id.txt_change_dish_num || id == R.id.txt_change_dish_line || id == R.id.txt_change_dish_num_title ? View.VISIBLE : View.INVISIBLE);
        mLineVoidDish.setVisibility(id == R.id.txt_void_dish_num || id == R.id.txt_void_dish_line || id == R.id.txt_void_dish_num_title ? View.VISIBLE : View.INVISIBLE);
    }
}
