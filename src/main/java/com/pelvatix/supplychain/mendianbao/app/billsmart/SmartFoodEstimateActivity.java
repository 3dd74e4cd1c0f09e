/*
 * Lists each food's estimate per day as one editable row and hands on to the order step. onCreate
 * builds the step tabs and the row adapter. It then registers with SmartFoodEstimatePresenter and
 * asks for the estimate with the startDate, endDate and executeDate extras. showFoodEstimate
 * flattens the answer into rows and shows the total. Typing into a row writes straight into that
 * day's foodDdjust; the next button leaves the rest to presenter.goToNextStep, and openOrderDetail
 * starts SmartOrderDetailActivity with this screen's extras.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TabStatus;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimate;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimateByDay;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品预估, a step of smart ordering: each food's estimated count for each day, which can be adjusted;
 * going on saves the changed days and opens the order detail with the extras this step was given.
 */
public class SmartFoodEstimateActivity extends BaseLoadActivity implements SmartFoodEstimateContract.ISmartFoodEstimateView {

    private SmartFoodEstimateContract.ISmartFoodEstimatePresenter presenter;
    private BaseQuickAdapter<Object[], BaseViewHolder> adapter;

    @Override
    public String getPageName() {
        return "菜品预估";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_business_estimate);
        // Added through MDBApp.addActivity, as SmartOrderDetailActivity is too; that screen calls
        // MDBApp.finishActivities() once a submit succeeds.
        MDBApp.addActivity(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(UserConfig.isVoucherFlow() ? "智能采购" : "智能订货");
        toolbar.showLeft(v -> finish());
        RecyclerView tabRecycler = findView(R.id.rv_title);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Step header: of the three tabs, only the current step, 菜品预估, has its third argument set
        // to true.
        List<TabStatus> tabStatuses = new ArrayList<>();
        tabStatuses.add(new TabStatus("计算营业额", "系统预估营业额，调整营业额", false, true));
        tabStatuses.add(new TabStatus("菜品预估", "系统预估菜品数量，调整菜品数量", true, true));
        tabStatuses.add(new TabStatus("loading...", "系统计算中，请稍后...", false, true));
        tabRecycler.setAdapter(new SmartStatusAdapter(tabStatuses));
        // One row a food and day: the food, the day, its estimated count and the adjusted count.
        adapter = new BaseQuickAdapter<Object[], BaseViewHolder>(R.layout.item_smart_order_goods, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Object[] row) {
                SmartFoodEstimate food = (SmartFoodEstimate) row[0];
                SmartFoodEstimateByDay day = (SmartFoodEstimateByDay) row[1];
                helper.setText(R.id.txt_goods_name, food.getFoodName());
                helper.setText(R.id.txt_goods_info, CalendarUtils.formatDate(day.getEstimateDate(), "yyyyMMdd", "yyyy.MM.dd")
                        + "  预估" + day.getFoodEstimate() + food.getUnit());
                EditText adjust = helper.getView(R.id.cet_goods_num);
                // Row views are recycled, so the field may still carry the watcher of the row it
                // showed before; removing that watcher first keeps setText from writing this row's
                // count into that earlier day.
                if (adjust.getTag() instanceof TextWatcher) {
                    adjust.removeTextChangedListener((TextWatcher) adjust.getTag());
                }
                adjust.setText(CommonUitls.formatNumber(day.getFoodDdjust()));
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each keystroke writes the parsed field into the row's
                        // SmartFoodEstimateByDay, so the list's objects hold what is on screen
                        // when the presenter goes on.
                        day.setFoodDdjust(CommonUitls.parseDouble(s.toString()));
                    }
                };
                // The watcher is attached only after setText, so filling the field writes nothing
                // back; the tag keeps it for the next rebind to remove.
                adjust.addTextChangedListener(watcher);
                adjust.setTag(watcher);
            }
        };
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setOnClickListener(R.id.btn_next, v -> presenter.goToNextStep());

        // The adapter must exist before loadEstimate runs, since the presenter answers through
        // showFoodEstimate, which fills the adapter.
        presenter = SmartFoodEstimatePresenter.newInstance();
        presenter.register(this);
        presenter.loadEstimate(getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"),
                getIntent().getStringExtra("executeDate"));
    }

    @Override
    public void openOrderDetail() {
        Intent intent = new Intent(this, SmartOrderDetailActivity.class);
        // putExtras copies every extra this screen got, so whatever executeDate, billCategory and
        // template extras came in reach SmartOrderDetailActivity unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    @Override
    public void showFoodEstimate(List<String> estimateDates, List<SmartFoodEstimate> foodEstimateList,
                                 List<Double> amountsByDate, double totalAmount) {
        // Rows run food by food and, within a food, day by day: two foods with three days each
        // give six rows, each pairing the same food object with a different day.
        List<Object[]> rows = new ArrayList<>();
        for (SmartFoodEstimate food : foodEstimateList) {
            for (SmartFoodEstimateByDay day : food.getFoodEstimateByDayList()) {
                rows.add(new Object[]{food, day});
            }
        }
        adapter.setNewData(rows);
        // Only totalAmount is shown here, formatted with the user's price symbol.
        setText(R.id.txt_total, "预估金额：" + UserConfig.getPriceWithSymbol(totalAmount));
    }
}
