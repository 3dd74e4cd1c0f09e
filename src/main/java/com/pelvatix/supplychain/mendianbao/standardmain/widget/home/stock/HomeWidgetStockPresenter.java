/*
 * Loads the figures for the home stock widget and hands each one to the view. start fires five
 * independent requests: bill counts, voucher counts, stock limit counts, near-expiry count and a
 * duration lookup. Their results arrive in no fixed order, and each fills only its own part of the
 * view. The bill and voucher requests build their date window from view.getDateType(). The
 * duration result is wrapped into one request that drives four more calls, for monthly inflow,
 * consumption, gross profit and turnover. Every request runs through ApiScheduler's scheduler, and
 * a failure leaves the view as it was.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.stock;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.home.DurationResp;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.provider.IHomeService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.BillNumsChecker;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HomeWidgetStockPresenter implements HomeWidgetStockContract.IPresenter {

    /**
     * These are the values view.getDateType() is compared against to pick the date window; any
     * other value sends no startDate or endDate at all.
     */
    public static int DATE_TYPE_DAY = 0;
    public static int DATE_TYPE_WEEK = 1;
    public static int DATE_TYPE_MONTH = 2;

    /**
     * The view receives every result and also supplies the date type for the bill and voucher
     * windows.
     */
    HomeWidgetStockContract.IView view;
    /**
     * ARouter fills this from the "/main/home" route during the constructor. It is package-visible
     * so the injector in this package can assign it.
     */
    @Autowired(name = "/main/home")
    IHomeService mHomeService;

    /**
     * The presenter registers itself with the view, then has ARouter fill mHomeService.
     * loadStockUpDownNum, loadExpirationCount and the four chained monthly loads all dereference
     * that service.
     */
    public HomeWidgetStockPresenter(HomeWidgetStockContract.IView view) {
        this.view = view;
        this.view.setPresenter(this);
        ARouter.getInstance().inject(this);
    }

    /**
     * Requests the count of bills per type for the chosen window and shows the list that
     * BillNumsChecker produces.
     */
    public void loadBillNums() {
        int dateType = view.getDateType();

        // Voucher flow and the other flow differ in commonFlag (1 against 2), in the bill statuses
        // counted and in the bill type. lastDate falls back to "0" when no preference is saved.
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("commonFlag", UserConfig.isVoucherFlow() ? 1 : 2)
                .put("groupID", UserConfig.getGroupID())
                .put("shopIDs", UserConfig.getOrgID())
                .put("billStatus", UserConfig.isVoucherFlow() ? "1,2,6,7,8,12" : "1,2,3,4,5,12")
                .put("billTypes", UserConfig.isVoucherFlow() ? "2" : "0")
                .put("lastDate", GlobalPreference.getParam("lastDate", "0"));

        Calendar calendar = Calendar.getInstance();
        //从本周周一起的七天
        if (dateType == DATE_TYPE_WEEK) {
            // Moves to Monday of the current week; weeks start on Monday, so a Sunday goes six
            // days back.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String start = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("startDate", start);
            // start is formatted before add moves the same Calendar, so both ends come from one
            // instance. A Wednesday gives the Monday two days back through the Sunday four days
            // ahead.
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            String end = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("endDate", end);
        } else if (dateType == DATE_TYPE_MONTH) {
            // Day 1 of the current month is formatted before the Calendar is moved to the month's
            // last day.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String start = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("startDate", start);
            // getActualMaximum follows the real length of the month, so a 30-day month ends on day
            // 30 and February on 28 or 29.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String end = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("endDate", end);
        } else if (dateType == DATE_TYPE_DAY) {
            // For a single day, startDate and endDate are the same string.
            String date = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("startDate", date);
            builder.put("endDate", date);
        }

        // BillNumsChecker.INSTANCE turns the raw response into a BillNumsResp before onSuccess,
        // and only resp.getData() reaches the view.
        NewApiServiceProvider.getNewApiService().queryBillStatisticsCount(builder.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(BillNumsChecker.INSTANCE)
                .subscribe(new DefaultObserver<BillNumsResp>() {
                    @Override
                    protected void onSuccess(BillNumsResp resp) {
                        view.showBillNums(resp.getData());
                    }

                    // Failures are swallowed, so the bill list keeps whatever it showed before.
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * Asks the home service how many items sit below and above their stock limits for the current
     * year and month.
     */
    public void loadStockUpDownNum() {
        Calendar calendar = Calendar.getInstance();
        Map map = new HashMap();
        map.put("currentDateYear", calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so the +1 sends January as 1 and December as 12.
        map.put("currentDateMonth", calendar.get(Calendar.MONTH) + 1);
        // Here groupID goes as a String, while loadBillNums passes getGroupID() unconverted. The
        // year and month travel nested under "data".
        BaseReq req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandType", "0")
                .put("data", map)
                .create();

        mHomeService.getStockUpDownNum(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp resp) {
                        // Argument order matters: downSize is the lower-limit count and upSize the
                        // upper one, matching showStockUpDown(down, up).
                        view.showStockUpDown(resp.getDownSize(), resp.getUpSize());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    /**
     * Each of the five loads subscribes on its own and none waits for another, so the view may be
     * filled in any order.
     */
    @Override
    public void start() {
        loadBillNums();
        loadVoucherNums();
        loadStockUpDownNum();
        loadExpirationCount();
        loadTurnOverRates();
    }

    /**
     * Uses the same date window rules as loadBillNums, but names the store through demandID and
     * sends no flow-dependent filters.
     */
    public void loadVoucherNums() {
        int dateType = view.getDateType();
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()));

        Calendar calendar = Calendar.getInstance();
        //从本周周一起的七天
        if (dateType == DATE_TYPE_WEEK) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String start = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("startDate", start);
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            String end = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("endDate", end);
        } else if (dateType == DATE_TYPE_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String start = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("startDate", start);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String end = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("endDate", end);
        } else if (dateType == DATE_TYPE_DAY) {
            String date = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            builder.put("startDate", date);
            builder.put("endDate", date);
        }

        // The response passes Precondition.checkSuccess and then getData, and the VoucherNumsResp
        // payload is what onSuccess receives.
        NewApiServiceProvider.getNewApiService()
                .queryVoucherNums(builder.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .subscribe(new DefaultObserver<VoucherNumsResp>() {
                    @Override
                    protected void onSuccess(VoucherNumsResp voucherNums) {
                        view.showVoucherNums(voucherNums);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * First fetches the store's duration, then feeds it to the four monthly loads; if this lookup
     * fails, none of those four runs.
     */
    public void loadTurnOverRates() {
        TurnOverRateReq req = new TurnOverRateReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");
        NewApiServiceProvider.getNewApiService()
                .getDurationByDemandID(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .subscribe(new DefaultObserver<DurationResp>() {
                    @Override
                    protected void onSuccess(DurationResp resp) {
                        // A fresh request shadows the outer req and carries the DurationResp as
                        // data plus the same group, store and demandType. One instance is shared
                        // by all four calls below, so changing it in one would affect the others.
                        TurnOverRateReq req = new TurnOverRateReq();
                        req.setData(resp);

                        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
                        req.setDemandType("0");
                        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
                        loadMonthInAmount(req);
                        loadMonthConsumeAmount(req);
                        loadProfitAmount(req);
                        loadZztioCount(req);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    /**
     * Counts items nearing expiry over a window from 31 days ago up to today.
     */
    public void loadExpirationCount() {
        TurnOverRateReq req = new TurnOverRateReq();
        Calendar calendar = Calendar.getInstance();
        // The end date is set first because add then moves the same Calendar back 31 days to
        // produce the start date.
        req.setEdate(CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd"));
        calendar.add(Calendar.DAY_OF_MONTH, -31);
        req.setBdate(CalendarUtils.formatDate(calendar.getTime(), "yyyyMMdd"));
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");
        mHomeService.getExpirationCount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp resp) {
                        view.showExpirationCount(resp.getCnt());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    /**
     * Shows monthly consumption with its comparison to the previous month. It relies on the
     * duration-bearing request built in loadTurnOverRates.
     */
    private void loadMonthConsumeAmount(TurnOverRateReq req) {
        mHomeService.getMonthConsumeAmount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp resp) {
                        view.showMonthConsumeAmount(resp.getAmount(), resp.getComparePre());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    /**
     * Shows gross profit and its comparison to the previous month, from the shared
     * duration-bearing request.
     */
    private void loadProfitAmount(TurnOverRateReq req) {
        mHomeService.getProfitAmountAndCompare(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp resp) {
                        view.showProfitAmount(resp.getAmount(), resp.getComparePre());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    /**
     * Unlike its three siblings this is public, but it still expects a request already carrying
     * the DurationResp from loadTurnOverRates.
     */
    public void loadMonthInAmount(TurnOverRateReq req) {
        mHomeService.getMonthInAmount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp resp) {
                        view.showMonthInAmount(resp.getAmount(), resp.getComparePre());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    private void loadZztioCount(TurnOverRateReq req) {
        mHomeService.getZztio(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp resp) {
                        // Only this callback checks view.isActive(), so the turnover figure is
                        // dropped once the view is no longer active.
                        if (view.isActive()) {
                            view.showTurnOverCount(resp.getCnt());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }
}
