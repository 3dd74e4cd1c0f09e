/*
 * Loads weekly food estimate analysis pages and drives the view through the contract. register
 * must come first, because setDate, setCategories and every response handler call the registered
 * view. setDate stores the start and end dates and pushes labels, and setCategories stores the
 * joined names of the checked categories. Neither of them sends a request. reload sends page 1
 * with those stored values, and loadMore fetches the following pages while the page count from the
 * first response allows.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.FoodCategoryResp;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyzeModel;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

public class FoodEstimateAnalyzePresenter implements FoodEstimateAnalyzeContract.IFoodEstimateAnalyzePresenter{
    private FoodEstimateAnalyzeContract.IFoodEstimateAnalyze view;
    /**
     * yyyyMMdd strings that only setDate assigns. They are sent as the query range, so setDate has
     * to run before reload.
     */
    private String startDate, endDate;
    //checked category names separated by ","
    private String foodCategoryKeys = "";
    /**
     * Keeps the exact list given to setCategories, returned unchanged by getCategories.
     */
    private List<FoodCategoryResp> categories;
    private IHomeSource homeSource;
    /**
     * The next page to request. It starts at 1 and goes up by one after each successful response.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Taken from the first page's response. While it is 0, hasMore is false and loadMore loads
     * nothing.
     */
    private int pageCount = 0;
    /**
     * Read from the first response and sent back with later pages. reload sets it to 0 again.
     */
    private int totalSize = 0;
    private FoodEstimateAnalyzePresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static FoodEstimateAnalyzePresenter newInstance() {
        return new FoodEstimateAnalyzePresenter();
    }

    /**
     * append tells the view whether to add the returned rows after the ones it has or to replace
     * them. The response callback updates the paging fields that hasMore and loadMore read.
     */
    private void requestFoodEstimate(boolean append, String keys) {
        FormBody formBody = new FormBody.Builder()
                .add("startDate", startDate)
                .add("endDate", endDate)
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopID", String.valueOf(UserConfig.getShopID()))
                .add("foodName", "")
                .add("foodCategoryKeys", keys)
                .add("pageSize", String.valueOf(pageSize))
                .add("pageNo", String.valueOf(pageNo))
                .add("totalSize", String.valueOf(totalSize))
                .build();
        homeSource.queryFoodEstimateAnalyze(formBody, new Callback<FoodEstimateAnalyzeModel>() {
            @Override
            public void onLoaded(FoodEstimateAnalyzeModel model) {
                // The response can arrive after the screen is gone, so nothing touches the view
                // unless it is still active.
                if (!view.isActive()) return;

                if (model == null) view.showToast("数据异常");
                else {
                    view.showData(model.getFoodEstimateAnalyzeList(), append);
                    // Only the first page's info sets the paging totals. Later pages change only
                    // pageNo.
                    if (pageNo == 1) {
                        pageCount = model.getPageInfo().getPageCount();
                        totalSize = model.getPageInfo().getTotalSize();
                    }
                    pageNo++;
                }
            }

            @Override
            public void onError(UseCaseException error) {
                if (!view.isActive()) return;

                view.showToast(error.getMsg());
                // On failure pageNo does not change, so calling loadMore again asks for the same
                // page.
                view.onRefreshComplete();
            }
        });
    }

    /**
     * Builds seven labels from the selected date forward, one per day column. A start of 4 March
     * gives "03.04(weekday)" first and "03.10(weekday)" last, with weekday text from
     * CalendarUtils.getWeekday.
     */
    private void buildDateLabels(Date startDate) {
        List<String> dates = new ArrayList<>();
        String addition;
        Date date;

        date = startDate;
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        date = CalendarUtils.addDays(startDate, 1);
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        date = CalendarUtils.addDays(startDate, 2);
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        date = CalendarUtils.addDays(startDate, 3);
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        date = CalendarUtils.addDays(startDate, 4);
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        date = CalendarUtils.addDays(startDate, 5);
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        date = CalendarUtils.addDays(startDate, 6);
        addition = CalendarUtils.getWeekday(date);
        dates.add(CalendarUtils.format(date, "MM.dd").concat("(").concat(addition).concat(")"));
        view.showDates(dates);
    }

    @Override
    public boolean hasMore() {
        // Example: a first response with pageCount 3 leaves pageNo at 2. Two more loads raise it
        // to 4, and then 4 <= 3 is false.
        return pageNo <= pageCount;
    }

    @Override
    public void reload() {
        // Resetting both fields makes the next response read new paging totals and makes the view
        // replace its rows instead of appending.
        pageNo = 1;
        totalSize = 0;
        requestFoodEstimate(false, foodCategoryKeys);
    }

    @Override
    public String getStartDate() {
        return startDate;
    }

    @Override
    public void register(FoodEstimateAnalyzeContract.IFoodEstimateAnalyze view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void setDate(Date selectedDate) {
        String newStartDate = CalendarUtils.format(selectedDate, "yyyyMMdd");
        // Picking the same day again changes nothing and pushes no update to the view.
        if (TextUtils.equals(newStartDate, startDate)) return;
        startDate = newStartDate;
        // The range ends on the day CalendarUtils.getWeekEnd returns for the selected date. The
        // view is shown both ends in yyyy.MM.dd form.
        Date selectedEndDate = CalendarUtils.getWeekEnd(selectedDate);
        endDate = CalendarUtils.format(selectedEndDate, "yyyyMMdd");
        view.showDateRange(CalendarUtils.format(selectedDate, "yyyy.MM.dd"), CalendarUtils.format(selectedEndDate, "yyyy.MM.dd"));
        buildDateLabels(selectedDate);
    }

    @Override
    public String getFoodCategoryKeys() {
        return foodCategoryKeys;
    }

    @Override
    public void setCategories(List<FoodCategoryResp> cates) {
        // If the view is inactive the categories are dropped and the stored keys keep their old
        // value.
        if (!view.isActive()) return;

        categories = cates;
        if (categories == null || categories.size() == 0) foodCategoryKeys = "";
        else {
            // Only checked categories are included. For A, B and C with A and C checked, the keys
            // are "A,C". A null or empty list gives "".
            StringJoiner joiner = new StringJoiner(",");
            for (FoodCategoryResp category: cates) {
                if (category.isChecked()) {
                    joiner.add(category.getFoodCategoryName());
                }
            }
            foodCategoryKeys = joiner.toString();
        }
        view.showCategoryKeys(foodCategoryKeys);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMore() {
        // Uses the same check as hasMore. When no pages are left the view is told so and its
        // refresh state is ended.
        if (pageNo <= pageCount) {
            requestFoodEstimate(true, foodCategoryKeys);
        } else {
            view.showToast("没有更多数据");
            view.onRefreshComplete();
        }
    }

    @Override
    public List<FoodCategoryResp> getCategories() {
        return categories;
    }
}
