/*
 * Loads the gain/loss analysis for the shop and a date range through the business service that
 * ARouter injects in the constructor. When the range is today only, the analysis is combined with
 * the day's cash situation so it carries a real-time turnover; otherwise the analysis alone is
 * used. The result's bean is cached for getGainLossBean, and the whole data goes to the registered
 * view.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.Date;

class GainLossPresenter implements GainLossContract.IMonitorPresenter {

    private GainLossContract.IMonitorView view;
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    private GainLossData.GainLossBean gainLossBean;

    public static GainLossPresenter newInstance() {
        return new GainLossPresenter();
    }

    private GainLossPresenter() {
        // Injection runs here so mBusinessService is set before any loadAnalysis call.
        ARouter.getInstance().inject(this);
    }

    @Override
    public GainLossData.GainLossBean getGainLossBean() {
        return gainLossBean;
    }

    @Override
    public void start() {
    }

    @Override
    public void register(GainLossContract.IMonitorView loadView) {
        CommonUitls.checkNotNull(loadView);
        this.view = loadView;
    }

    @Override
    public void loadAnalysis(String type, String dateFrom, String dateTo) {
        final String todayStr = CalendarUtils.format(new Date(), "yyyyMMdd");
        // Both ends must equal today's "yyyyMMdd" string; a range that merely includes today takes
        // the plain path.
        boolean isToday = todayStr.equals(dateFrom) && todayStr.equals(dateTo);
        // zip waits for one item from each source and passes them to the merger in this order,
        // analysis first, which its casts rely on.
        Observable<GainLossData> observable = isToday ? Observable.zip(mBusinessService.loadGainLossAnalyze(UserConfig.getShopID(), type, dateFrom, dateTo)
                , mBusinessService.getCashSituation(UserConfig.getShopID(), dateFrom, dateTo)
                , RealTimeTurnoverMerger.instance)
                : mBusinessService.loadGainLossAnalyze(UserConfig.getShopID(), type, dateFrom, dateTo);
        observable
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<GainLossData>() {
                    @Override
                    protected void onSuccess(GainLossData data) {
                        gainLossBean = data.getGainLossAnalysis();
                        view.onGainLossLoaded(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException throwable) {

                    }
                });
    }
}
