/*
 * Presenter for a home sales widget, bound to its view in the constructor; the view is the only
 * state it keeps. start() loads two business figures in parallel: today's contrast and a seven-day
 * detail, zipped into one detail response for the view. It then asks for today's gain/loss data,
 * but only if the view reports the equilibrium section as visible. When onActualRevenue is called,
 * it fetches the day's receipts figure and shows it next to the revenue it was given.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.sale;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.util.CalendarUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class HomeWidgetSalePresenter implements HomeWidgetSaleContract.IPresenter {

    /**
     * Assigned once in the constructor and read by every success callback.
     */
    HomeWidgetSaleContract.IView view;

    public HomeWidgetSalePresenter(HomeWidgetSaleContract.IView view) {
        this.view = view;
        // Hands this presenter to the view before any request can start.
        view.setPresenter(this);
    }

    public void loadBusinessData() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date now = new Date();

        // Single-day contrast request: dateType "0" with today as both beginDate and endDate.
        // checkSuccess runs before getData, so a failed response never reaches the zip.
        Observable nowBCO = BusinessDataApiFactory.createBusinessDataApi()
                .indexBusinessContrast(
                        BusinessDataReq.getRequest()
                                .addFormDataPart("dateType", "0")
                                .addFormDataPart("beginDate", CalendarUtils.formatDate(now))
                                .addFormDataPart("endDate", CalendarUtils.formatDate(now))
                                .build()
                )
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Going back 6 days gives a seven-day window that includes today. For example, if today is
        // the 10th, beginDate is the 4th and endDate is the 10th. Calendar.add rolls across month
        // and year boundaries.
        calendar.add(Calendar.DATE, -6);
        String beginDate = CalendarUtils.formatDate(calendar.getTime());
        String endDate = CalendarUtils.formatDate(now);

        Observable bdo = BusinessDataApiFactory.createBusinessDataApi()
                .businessDetail(
                        BusinessDataReq.getRequest()
                                .addFormDataPart("dateType", "1")
                                .addFormDataPart("beginDate", beginDate)
                                .addFormDataPart("endDate", endDate)
                                .build()
                )
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData);

        // zip pairs the first item from each request, so the view updates only after both succeed.
        // An error in either one ends the combined stream without calling onSuccess. The casts are
        // needed because both Observables are raw types.
        Observable.zip(
                nowBCO,
                bdo,
                (contrast, detail) -> mergeInfoList((BusinessContrastResp) contrast, (BusinessDetailResp) detail)
        )
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<BusinessDetailResp>() {
                    @Override
                    protected void onSuccess(BusinessDetailResp resp) {
                        view.showBusinessDetail(resp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });


    }

    @Override
    public void onEquilibriumToggled() {
        // Returns before building any request when the section is hidden, so start() fetches
        // gain/loss data only while it is visible.
        if (!view.isEquilibriumVisible()) return;

        Date now = new Date();
        // Both startDate and endDate are today, and isDay is sent as 1.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("shopID", UserConfig.getShopID())
                .put("groupID", UserConfig.getGroupID())
                .put("isDay", 1)
                .put("startDate", CalendarUtils.formatDate(now))
                .put("endDate", CalendarUtils.formatDate(now))
                .create();

        // Builds a Retrofit instance for the shop red line host on each call.
        RetrofitFactory.newInstance(HttpConfig.getShopRedLineHost())
                .create(NewAPIService.class)
                .getGainLossAnalyze(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .subscribe(new DefaultObserver<GainLossData>() {
                    @Override
                    protected void onSuccess(GainLossData data) {
                        view.showGainLoss(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    @Override
    public void onActualRevenue(final String actualRevenue) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("shopID", UserConfig.getShopID())
                .put("groupID", UserConfig.getGroupID())
                .put("businessDay", CalendarUtils.formatDate(new Date()))
                .create();
        RetrofitFactory.newInstance(HttpConfig.getAssistantHost())
                .create(NewAPIService.class)
                .queryDayBusinessReceipts(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .subscribe(new DefaultObserver<Map<String, Object>>() {
                    @Override
                    protected void onSuccess(Map<String, Object> stringObjectMap) {
                        // A null body, or a missing "dayBusinessReceipts" key, leaves the view
                        // unchanged.
                        if (stringObjectMap == null) return;
                        Object target = stringObjectMap.get("dayBusinessReceipts");
                        if (target == null) return;
                        // The value is passed through toString(), so a numeric receipts value
                        // reaches the view as its string form.
                        view.showTarget(target.toString(), actualRevenue);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void start() {
        // The two loads are independent, so their results may reach the view in either order.
        loadBusinessData();
        onEquilibriumToggled();
    }

    // Copies the contrast info list onto the detail response.
    private static BusinessDetailResp mergeInfoList(BusinessContrastResp contrast, BusinessDetailResp detail) throws Exception {
        // Mutates and returns the same detail object, replacing whatever info list it held. An
        // exception thrown here surfaces as an error in the zipped stream.
        detail.setInfoList(contrast.getInfoList());
        return detail;
    }
}
