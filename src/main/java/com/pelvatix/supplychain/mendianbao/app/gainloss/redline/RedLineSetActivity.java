/*
 * Edits this month's red line. The presenter, given the current date, fills the screen through the
 * show methods. showBusinessDict hands each fixed-cost category to its RedLineDetailView, and
 * showRedLineBean replaces the bean and redraws the inputs. Both end in onSumChanged, which
 * recomputes the month, day and week red lines. save writes the dictionary JSON, the ids and the
 * month into the bean, copies the month red line into this month's index, and asks the presenter
 * to save the parameters, the month index and the red line. onSaveSuccess posts RefreshRedLine and
 * closes.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.RefreshRedLine;
import com.pelvatix.supplychain.mendianbao.model.BusinessDictResp;
import com.pelvatix.supplychain.mendianbao.model.GeneralParamResp;
import com.pelvatix.supplychain.mendianbao.model.MonthIndexResp;
import com.pelvatix.supplychain.mendianbao.model.RedLineData;
import com.pelvatix.supplychain.mendianbao.widget.RedLineInputWindow;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 红线设置: this month's break-even red line of the shop, loaded by {@link RedLineSetPresenter}. The
 * fixed costs are entered by category (human resources, property, operation, amortization, taxes,
 * others; {@link RedLineDetailView}), and the variable part either as the month's raw material
 * costs (calculation way "0": red line = fixed costs + raw material costs) or as the gross profit
 * rate (way "1": red line = fixed costs / rate). The day red line is the month's over its days,
 * the week's seven days of it. Saving sends the red line, the month's business index and the
 * general parameters.
 */
public class RedLineSetActivity extends BaseLoadActivity implements RedLineSetContract.IRedLineSetView {

    /**
     * These input types also serve as the bean's calculation way in string form: "0" for raw
     * material and "1" for gross profit.
     */
    private static final int TYPE_RAW_MATERIAL = 0;
    private static final int TYPE_GROSS_PROFIT = 1;

    private RedLineSetPresenter presenter;
    /**
     * The date is fixed when the screen is created. The month's day count, the matched month index
     * and the saved month all come from it, even if the page stays open past the end of the month.
     */
    private final Date date = new Date();
    private BusinessDictResp businessDict;
    /**
     * Starts as a new bean with way "0". The one the presenter sends through showRedLineBean
     * replaces it whole.
     */
    private RedLineData.RedLineBean redLine = new RedLineData.RedLineBean();
    private List<MonthIndexResp.MonthIndexListBean> monthIndexes = new ArrayList<>();
    private List<GeneralParamResp.ParametersBean> parameters = new ArrayList<>();
    private RedLineDetailView[] detailViews;
    private TextView txtRawMaterial;
    private TextView txtGrossProfit;

    @Override
    public String getPageName() {
        return "红线设置";
    }

    @Override
    public String getPageID() {
        return "RedLineSetActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_line_set);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("红线设置");
        toolbar.showLeft(v -> finish());
        toolbar.showRightTxt("保存", v -> save());
        // This order must match categories(), because showBusinessDict pairs view i with list i.
        detailViews = new RedLineDetailView[]{findView(R.id.detail_human_resources), findView(R.id.detail_property),
                findView(R.id.detail_operation), findView(R.id.detail_amortization), findView(R.id.detail_taxes),
                findView(R.id.detail_others)};
        for (RedLineDetailView view : detailViews) {
            // Gives each detail view a reference to this activity.
            view.setActivity(this);
        }
        txtRawMaterial = findView(R.id.txt_raw_material_costs);
        txtRawMaterial.setOnClickListener(v -> showInput(TYPE_RAW_MATERIAL));
        txtGrossProfit = findView(R.id.txt_gross_profit_rate);
        txtGrossProfit.setOnClickListener(v -> showInput(TYPE_GROSS_PROFIT));
        redLine.setCalWay(String.valueOf(TYPE_RAW_MATERIAL));

        presenter = RedLineSetPresenter.newInstance();
        presenter.register(this);
        presenter.setDate(date);
        presenter.start();
    }

    private void showInput(int type) {
        RedLineInputWindow window = new RedLineInputWindow(this);
        window.setType(type);
        // Whichever input is confirmed becomes the calculation way. Entering a gross profit rate
        // therefore switches to way "1" even when a raw material cost was set before.
        window.setListener((content, t) -> {
            double value = CommonUitls.parseDouble(content);
            if (t == TYPE_RAW_MATERIAL) {
                redLine.setRawMaterialCosts(value);
            } else {
                redLine.setGrossProfitRate(value);
            }
            redLine.setCalWay(String.valueOf(t));
            showRedLineBean(redLine);
        });
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds the money of every entry in all six categories. The result is 0 until the dictionary
     * arrives.
     */
    private double fixedCosts() {
        double sum = 0;
        if (businessDict != null) {
            for (List<BusinessDictResp.ResourcesBean> resources : categories(businessDict)) {
                for (BusinessDictResp.ResourcesBean resource : resources) {
                    sum += CommonUitls.parseDouble(resource.getMoney());
                }
            }
        }
        return sum;
    }

    /**
     * Fixes the category order that both fixedCosts and showBusinessDict rely on.
     */
    private static List<List<BusinessDictResp.ResourcesBean>> categories(BusinessDictResp dict) {
        List<List<BusinessDictResp.ResourcesBean>> categories = new ArrayList<>();
        categories.add(dict.getHumanResources());
        categories.add(dict.getProperty());
        categories.add(dict.getOperation());
        categories.add(dict.getAmortization());
        categories.add(dict.getTaxes());
        categories.add(dict.getOthers());
        return categories;
    }

    /**
     * Recomputes the red lines from the fixed costs and the chosen variable part.
     */
    public void onSumChanged() {
        double month;
        if (String.valueOf(TYPE_GROSS_PROFIT).equals(redLine.getCalWay())) {
            double rate = redLine.getGrossProfitRate() / 100;
            month = CommonUitls.isZero(rate) ? 0 : fixedCosts() / rate;
        } else {
            // Example: fixed costs of 30000 plus raw material costs of 20000 give 50000.
            month = fixedCosts() + redLine.getRawMaterialCosts();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The month is spread over the actual number of days in this month. For 50000 in a 31-day
        // month the day red line is 1612.903…, stored as 1612.90. The week is computed from the
        // unrounded day, which gives 11290.32.
        double day = month / calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        redLine.setMonthRedLine(CommonUitls.round(month, 2));
        redLine.setDayRedLine(CommonUitls.round(day, 2));
        redLine.setWeekRedLine(CommonUitls.round(day * 7, 2));
        // Only the month and day red lines are displayed; the week red line is only stored in the
        // bean.
        showRedLineValues(redLine.getMonthRedLine());
    }

    private void save() {
        if (businessDict != null) {
            // The dictionary is stored as JSON only once it has been loaded.
            redLine.setBusinessDict(JsonUtils.toJson(businessDict));
        }
        redLine.setGroupID(String.valueOf(UserConfig.getGroupID()));
        redLine.setShopID(String.valueOf(UserConfig.getShopID()));
        redLine.setRedLineDate(CalendarUtils.format(date, "yyyyMM"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        for (MonthIndexResp.MonthIndexListBean monthIndex : monthIndexes) {
            // The month code is compared as a number, so "3" and "03" both match. Calendar.MONTH
            // counts from 0, hence the +1.
            if (CommonUitls.parseDouble(monthIndex.getMonthCode()) == calendar.get(Calendar.MONTH) + 1) {
                monthIndex.setBusinessIndex(CommonUitls.formatDecimal(redLine.getMonthRedLine(), 2));
            }
        }
        // Empty lists are sent as empty strings.
        presenter.saveParameters(parameters.isEmpty() ? "" : JsonUtils.toJson(parameters));
        presenter.saveMonthIndex(monthIndexes.isEmpty() ? "" : JsonUtils.toJson(monthIndexes));
        // The three saves are issued one after another, without waiting for each other's answers.
        presenter.saveRedLine(redLine);
    }

    @Override
    public void onSaveSuccess() {
        EventBus.getDefault().post(new RefreshRedLine());
        finish();
    }

    @Override
    public void showMonthIndexes(List<MonthIndexResp.MonthIndexListBean> monthIndexes) {
        this.monthIndexes = monthIndexes == null ? new ArrayList<>() : monthIndexes;
    }

    @Override
    public void showLastMonthRevenue(String business) {
        setText(R.id.txt_last_month_business, "上月营业额：" + CommonUitls.formatDecimal(business, 2));
    }

    @Override
    public void showRedLineBean(RedLineData.RedLineBean redLine) {
        // Later edits and save change this instance, not the one created with the screen.
        this.redLine = redLine;
        txtRawMaterial.setText(CommonUitls.formatDecimal(redLine.getRawMaterialCosts(), 2));
        txtGrossProfit.setText(CommonUitls.formatDecimal(redLine.getGrossProfitRate(), 2) + "%");
        onSumChanged();
    }

    @Override
    public void showRedLineValues(double monthRedLine) {
        setText(R.id.txt_month_red_line, CommonUitls.formatDecimal(monthRedLine, 2));
        // The day red line is read from the bean, which onSumChanged has already set before
        // calling this.
        setText(R.id.txt_day_red_line, CommonUitls.formatDecimal(redLine.getDayRedLine(), 2));
    }

    @Override
    public void showBusinessDict(BusinessDictResp businessDict) {
        // A null dictionary is ignored, and the fixed costs stay as they were.
        if (businessDict == null) {
            return;
        }
        this.businessDict = businessDict;
        List<List<BusinessDictResp.ResourcesBean>> categories = categories(businessDict);
        for (int i = 0; i < detailViews.length; i++) {
            detailViews[i].setData(categories.get(i));
        }
        onSumChanged();
    }

    @Override
    public void showGeneralParams(List<GeneralParamResp.ParametersBean> parameters) {
        this.parameters = parameters == null ? new ArrayList<>() : parameters;
    }
}
