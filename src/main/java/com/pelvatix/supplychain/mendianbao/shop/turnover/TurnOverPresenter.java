/*
 * Loads the figures for a store's turnover card. start() first asks APIService for the demand's
 * duration data. When that succeeds while the view is active, the result is wrapped in a new
 * request and fanned out to separate home-service calls, one per figure, each scheduled through
 * ApiScheduler. Each result reaches the view only if it is still active. Every failure handler is
 * empty, so a failed call leaves that figure unchanged on screen. The expiration count ignores the
 * duration data and sends its own three-month date range.
 */
package com.pelvatix.supplychain.mendianbao.shop.turnover;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.home.DurationResp;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateReq;
import com.pelvatix.supplychain.base.bean.home.TurnOverRateResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.provider.IHomeService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;

public class TurnOverPresenter implements BaseContract.IPresenter{
    private TurnOverContract.ITurnOverView turnOverView;

    @Autowired(name = "/main/home")
    IHomeService mHomeService;

    public TurnOverPresenter(TurnOverContract.ITurnOverView turnOverView) {
        this.turnOverView = turnOverView;
        // Injection must finish before start(), because the follow-up loads call mHomeService
        // right away.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void start() {
        loadTurnOverData();
    }

    private void loadTurnOverData(){
        TurnOverRateReq req = new TurnOverRateReq();
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");
        APIService retrofit = RetrofitServiceFactory.create(APIService.class);
        // The first request carries only group, demand and type. The duration it returns is what
        // the per-figure queries are scoped by.
        retrofit.queryDurationByDemand(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<DurationResp>() {
                    @Override
                    public void onSuccess(HttpResult<DurationResp> t) {
                        // A null data payload or an inactive view stops all follow-up loads,
                        // including the expiration count.
                        if (turnOverView.isActive() && t.getData() != null){
                            // A fresh request is built so the returned duration can be sent with
                            // it. The same instance is then shared by all the calls below.
                            TurnOverRateReq req = new TurnOverRateReq();
                            req.setData(t.getData());
                            req.setDemandID(String.valueOf(UserConfig.getOrgID()));
                            req.setDemandType("0");
                            req.setGroupID(String.valueOf(UserConfig.getGroupID()));
                            loadUnInspectionNum(req);
                            loadUnCheckNum(req);
                            loadZztio(req);
                            loadMonthInAmount(req);
                            loadMonthConsumeAmount(req);
                            loadProfitAmount(req);
                            loadStockUpDown(req);
                            loadExpirationCount();
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {

                    }
                });

    }

    /**
     * Reads the response's cnt into showUnCheckCount. The other count loaders follow the same
     * shape, each pairing one service method with one view callback.
     */
    private void loadUnCheckNum(TurnOverRateReq req){
        mHomeService.getUnCheckNum(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            turnOverView.showUnCheckCount(t.getCnt());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    private void loadZztio(TurnOverRateReq req){
        mHomeService.getZztio(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            turnOverView.showZztioCount(t.getCnt());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    private void loadExpirationCount(){
        TurnOverRateReq req = new TurnOverRateReq();
        // Edate is formatted before the Calendar is moved back, because the same instance is then
        // shifted to produce Bdate. Calendar.add clamps the day of month when the earlier month is
        // shorter.
        Calendar now = Calendar.getInstance();
        req.setEdate(CalendarUtils.formatDate(now.getTime(), "yyyyMMdd")); //到当天
        now.add(Calendar.MONTH,-3);
        req.setBdate(CalendarUtils.formatDate(now.getTime(), "yyyyMMdd")); //三个月前
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        // The request is built from scratch, with none of the duration data the other loaders
        // receive.
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setDemandType("0");
        mHomeService.getExpirationCount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            turnOverView.showExpirationCount(t.getCnt());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });

    }


    private void loadUnInspectionNum(TurnOverRateReq req){
        // Skipped entirely unless the voucher flow is enabled, so showUnInspectionCount is then
        // never called.
        if (!UserConfig.isVoucherFlow()) return;
        mHomeService.getUnInspectionNum(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            turnOverView.showUnInspectionCount(t.getCnt());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });

    }

    private void loadMonthInAmount(TurnOverRateReq req){
        mHomeService.getMonthInAmount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            // The amount loaders pass both the current amount and comparePre, the
                            // comparison against the previous month, to the view.
                            turnOverView.showMonthInAmount(t.getAmount(), t.getComparePre());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });

    }

    private void loadMonthConsumeAmount(TurnOverRateReq req){
        mHomeService.getMonthConsumeAmount(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            turnOverView.showMonthConsumeAmount(t.getAmount(), t.getComparePre());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });

    }

    private void loadProfitAmount(TurnOverRateReq req){
        mHomeService.getProfitAmountAndCompare(req)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            turnOverView.showProfitAmount(t.getAmount(), t.getComparePre());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });


    }

    private void loadStockUpDown(TurnOverRateReq req){
        // This call takes a BaseReq key map instead of TurnOverRateReq. Only the duration data is
        // copied from req, alongside the user's group, demand and type values.
        BaseReq baseReq = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("demandType","0")
                .put("data",req.getData())
                .create();

        mHomeService.getStockUpDownNum(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<TurnOverRateResp>() {
                    @Override
                    protected void onSuccess(TurnOverRateResp t) {
                        if (turnOverView.isActive() ){
                            // The up and down counts come from the same response and go to the
                            // view in that order.
                            turnOverView.showStockUpDown(t.getUpSize(), t.getDownSize());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }
}
