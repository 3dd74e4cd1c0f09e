/*
 * Loads today's gain/loss analysis and today's cash situation, and hands the merged result to the
 * view. The constructor binds the presenter to its view and lets ARouter inject the business
 * service. start then triggers a single load, which zips both requests through GainLossMerger so
 * the analysis carries the paid amount as its turnover.
 */
package com.pelvatix.supplychain.mendianbao.app.analyze;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.util.CalendarUtils;

import io.reactivex.Observable;

import java.util.Date;

public class GainLossPresenter implements GainLossContract.IGainLossPresenter {

    private GainLossContract.IGainLossView view;

    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    /**
     * Guards start so data is fetched only on the first call; later starts keep what is already
     * shown.
     */
    private boolean firstStart = true;

    public GainLossPresenter(GainLossContract.IGainLossView view) {
        this.view = view;
        view.setPresenter(this);
        // mBusinessService stays null until this runs, so loadData must not be reached earlier.
        ARouter.getInstance().inject(GainLossPresenter.this);
    }

    public void loadData() {
        // Today's date in yyyyMMdd form is both start and end of the range, so both requests cover
        // a single day.
        String diffDate = CalendarUtils.format(new Date(), "yyyyMMdd");
        // zip emits only when both requests have produced a value, pairing them in order. An error
        // from either source ends the stream with an error instead of a merged result.
        Observable.zip(
                mBusinessService.loadGainLossAnalyze(UserConfig.getShopID(), "1", diffDate, diffDate),
                mBusinessService.getCashSituation(UserConfig.getShopID(), diffDate, diffDate),
                GainLossMerger.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<GainLossData>() {
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }

                    @Override
                    protected void onSuccess(GainLossData gainLossData) {
                        // Hands the merged analysis to the view, which ignores a null payload or a
                        // payload without an analysis.
                        view.showGainLoss(gainLossData);
                    }
                });
    }

    @Override
    public void start() {
        if (firstStart) {
            firstStart = false;
            loadData();
        }
    }
}
