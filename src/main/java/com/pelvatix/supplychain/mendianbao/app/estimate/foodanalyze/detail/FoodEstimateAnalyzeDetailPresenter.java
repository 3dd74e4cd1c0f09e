/*
 * Holds the state behind a food estimate analysis detail screen: the food's category keys, name
 * and unit, one week's date range, and three chart series. The view registers first, loadAnalysis
 * stores the food identity, and loadByDate moves to the week of a chosen day, shows the range and
 * requests the analysis for that range. The returned list is scanned for the entry matching both
 * the stored name and unit, and that entry goes to the view. saveDays separately turns per-day
 * rows into chart entries that getEntry hands out by label.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze.detail;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeByDay;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeModel;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

public class FoodEstimateAnalyzeDetailPresenter implements FoodEstimateAnalyzeDetailContract.IFoodEstimateAnalyzeDetailPresenter {

    private FoodEstimateAnalyzeDetailContract.IFoodEstimateAnalyzeDetailView view;
    /**
     * Shared repository singleton that performs the analysis request in loadDetail.
     */
    private final IHomeSource homeSource = HomeRepository.getInstance();

    /**
     * Kept as "yyyyMMdd"; it is also the key that lets loadWeek skip recomputing when the same day
     * is chosen again.
     */
    private String startDate;
    private String endDate;
    /**
     * Week end for the current start date; its formatted form is the second half of the range
     * shown by loadByDate.
     */
    private Date date;
    private String foodCategoryKeys;
    private String foodName;
    private String unit;

    /**
     * These lists are handed out as-is by getEntry and refilled in place by saveDays, so a caller
     * holding one sees later updates.
     */
    private List<Entry> estimateEntries = new ArrayList<>();
    private List<Entry> adjustEntries = new ArrayList<>();
    private List<Entry> realEntries = new ArrayList<>();


    private FoodEstimateAnalyzeDetailPresenter() {
    }

    public static FoodEstimateAnalyzeDetailPresenter newInstance() {
        return new FoodEstimateAnalyzeDetailPresenter();
    }

    @Override
    public void start() {

    }

    @Override
    public void register(FoodEstimateAnalyzeDetailContract.IFoodEstimateAnalyzeDetailView loadView) {
        CommonUitls.checkNotNull(loadView);
        this.view = loadView;

    }

    @Override
    public void loadAnalysis(String foodCategoryKeys, String unit, String foodName) {
        this.foodCategoryKeys = foodCategoryKeys;
        this.foodName = foodName;
        this.unit = unit;
    }

    @Override
    public void loadByDate(Date date) {
        loadWeek(date);
        // Runs after loadWeek so this.date already holds the week end; if loadWeek returned early,
        // the end computed earlier for the same start day is reused.
        view.showDateRange(CalendarUtils.format(date, "yyyy.MM.dd"), CalendarUtils.format(this.date, "yyyy.MM.dd"));
        loadDetail();
    }

    @Override
    public void loadWeek(Date date) {
        String t = CalendarUtils.format(date, "yyyyMMdd");
        // The same formatted day as last time means endDate and this.date are already correct, so
        // nothing is recomputed.
        if (TextUtils.equals(t, startDate)) {
            return;
        }
        startDate = t;
        // The end date comes from CalendarUtils.getWeekEnd on the chosen day; startDate and
        // endDate are both "yyyyMMdd" strings for the request.
        this.date = CalendarUtils.getWeekEnd(date);
        this.endDate = CalendarUtils.format(this.date, "yyyyMMdd");
    }

    @Override
    public List<Entry> getEntry(String type) {
        // Any label other than these three yields a fresh empty list rather than null.
        if (TextUtils.equals(type, "预估值")) {
            return estimateEntries;
        } else if (TextUtils.equals(type, "调整值")) {
            return adjustEntries;
        } else if (TextUtils.equals(type, "实际值")) {
            return realEntries;

        }
        return new ArrayList<>();
    }

    @Override
    public void saveDays(List<FoodEstimateAnalyzeByDay> days) {
        adjustEntries.clear();
        estimateEntries.clear();
        realEntries.clear();
        for (int i = 0; i < days.size(); i++) {
            // The x value is the row index, so seven rows give x 0 through 6 in the order
            // received, and all three series share the same positions.
            float x = i;
            estimateEntries.add(new Entry(x, CommonUitls.toFloat(days.get(i).getFoodEstimate())));
            adjustEntries.add(new Entry(x, CommonUitls.toFloat(days.get(i).getFoodDdjust())));
            realEntries.add(new Entry(x, CommonUitls.toFloat(days.get(i).getFoodReal())));
        }
    }

    public void loadDetail() {
        view.showLoading();
        // Needs loadWeek and loadAnalysis to have run first, since the dates and food fields come
        // from their stored values; the group and shop IDs come from UserConfig.
        FormBody formBody = new FormBody.Builder().add("startDate", startDate).add("endDate", endDate)
                .add("groupID", String.valueOf(UserConfig.getGroupID())).add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("foodName", foodName).add("foodCategoryKeys", foodCategoryKeys).add("pageSize", "30").add("pageNo", "1")
                .build();
        homeSource.queryFoodEstimateAnalyze(formBody, new Callback<FoodEstimateAnalyzeModel>() {
            @Override
            public void onLoaded(FoodEstimateAnalyzeModel model) {
                // Callbacks can arrive after the screen is gone; an inactive view is left
                // untouched.
                if (!view.isActive()) return;
                if (model == null) {
                    view.showToast("数据异常");
                } else {
                    Loading.instance().dismiss();
                    // Only the list returned for page 1 with page size 30 is searched.
                    findMatchingAnalyze(model.getFoodEstimateAnalyzeList());
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                Loading.instance().dismiss();
                view.showToast(e.getMsg());
            }
        });
    }

    private void findMatchingAnalyze(List<FoodEstimateAnalyze> foodEstimateAnalyzes) {
        if (foodEstimateAnalyzes == null) return;
        for (FoodEstimateAnalyze foodEstimateAnalyze : foodEstimateAnalyzes) {
            // Both name and unit must match, so an entry with the same name but another unit is
            // skipped; the first match is shown, later ones are ignored, and no match shows
            // nothing.
            if (TextUtils.equals(foodName, foodEstimateAnalyze.getFoodName())
                    && TextUtils.equals(unit, foodEstimateAnalyze.getUnit())) {
                view.showAnalyze(foodEstimateAnalyze);
                break;
            }
        }
    }
}
