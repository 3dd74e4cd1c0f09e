/*
 * Shows a shop's audit report as a column of cards, one per part, for the chosen period. onCreate
 * wires the back button, the three period tabs and the activities label. It then finds each card,
 * registers itself with the presenter and loads the day period. load marks the matching tab, works
 * out the start and end dates and calls presenter.loadAll. The presenter answers through the bind
 * methods, and each one forwards to a single card. The activity pop-up and the top-dishes pop-up
 * read their data from the presenter when tapped, so they always show what the last load returned.
 */
package com.pelvatix.supplychain.report.audit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.bean.CrmResp;
import com.pelvatix.supplychain.base.util.PageName;
import com.pelvatix.supplychain.report.R;
import com.pelvatix.supplychain.report.audit.view.ActivitiesWindow;
import com.pelvatix.supplychain.report.audit.view.AssessmentView;
import com.pelvatix.supplychain.report.audit.view.BusinessView;
import com.pelvatix.supplychain.report.audit.view.CostDetailView;
import com.pelvatix.supplychain.report.audit.view.CrmView;
import com.pelvatix.supplychain.report.audit.view.FoodSaleView;
import com.pelvatix.supplychain.report.audit.view.FsTopWindow;
import com.pelvatix.supplychain.report.audit.view.HrView;
import com.pelvatix.supplychain.report.model.AssessmentResp;
import com.pelvatix.supplychain.report.model.BusinessAbNormalResp;
import com.pelvatix.supplychain.report.model.BusinessDetailResp;
import com.pelvatix.supplychain.report.model.CostDetailResp;
import com.pelvatix.supplychain.report.model.FsAbnormalResp;
import com.pelvatix.supplychain.report.model.FsDetailResp;
import com.pelvatix.supplychain.report.model.HrResp;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Calendar;

/**
 * 门店稽核报表: the shop's day ("1"), week ("2") or month ("3") up to today, one card per part
 * (business, dishes, cost, staff, members, online reviews), all loaded at once by the presenter.
 */
@Route(path = "/report/AuditReport")
@PageName("门店稽核")
public class AuditReportActivity extends BaseLoadActivity implements AuditReportContract.IAuditReportView, View.OnClickListener {

    private AuditReportContract.IAuditReportPresenter presenter;
    /**
     * Ordered day, week, month: index i stands for period String.valueOf(i + 1) in load, so this
     * order must match the "1"/"2"/"3" codes.
     */
    private TextView[] periodTabs;
    /**
     * Shows the activity count set by bindActivities. Tapping it opens the activity window only
     * when the presenter holds activities.
     */
    private TextView activitiesText;
    private BusinessView businessView;
    private FoodSaleView foodSaleView;
    private CostDetailView costDetailView;
    private HrView hrView;
    private CrmView crmView;
    private AssessmentView assessmentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_report);
        findView(R.id.txt_back).setOnClickListener(this);
        periodTabs = new TextView[]{findView(R.id.txt_day), findView(R.id.txt_week), findView(R.id.txt_month)};
        for (TextView tab : periodTabs) {
            tab.setOnClickListener(this);
        }
        activitiesText = findView(R.id.txt_activities);
        activitiesText.setOnClickListener(this);
        businessView = findView(R.id.view_business);
        foodSaleView = findView(R.id.view_food_sale);
        costDetailView = findView(R.id.view_cost_detail);
        hrView = findView(R.id.view_hr);
        crmView = findView(R.id.view_crm);
        assessmentView = findView(R.id.view_assessment);
        // Both of the dish card's list links open the same window. false selects the most-sold
        // list and true selects the popular list, and the link's title is passed through.
        foodSaleView.setOnFoodListClick(new FoodSaleView.OnFoodListClick() {
            @Override
            public void onMostFoodClick(String title) {
                showFsTop(false, title);
            }

            @Override
            public void onPopularFoodClick(String title) {
                showFsTop(true, title);
            }
        });

        // The presenter must be registered before the first load, because loadAll answers through
        // this view's bind methods.
        presenter = AuditReportPresenter.create();
        presenter.register(this);
        presenter.start();
        // The screen always opens on the day period.
        load("1");
    }

    /**
     * Loads the period ending today: the day itself, the week from its Monday, or the month from
     * its first day (dates as yyyyMMdd).
     */
    private void load(String isDay) {
        // Only the tab whose position plus one equals isDay is selected. Any other code leaves all
        // three tabs unselected.
        for (int i = 0; i < periodTabs.length; i++) {
            periodTabs[i].setSelected(String.valueOf(i + 1).equals(isDay));
        }
        Calendar calendar = Calendar.getInstance();
        // endDate is taken before the calendar is moved, so every period ends today.
        String endDate = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        if ("2".equals(isDay)) {
            // Making Monday the first day keeps set(DAY_OF_WEEK, MONDAY) inside a Monday-to-Sunday
            // week. On a Sunday the start moves back six days, not forward to the next day.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if ("3".equals(isDay)) {
            // A month starts on day 1: on the 15th, for example, the range covers the 1st through
            // the 15th.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        String startDate = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        presenter.loadAll(isDay, startDate, endDate);
    }

    private void showFsTop(boolean isPopular, String title) {
        // The window gets presenter.getFsTopN() as it stands at the moment of the tap, which is
        // the data from the latest load.
        new FsTopWindow(this, isPopular, presenter.getFsTopN(), title)
                .showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_back) {
            finish();
        } else if (id == R.id.txt_day) {
            load("1");
        } else if (id == R.id.txt_week) {
            load("2");
        } else if (id == R.id.txt_month) {
            load("3");
        } else if (id == R.id.txt_activities) {
            // With no activities the tap does nothing, so no empty window ever opens.
            if (!CommonUitls.isCollectionEmpty(presenter.getActivities())) {
                new ActivitiesWindow(this, presenter.getActivities())
                        .showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
            }
        }
    }

    @Override
    public void bindAssessment(AssessmentResp resp, String isDay) {
        // Cards that take isDay receive the same period code that load sent, so they can label
        // their figures by day, week or month.
        assessmentView.bindAssessment(resp, isDay);
    }

    @Override
    public void bindBusinessAbnormal(BusinessAbNormalResp resp) {
        businessView.setAbNormalData(resp);
    }

    @Override
    public void bindBusinessDetail(BusinessDetailResp resp, String isDay) {
        businessView.setBusinessDetail(resp, isDay);
    }

    @Override
    public void bindCostDetail(CostDetailResp resp) {
        costDetailView.setData(resp);
    }

    @Override
    public void bindCrmActivities(CrmResp resp, String isDay) {
        crmView.showData(resp, isDay);
    }

    @Override
    public void bindActivities(CrmResp resp) {
        // Null records count as zero, so the label reads "营销活动（0）" instead of failing.
        int count = resp.getRecords() == null ? 0 : resp.getRecords().size();
        activitiesText.setText(String.format("营销活动（%d）", count));
    }

    @Override
    public void bindFsAbnormal(FsAbnormalResp resp) {
        foodSaleView.setFsAbnormalData(resp);
    }

    @Override
    public void bindFsDetail(FsDetailResp resp, String isDay) {
        foodSaleView.showFoodLists(resp, isDay);
    }

    @Override
    public void bindHrData(HrResp resp, String type) {
        // HR data gets the period code under the name type.
        hrView.bindData(resp, type);
    }
}
