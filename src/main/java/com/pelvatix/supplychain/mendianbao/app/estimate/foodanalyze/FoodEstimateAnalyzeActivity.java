/*
 * Pages a week of estimate-analysis rows into a list. The presenter owns the week, the paging and
 * the category keys, and answers through showDateRange, showCategoryKeys, showDates and showData.
 * Changing week or pulling to refresh calls reload, which replaces the rows, while loading more
 * appends a page. Tapping a dish opens the detail screen with its name and unit, plus the
 * presenter's current category keys and start date.
 */
package com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.estimate.foodanalyze.detail.FoodEstimateAnalyzeDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.foodestimate.FoodEstimateAnalyze;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Date;
import java.util.List;

/**
 * 菜品预估分析: how far each dish's estimate and adjustment were from its real sales, a column a day
 * of the week ({@link FoodEstimateAnalyzeAdapter}), paged by {@link FoodEstimateAnalyzePresenter};
 * a dish opens its week in a chart.
 */
public class FoodEstimateAnalyzeActivity extends BaseLoadActivity implements FoodEstimateAnalyzeContract.IFoodEstimateAnalyze {

    /**
     * The seven header cells that showDates fills in order.
     */
    private static final int[] DATE_IDS = {R.id.txt_date_1, R.id.txt_date_2, R.id.txt_date_3, R.id.txt_date_4,
            R.id.txt_date_5, R.id.txt_date_6, R.id.txt_date_7};

    private FoodEstimateAnalyzePresenter presenter;
    private FoodEstimateAnalyzeAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * The week shown; each change is passed to the presenter before reloading.
     */
    private Date weekStart = CalendarUtils.getDateOfWeek(-1, 1);

    @Override
    public String getPageName() {
        return "菜品预估分析";
    }

    @Override
    public String getPageID() {
        return "FoodEstimateAnalyzeActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_estimate_analyze);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("菜品预估分析");
        toolbar.showLeft(v -> finish());
        setOnClickListener(R.id.txt_prev_week, v -> changeWeek(-7));
        setOnClickListener(R.id.txt_next_week, v -> changeWeek(7));
        refreshLayout = findView(R.id.refresh_layout);
        // Pulling to refresh restarts paging, and pulling up asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.reload();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadMore();
            }
        });
        RecyclerView recyclerView = findView(R.id.rv_food_analyze);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; rows arrive through showData.
        adapter = new FoodEstimateAnalyzeAdapter(this, null);
        adapter.setOnItemOnClickListener(this::openDetail);
        recyclerView.setAdapter(adapter);

        presenter = FoodEstimateAnalyzePresenter.newInstance();
        // register runs before start, and setDate before reload, so the first request already uses
        // weekStart.
        presenter.register(this);
        presenter.start();
        presenter.setDate(weekStart);
        presenter.reload();
    }

    private void changeWeek(int days) {
        weekStart = CalendarUtils.addDays(weekStart, days);
        presenter.setDate(weekStart);
        presenter.reload();
    }

    private void openDetail(FoodEstimateAnalyze analyze, int position) {
        Intent intent = new Intent(this, FoodEstimateAnalyzeDetailActivity.class);
        intent.putExtra(FoodEstimateAnalyzeDetailActivity.EXTRA_FOOD_NAME, analyze.getFoodName());
        intent.putExtra(FoodEstimateAnalyzeDetailActivity.EXTRA_UNIT, analyze.getUnit());
        // Category keys and start date are read from the presenter at tap time, so the detail
        // matches the week and filter currently shown.
        intent.putExtra(FoodEstimateAnalyzeDetailActivity.EXTRA_CATEGORY_KEYS, presenter.getFoodCategoryKeys());
        intent.putExtra(FoodEstimateAnalyzeDetailActivity.EXTRA_START_DATE, presenter.getStartDate());
        startActivity(intent);
    }

    @Override
    public void showDateRange(String startDate, String endDate) {
        setText(R.id.txt_week, startDate + "~" + endDate);
    }

    @Override
    public void showCategoryKeys(String keys) {
        setText(R.id.txt_categories, keys);
    }

    @Override
    public void showDates(List<String> dates) {
        // Bounded by both sizes: with fewer than seven dates the remaining headers keep their old
        // text, and extra dates are ignored.
        for (int i = 0; i < DATE_IDS.length && i < dates.size(); i++) {
            setText(DATE_IDS[i], dates.get(i));
        }
    }

    @Override
    public void showData(List<FoodEstimateAnalyze> data, boolean append) {
        // Both indicators stop first, whichever pull started the request.
        onRefreshComplete();
        // When append is true the page is added after the current rows; when false it replaces
        // them.
        if (append) {
            adapter.addData(data);
        } else {
            adapter.refreshData(data);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh with no delay and finishes any load-more in progress.
        refreshLayout.finishRefresh(0);
        refreshLayout.finishLoadMore();
    }
}
