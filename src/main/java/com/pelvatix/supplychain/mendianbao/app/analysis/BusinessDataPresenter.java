/*
 * Loads business figures for one selected period and hands them to the registered view.
 * loadAmounts turns the period type and its display text into two date ranges and sends the cash
 * and tendency requests through the injected IBusinessService. It then zips the two replies, and
 * the tendency entries may override the amounts. register must be called before loadAmounts,
 * because the stream callbacks use view.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class BusinessDataPresenter implements BusinessDataContract.IAmountPresenter {
    private BusinessDataContract.IAmountView view;

    /**
     * Set by ARouter's inject call in the private constructor, so presenters made through
     * newInstance already have the service.
     */
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    private BusinessDataPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static BusinessDataPresenter newInstance() {
        return new BusinessDataPresenter();
    }

    @Override
    public void start() {

    }

    @Override
    public void register(BusinessDataContract.IAmountView iAmountView) {
        CommonUitls.checkNotNull(iAmountView);
        this.view = iAmountView;
    }

    /**
     * Returns {start, end}: a day gives the same date twice, a week gives its two yyyy.MM.dd
     * halves split on "-", and a month in yyyy.M gives its first and last days. An unknown type,
     * or a week text that does not split into exactly two parts, leaves both strings empty.
     */
    private String[] buildDateRange(String type, String showText) {
        String start = "";
        String end = "";
        switch (type) {
            case "按日":
                end = CalendarUtils.toDateString(CalendarUtils.parseDate(showText, "yyyy.MM.dd"));
                start = end;
                break;
            case "按周":
                if (showText.contains("-")) {
                    String[] startEnd = showText.split("-");
                    if (startEnd.length == 2) {
                        String startText = startEnd[0];
                        String endText = startEnd[1];
                        start = CalendarUtils.toDateString(CalendarUtils.parseDate(startText, "yyyy.MM.dd"));
                        end = CalendarUtils.toDateString(CalendarUtils.parseDate(endText, "yyyy.MM.dd"));
                    }
                }
                break;
            case "按月":
                Date dateRangeMonth = CalendarUtils.parseDate(showText, "yyyy.M");
                end = CalendarUtils.toDateString(CalendarUtils.getLastDayOfMonth(dateRangeMonth));
                start = CalendarUtils.toDateString(CalendarUtils.getFirstDayOfMonth(dateRangeMonth));
                break;
        }
        return new String[]{start, end};
    }

    // Returns {periodType, start, end}, reaching back six periods before the selected one
    private String[] buildTendencyArgs(String type, String showText) {
        String start = "";
        String end = "";
        String periodType = type;
        // Day, week and month map to period codes "1", "2" and "3"; an unknown type passes through
        // unchanged with empty dates.
        switch (type) {
            case "按日":
                periodType = "1";
                Date dateRangeDay = CalendarUtils.parseDate(showText, "yyyy.MM.dd");
                end = CalendarUtils.toDateString(CalendarUtils.parseDate(showText, "yyyy.MM.dd"));
                Calendar beginCalendar = Calendar.getInstance();
                beginCalendar.setTime(dateRangeDay);
                // Six days back plus the selected day gives a seven-day window.
                beginCalendar.add(Calendar.DATE, -6);
                start = CalendarUtils.toDateString(beginCalendar.getTime());
                break;
            case "按周":
                periodType = "2";
                if (showText.contains("-")) {
                    String[] startEnd = showText.split("-");
                    if (startEnd.length == 2) {
                        Date endDate = CalendarUtils.parseDate(startEnd[1], "yyyy.MM.dd");
                        end = CalendarUtils.toDateString(endDate);
                        start = CalendarUtils.toDateString(CalendarUtils.offsetDate(endDate, -6, 1));
                    }
                }
                break;
            case "按月":
                Date dateRangeMonth = CalendarUtils.parseDate(showText, "yyyy.M");
                end = CalendarUtils.toDateString(CalendarUtils.getLastDayOfMonth(dateRangeMonth));
                Calendar beginMonthCalendar = Calendar.getInstance();
                beginMonthCalendar.setTime(dateRangeMonth);
                // The range runs from the first day of the month six months earlier to the last
                // day of the selected month, seven months in all.
                beginMonthCalendar.add(Calendar.MONTH, -6);
                start = CalendarUtils.toDateString(CalendarUtils.getFirstDayOfMonth(beginMonthCalendar.getTime()));
                periodType = "3";
                break;
        }
        return new String[]{periodType, start, end};
    }

    private Observable<List<BusinessSumResp>> fetchTendency(String[] args) {
        Long shopId = UserConfig.getShopID();
        // The array holds {code, start, end}, but the service takes start, end, then code.
        return mBusinessService.businessTendency(shopId, args[1], args[2], args[0]);
    }

    private Observable<BusinessData> fetchCashSituation(String[] args) {
        Long shopId = UserConfig.getShopID();
        return mBusinessService.getCashSituation(shopId, args[0], args[1]);
    }

    /**
     * Written by the zip combiner and read in onSuccess, which passes it to showSums.
     */
    private List<BusinessSumResp> sums;

    @Override
    public void loadAmounts(String type, String showText) {
        Observable.zip(fetchCashSituation(buildDateRange(type, showText)),
                fetchTendency(buildTendencyArgs(type, showText)),
                (businessData, businessSumResps) -> {
                    sums = businessSumResps;
                    // Except for today's date in day mode, the last tendency entry, the selected
                    // period, supplies the paid amount; an empty list makes get throw and fails
                    // the stream.
                    if (!(TextUtils.equals("按日", type) && TextUtils.equals(CalendarUtils.formatDate(new Date(), "yyyy.MM.dd"), showText))) {
                        BusinessSumResp response = sums.get(sums.size() - 1);
                        businessData.setPaidAmount(CommonUitls.parseFloatTo2Decimals(response.getIncomeAmt()));
                    }
                    // The second-to-last entry is the previous period; with fewer than two entries
                    // the cash reply's value stays.
                    if (sums.size() >= 2) {
                        BusinessSumResp response = sums.get(sums.size() - 2);
                        businessData.setPrePaidAmount(CommonUitls.parseFloatTo2Decimals(response.getIncomeAmt()));
                    }
                    return businessData;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe((disposable) -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BusinessData>() {
                    @Override
                    protected void onSuccess(BusinessData result) {
                        view.showSums(sums);
                        view.showAmounts(result.getDayIndex(), result.getPaidAmount(), result.getPrePaidAmount());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }
}
