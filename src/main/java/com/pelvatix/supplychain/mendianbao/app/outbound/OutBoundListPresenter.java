/*
 * Drives the outbound list screen: it queries outbound records into the adapter, loads per-date
 * logs and the organisation list, and runs automatic outbound for a batch of dates.
 * checkPreOutStock must run before any outbound method, because it stores the request that
 * supplies the shop, the group and the comma-separated daily dates for every outbound request.
 * Outbound sends one request per date and collects a success or failure result for each. It ends
 * in showAutoOutStockResult, which reports failures and re-runs the last list query with the
 * filters queryOutBoundList saved. Repository callbacks check view.isActive() before touching the
 * view.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.AutoOutStockReqBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataReqBean;
import com.pelvatix.supplychain.mendianbao.bean.outbound.bean.PreOutStockCheckDataRespBean;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundDate;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundList;
import com.pelvatix.supplychain.mendianbao.model.outBound.OutBoundLog;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.util.compresshelper.StringUtil;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class OutBoundListPresenter implements OutBoundListContract.IOutBoundListPresenter {

    /**
     * Outcome of the outbound request for one date; exception is filled only on the failure path
     * and is null on success.
     */
    public static class AutoOutStockResult {
        String date;
        UseCaseException exception;
        boolean success;

        public AutoOutStockResult(String date, UseCaseException exception, boolean success) {
            this.date = date;
            this.exception = exception;
            this.success = success;
        }

        public String getDate() {
            return date;
        }

        public UseCaseException getException() {
            return exception;
        }

        public boolean isSuccess() {
            return success;
        }

        @Override
        public String toString() {
            return "OutBoundListPresenter.AutoOutStockResult(date=" + getDate() + ", exception=" + getException() + ", success=" + isSuccess() + ")";
        }
    }

    /**
     * Private so that instances come only from newInstance.
     */
    private OutBoundListPresenter() {}

    /**
     * Copies the shop ID, shop name and group ID from the stored check request, so
     * checkPreOutStock must have run first. Each request carries a single date. forceOutbound is
     * true, false or null depending on which outbound method builds it.
     */
    private AutoOutStockReqBean buildAutoOutStockReq(Boolean forceOutbound, String dailyDate) {
        AutoOutStockReqBean reqBean = new AutoOutStockReqBean();
        reqBean.setShopID(checkReqBean.getShopID());
        reqBean.setShopName(checkReqBean.getShopName());
        reqBean.setGroupID(checkReqBean.getGroupID());
        reqBean.setActionBy(UserConfig.getUserName());
        reqBean.setForceOutbound(forceOutbound);
        reqBean.setFlag("1");
        reqBean.setDailyDates(dailyDate);
        return reqBean;
    }

    // 出库日志
    private void loadOutBoundLogs(OutBoundList outBoundList) {
        // Queries logs for the tapped row's voucher date in the user's group and org. The result
        // is shown together with whatever orgList holds, which stays null until loadOrgs has
        // returned.
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setOrgID(UserConfig.getOrgID());
        userInfo.setVoucherDate(outBoundList.getVoucherDate());
        view.showLoading();
        repository.queryOutBoundLogs(userInfo, new Callback<List<OutBoundLog>>() {
            @Override public void onLoaded(List<OutBoundLog> s) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showOutBoundLogs(s, orgList);
            }

            @Override public void onError(UseCaseException ex) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(ex);
            }
        });
    }

    // 请求出库列表
    private void fetchOutBoundList(String startDate, String endDate, String outStoreFlag) {

        // The user's org is sent as the demand ID; on success the adapter's list is replaced as a
        // whole, not merged.
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        userInfo.setStartDate(startDate);
        userInfo.setEndDate(endDate);
        userInfo.setIsOutStore(outStoreFlag);
        userInfo.setDemandID(UserConfig.getOrgID());
        view.showLoading();
        repository.queryOutBoundList(userInfo, new Callback<List<OutBoundList>>() {
            @Override public void onLoaded(List<OutBoundList> s) {
                if (view.isActive()) {
                    view.hideLoading();
                    adapter.refresh(s);
                }
            }

            @Override public void onError(UseCaseException ex) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(ex);
                }
            }
        });
    }

    /**
     * Set by register; every loader and callback below reads it, so register must come before any
     * other call.
     */
    OutBoundListContract.IOutBoundListView view;
    /**
     * Filters from the latest queryOutBoundList call, reused by showAutoOutStockResult to refresh
     * the list after outbound.
     */
    public String startDate, endDate, outStoreFlag;

    private HomeRepository repository = HomeRepository.getInstance();
    private OutBoundListAdapter adapter;
    /**
     * Stored by checkPreOutStock and read by every outbound method and by buildAutoOutStockReq; it
     * is null before the first check.
     */
    private PreOutStockCheckDataReqBean checkReqBean;
    // 出库日期，为空时先查询
    private OutBoundDate outBoundDate;

    public static OutBoundListPresenter newInstance() {
        return new OutBoundListPresenter();
    }

    /**
     * Runs only while the outbound date is not yet cached. On success it stores the date and then
     * chains straight into the list query, so the list is always fetched after the date.
     */
    private void loadOutBoundDate(String startDate, String endDate, String outStoreFlag) {
        UserInfo userInfo = new UserInfo();
        userInfo.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        repository.queryOutBoundDate(userInfo, new Callback<OutBoundDate>() {
            @Override public void onLoaded(OutBoundDate s) {
                if (view.isActive()) {
                    view.hideLoading();
                    outBoundDate = s;
                    fetchOutBoundList(startDate, endDate, outStoreFlag);
                }
            }

            @Override public void onError(UseCaseException ex) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(ex);
                }
            }
        });
    }

    @Override public void start() {

    }

    /**
     * Each date becomes its own request inside Observable.create, which emits exactly one result
     * and then completes, so a failed date does not end the stream; toList then waits for every
     * date. For dailyDates "a,b" that means two requests and a two-element list. A value made only
     * of commas, such as ",", splits to zero elements and returns without any request.
     */
    @Override public void forceAutoOutStock() {
        String[] dates = checkReqBean.getDailyDates().split(",");
        if (dates.length == 0) return;

        Observable.fromArray(dates).flatMap(date -> Observable.<AutoOutStockResult>create(emitter -> NewApiServiceProvider.getNewApiService().autoOutStorehouseByDemandID(buildAutoOutStockReq(true, date)).map(SuccessCheckFunction.INSTANCE).subscribe(new DefaultObserver<BaseResp<Object>>() {
            @Override protected void onFailure(UseCaseException e) {
                emitter.onNext(new AutoOutStockResult(date, e, false));
                emitter.onComplete();
            }

            @Override protected void onSuccess(BaseResp<Object> data) {
                emitter.onNext(new AutoOutStockResult(date, null, true));
                emitter.onComplete();
            }
        }))).toList().toObservable().compose(ApiScheduler.getObservableScheduler()).doOnSubscribe(disposable -> view.showCheckLoading()).doFinally(() -> view.hideCheckLoading()).subscribe(new DefaultObserver<List<AutoOutStockResult>>() {
            // Reached only if the pipeline itself fails, since failures for single dates arrive as
            // results; doFinally hides the check loader in both outcomes.
            @Override protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override protected void onSuccess(List<AutoOutStockResult> data) {
                showAutoOutStockResult(data);
            }
        });
    }

    /**
     * Builds one "date:message" line per failed date. The order follows the result list, and
     * flatMap does not keep the input order. An empty text means every date succeeded; otherwise
     * all the lines go into one FAIL-level dialog. In both cases the list is queried again with
     * the saved filters so the row statuses update.
     */
    private void showAutoOutStockResult(List<AutoOutStockResult> results) {
        StringBuilder builder = new StringBuilder();
        for (AutoOutStockResult result : results) {
            if (!result.isSuccess()) {
                builder.append(result.getDate());
                builder.append(":");
                builder.append(result.getException().getMsg());
                builder.append("\n");
            }
        }
        String err = builder.toString();

        if (StringUtil.isEmpty(err)) {
            view.showOutStockSuccess();
        } else {
            UseCaseException e = new UseCaseException();
            e.setMsg(err);
            e.setLevel(UseCaseException.Level.FAIL);
            e.setCode("提示");
            view.showDialog(e);
        }
        queryOutBoundList(startDate, endDate, outStoreFlag);
    }

    /**
     * Requests active store-duty organisations under the user's org for the listed org type IDs,
     * then appends the user's own shop to the end. The result is only kept in orgList for
     * loadOutBoundLogs; on success nothing is shown apart from hiding the loader.
     */
    @Override public void loadOrgs() {
        UserInfo userInfo = new UserInfo();
        userInfo.setIsActive(1);
        userInfo.setOrgDuty("store");
        userInfo.setParentID(UserConfig.getOrgID());
        userInfo.setOrgTypeIDs("7,8,9,10,11,12");
        // House authority is sent as "1" when the user has it and as an empty string otherwise.
        userInfo.setHouseAuthority(UserConfig.isHouseAuthority() ? "1" : "");
        userInfo.setPageSize(-1);
        view.showLoading();
        repository.queryUserOrgs(userInfo, new Callback<List<UserOrg>>() {
            @Override public void onLoaded(List<UserOrg> s) {
                if (!view.isActive()) return;
                view.hideLoading();
                s.add(UserOrg.createByShop(UserConfig.getShop()));
                orgList = s;
            }

            @Override public void onError(UseCaseException ex) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(ex);
            }
        });
    }

    private List<UserOrg> orgList;

    @Override public void register(OutBoundListContract.IOutBoundListView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * 出库前检查：checkFlag 为 1，或没有 DayDataStatus/DayStatus 为 0 的记录时直接自动出库，
     * 否则把这些记录交给界面显示
     */
    @Override public void checkPreOutStock(PreOutStockCheckDataReqBean requestBean) {
        this.checkReqBean = requestBean;

        // The check loader is shown on subscribe but hidden here only on the paths that stop at
        // this method. When outbound follows, autoOutStock's own pipeline shows the loader again
        // and its doFinally hides it.
        NewApiServiceProvider.getNewApiService().queryEndDaySuccess(requestBean).map(SuccessCheckFunction.INSTANCE).compose(ApiScheduler.getObservableScheduler()).doOnSubscribe(disposable -> view.showCheckLoading()).subscribe(new DefaultObserver<BaseResp<PreOutStockCheckDataRespBean>>() {
            @Override protected void onFailure(UseCaseException e) {
                view.hideCheckLoading();
                view.showDialog(e);
            }

            @Override protected void onSuccess(BaseResp<PreOutStockCheckDataRespBean> data) {
                PreOutStockCheckDataRespBean checkBean = data.getData();
                if (TextUtils.equals("1", checkBean.getCheckFlag())) {
                    autoOutStock();
                } else {
                    List<PreOutStockCheckDataRespBean.RecordsBean> checkData = new ArrayList<>();
                    for (PreOutStockCheckDataRespBean.RecordsBean checkDatum : checkBean.getRecords()) {
                        // DayDataStatus 或 DayStatus 为 0 的记录需要确认
                        String dd = checkDatum.getDayDataStatus();
                        String ds = checkDatum.getDayStatus();
                        if (TextUtils.equals("0", dd) || TextUtils.equals("0", ds))
                            checkData.add(checkDatum);
                    }

                    // An empty filtered list, including the case of no records at all, means
                    // nothing needs confirming, so outbound runs just as when checkFlag is "1".
                    if (CommonUitls.isCollectionEmpty(checkData)) {
                        autoOutStock();
                    } else {
                        view.hideCheckLoading();
                        view.showCheckRecords(checkData);
                    }
                }
            }
        });
    }

    /**
     * Created lazily on the first call with a null list and the registered view's context, so
     * register must come first. Row taps do nothing, commit opens the view's commit dialog, and
     * log loads that date's logs.
     */
    @Override public OutBoundListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new OutBoundListAdapter(view.getContext(), null);
            adapter.setItemViewClickListener(new OutBoundListAdapter.onItemViewClick() {
                @Override public void onItemClick(OutBoundList checkList) {

                }

                @Override public void onCommitClick(OutBoundList checkList) {
                    view.showCommitDialog(checkList);
                }

                @Override public void onLogClick(OutBoundList checkList) {
                    loadOutBoundLogs(checkList);
                }
            });
        }
        return adapter;
    }

    /**
     * Sends forceOutbound as null and shows the check loader for the whole batch; checkPreOutStock
     * calls this when the check passes.
     */
    public void autoOutStock() {
        String[] dates = checkReqBean.getDailyDates().split(",");
        if (dates.length == 0) return;

        Observable.fromArray(dates).flatMap(date -> Observable.<AutoOutStockResult>create(emitter -> NewApiServiceProvider.getNewApiService().autoOutStorehouseByDemandID(buildAutoOutStockReq(null, date)).map(SuccessCheckFunction.INSTANCE).subscribe(new DefaultObserver<BaseResp<Object>>() {
            @Override protected void onFailure(UseCaseException e) {
                emitter.onNext(new AutoOutStockResult(date, e, false));
                emitter.onComplete();
            }

            @Override protected void onSuccess(BaseResp<Object> data) {
                emitter.onNext(new AutoOutStockResult(date, null, true));
                emitter.onComplete();
            }
        }))).toList().toObservable().compose(ApiScheduler.getObservableScheduler()).doOnSubscribe(disposable -> view.showCheckLoading()).doFinally(() -> view.hideCheckLoading()).subscribe(new DefaultObserver<List<AutoOutStockResult>>() {
            @Override protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override protected void onSuccess(List<AutoOutStockResult> data) {
                showAutoOutStockResult(data);
            }
        });
    }

    /**
     * Saves the filters for later refreshes. The first call loads the outbound date before the
     * list, and later calls query the list directly because the date stays cached.
     */
    @Override public void queryOutBoundList(String startDate, String endDate, String outStoreFlag) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.outStoreFlag = outStoreFlag;
        if (outBoundDate == null) {
            loadOutBoundDate(startDate, endDate, outStoreFlag);
        } else {
            fetchOutBoundList(startDate, endDate, outStoreFlag);
        }
    }

    /**
     * Uses the same per-date pipeline with forceOutbound false, but neither shows nor hides the
     * check loader.
     */
    @Override public void autoOutStockUnforced() {
        String[] dates = checkReqBean.getDailyDates().split(",");
        if (dates.length == 0) return;

        Observable.fromArray(dates).flatMap(date -> Observable.<AutoOutStockResult>create(emitter -> NewApiServiceProvider.getNewApiService().autoOutStorehouseByDemandID(buildAutoOutStockReq(false, date)).map(SuccessCheckFunction.INSTANCE).subscribe(new DefaultObserver<BaseResp<Object>>() {
            @Override protected void onFailure(UseCaseException e) {
                emitter.onNext(new AutoOutStockResult(date, e, false));
                emitter.onComplete();
            }

            @Override protected void onSuccess(BaseResp<Object> data) {
                emitter.onNext(new AutoOutStockResult(date, null, true));
                emitter.onComplete();
            }
        }))).toList().toObservable().compose(ApiScheduler.getObservableScheduler()).subscribe(new DefaultObserver<List<AutoOutStockResult>>() {
            @Override protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override protected void onSuccess(List<AutoOutStockResult> data) {
                showAutoOutStockResult(data);
            }
        });
    }

    /**
     * Works on the adapter's own list, so getAdapter must have run. An empty list is left alone;
     * otherwise every item's flag is set and refresh rebinds the checkboxes.
     */
    @Override public void selectAll(boolean isAll) {
        List<OutBoundList> data = adapter.getData();
        if (CommonUitls.isCollectionEmpty(data)) return;

        for (OutBoundList datum : data) {
            datum.setSelect(isAll);
        }
        adapter.refresh(data);
    }
}
