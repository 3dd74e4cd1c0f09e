/*
 * Drives the purchase board screen. On the first start it fetches delivery lines and shop groups
 * into cached lists and loads today's bills; later bill loads use the filters the view passes in.
 * Each bill load that returns bills is followed by an appendix query for those bill IDs.
 * Committing goes through checkStock, which stores the chosen voucher date in a shared field and,
 * on success, calls outStockBills to send one out-stock request per bill; a stock-shortage error
 * code instead becomes a shortage map for the view. register must run before anything else,
 * because the request methods all report to the view it stores.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResp;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResult;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.distribution.CheckStockNumResultBean;
import com.pelvatix.supplychain.mendianbao.model.distribution.PurchaseBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillListForBoardReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryLineListOrOrgReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryLineListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryShopGroupReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryShopGroupRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseBoardPresenter implements PurchaseBoardContract.IPurchaseBoardPresenter {

    /**
     * Set only by register, and used by every request callback to show loading, results and
     * errors.
     */
    private PurchaseBoardContract.IPurchaseBoardView view;
    /**
     * Stays null until the line query succeeds while the view is active, so getLineList can return
     * null before then.
     */
    private List<QueryLineListRes> lineList;
    /**
     * Like lineList, this is null until the shop group query succeeds while the view is active.
     */
    private List<QueryShopGroupRes> shopGroupList;
    /**
     * Makes start issue its initial loads once per presenter instance, so a later start on the
     * same presenter does not reload.
     */
    private boolean firstStart = true;

    // Attaches each appendix record to the bill whose ID matches its relation ID.
    static BaseData<PurchaseBoardDetail> mergeAppendix(BaseData<PurchaseBoardDetail> purchaseBoardDetailBaseData,
                                                       BaseData<AppendixData> appendixDataBaseData) throws Exception {
        BaseData<PurchaseBoardDetail> response = purchaseBoardDetailBaseData;
        BaseData<AppendixData> appendix = appendixDataBaseData;
        // With no appendix records, the bills come back untouched.
        if (!CommonUitls.isCollectionEmpty(appendix.getRecords())) {
            // Indexes the bills by ID so that each appendix record is matched with one lookup; if
            // two bills share an ID, only the later one is kept and can receive an appendix.
            Map<String, PurchaseBoardDetail> detailMap = new HashMap<>();
            for (PurchaseBoardDetail d : response.getRecords()) {
                detailMap.put(d.getBillID(), d);
            }
            for (AppendixData a : appendix.getRecords()) {
                PurchaseBoardDetail detail = detailMap.get(a.getRelationID());
                // An appendix whose relation ID matches no bill is skipped.
                if (detail != null) {
                    detail.setAppendixData(a);
                }
            }
        }
        // The bill objects are changed in place, and the same container that was passed in is
        // returned.
        return response;
    }

    /**
     * Repository used only for the line and shop group lookups; the other requests go straight to
     * the API service.
     */
    private IHomeSource homeSource = HomeRepository.getInstance();

    /**
     * Voucher date for out-stock calls; set by checkStock, and null until then.
     */
    private Date date;

    @Override
    public void register(PurchaseBoardContract.IPurchaseBoardView iPurchaseBoardView) {
        CommonUitls.requireNotNull(iPurchaseBoardView);
        view = iPurchaseBoardView;
    }

    @Override
    public void start() {
        if (firstStart) {
            loadLineList();
            loadShopGroups();
            // Both bounds are today formatted as yyyyMMdd. The empty informationType falls to the
            // last branch of buildBillQuery, which adds 000000 and 235959 so that the whole day is
            // covered.
            loadBillList("", "", CalendarUtils.format(new Date(), "yyyyMMdd"), CalendarUtils.format(new Date(), "yyyyMMdd"), "", "");
            // Cleared once the requests are issued, not when they finish, so a failed initial load
            // is not retried by a later start.
            firstStart = false;
        }
    }

    private PurchaseBoardPresenter() {
    }

    /**
     * The constructor is private, so this factory is the only way to create a presenter.
     */
    public static PurchaseBoardPresenter newInstance() {
        return new PurchaseBoardPresenter();
    }

    /**
     * Called with a single bill ID taken from outStockBills. The force flag is sent as "1" or "0",
     * and the voucher date is formatted as yyyyMMdd.
     */
    private Observable<OutStockResp> queryOutStock(String apply, Date voucherDate, boolean isForce) {
        return NewApiServiceProvider.getNewApiService()
                .outStockBills(BaseReq.newBuilder()
                        .put("groupID", UserConfig.getGroupID())
                        .put("billIDs", apply)
                        .put("demandID", UserConfig.getOrgID())
                        .put("force", isForce ? "1" : "0")
                        .put("voucherDate", CalendarUtils.format(voucherDate, "yyyyMMdd"))
                        .create()).map(OutStockRespChecker.INSTANCE);
    }

    @Override
    public void outStockBills(String billIds, boolean isForce) {
        // Splitting "a,b,c" gives three separate out-stock requests. Because flatMap merges them
        // as they finish, results can arrive in a different order from the IDs. An empty billIds
        // still splits into one empty ID.
        Observable.fromArray(billIds.split(","))
                .flatMap((Function<String, ObservableSource<OutStockResult>>) s -> Observable.create((ObservableOnSubscribe<OutStockResult>) e -> {
                    // Reads the date field, so it uses whatever checkStock stored last.
                    queryOutStock(s, date, isForce).subscribe(new DefaultObserver<OutStockResp>() {
                        @Override
                        protected void onSuccess(OutStockResp basejsonResp) {
                            // A success becomes a result with no exception, keeping the bill ID it
                            // belongs to.
                            e.onNext(new OutStockResult(null, s, true));
                            e.onComplete();
                        }

                        @Override
                        protected void onFailure(UseCaseException baseUseCaseException) {
                            // For the codes in ignoredErrorCodes, the exception's tag is cast to
                            // the response and its message list replaces the message, so two
                            // server messages show as two lines.
                            if (PurchaseBoardContract.ignoredErrorCodes.contains(baseUseCaseException.getCode())) {
                                OutStockResp outStockResp = (OutStockResp) baseUseCaseException.getTag();
                                String msg = CommonUitls.joinToString(outStockResp.getMsgList(), "\n");
                                baseUseCaseException.setMsg(msg);
                            }
                            // A failure is also emitted as an ordinary item, marked unsuccessful.
                            // This keeps the stream going, and toList then holds one result per
                            // bill.
                            e.onNext(new OutStockResult(baseUseCaseException, s, false));
                            e.onComplete();
                        }
                    });
                })).toList()
                .toObservable()
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<List<OutStockResult>>() {
                    @Override
                    protected void onSuccess(List<OutStockResult> outStockResults) {
                        view.showOutStockResults(outStockResults);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Filters the delivery lines by the current group and by the organization as distribution ID;
     * the result is only cached here, and the view reads it later through getLineList.
     */
    private void loadLineList() {
        QueryLineListOrOrgReq queryLineListOrOrgReq = new QueryLineListOrOrgReq();
        queryLineListOrOrgReq.setGroupID(UserConfig.getGroupID());
        queryLineListOrOrgReq.setDistributionID(UserConfig.getOrgID());

        homeSource.queryLineListOrOrg(queryLineListOrOrgReq, new Callback<List<QueryLineListRes>>() {
            @Override
            public void onLoaded(List<QueryLineListRes> queryLineListRes) {
                // A result that arrives after the view stopped being active is dropped instead of
                // being stored or shown.
                if (!view.isActive()) {
                    return;
                }
                lineList = queryLineListRes;
            }

            @Override
            public void onError(UseCaseException basecontnullException) {
                if (!view.isActive()) {
                    return;
                }
                view.showDialog(basecontnullException);
            }
        });
    }

    @Override
    public List<QueryLineListRes> getLineList() {
        return lineList;
    }

    @Override
    public void loadBillList(String informationType, String deliveryLineCode, String startDate, String endDate, String isChecked, String billNo) {
        buildBillQuery(informationType, deliveryLineCode, startDate, endDate, isChecked, billNo)
                .flatMap(new Function<BaseData<PurchaseBoardDetail>, ObservableSource<BaseData<PurchaseBoardDetail>>>() {
                    @Override
                    public ObservableSource<BaseData<PurchaseBoardDetail>> apply(BaseData<PurchaseBoardDetail> purchaseDetail) throws Exception {
                        // Joins the bill IDs of the returned records with commas. When there are
                        // no records, the appendix request is skipped and the bills pass straight
                        // through.
                        String billIDs = CommonUitls.joinWith(purchaseDetail.getRecords(), ",", PurchaseBoardDetail::getBillID);
                        if (TextUtils.isEmpty(billIDs)) {
                            return Observable.just(purchaseDetail);
                        }
                        return queryAppendix(billIDs).map(new BaseDataMergeFunction(purchaseDetail));
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<PurchaseBoardDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException baseUseCaseException) {
                        view.showDialog(baseUseCaseException);
                    }

                    @Override
                    protected void onSuccess(BaseData<PurchaseBoardDetail> data) {
                        // Only the records are handed to the view.
                        view.showGoodsDetails(data.getRecords());
                    }
                });

    }

    /**
     * Fetches appendix records for comma-joined bill IDs, with function type "2", and unwraps the
     * records from the checked response.
     */
    Observable<BaseData<AppendixData>> queryAppendix(String billIDs) {
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("functionType", "2")
                .put("relationIDs", billIDs)
                .create();
        return NewApiServiceProvider.getNewApiService().queryAppendixList(req)
                .map(PurchaseRespChecker.INSTANCE)
                .map(Precondition::getRecords);
    }

    @Override
    public void checkStock(List<PurchaseBoardDetail> purchaseBoardDetails, Date selectedDate) {
        // Stored before the check so the follow-up outStockBills sends this date as the voucher
        // date.
        this.date = selectedDate;
        // The same joined IDs are reused for the out-stock call that follows, so both steps cover
        // exactly the same bills.
        String billIDs = CommonUitls.joinWith(purchaseBoardDetails, ",", PurchaseBoardDetail::getBillID);
        NewApiServiceProvider.getNewApiService().checkStockNum(BaseReq.newBuilder()
                .put("billIDs", billIDs)
                .create())
                .map(PurchaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onSuccess(BaseResp<Object> stringBaseResp) {
                        // On success, out-stock runs without force, using the date stored above.
                        outStockBills(billIDs, false);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // This code carries the per-item stock shortage details as JSON in the message
                        if (TextUtils.equals(e.getCode(), "0011611100021018")) {
                            // This path skips the generic dialog; handleStockCheck parses the
                            // message and shows either the shortage details or a toast.
                            handleStockCheck(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }
                });
    }

    @Override
    public void checkBills(List<PurchaseBoardDetail> purchaseBoardDetailList) {
        // Only bills whose isChecked is "0" are sent; bills already marked "1", or with any other
        // value, are left out.
        List<String> billIDs = new ArrayList<>();
        for (PurchaseBoardDetail detail : purchaseBoardDetailList) {
            if (TextUtils.equals(detail.getIsChecked(), "0")) {
                billIDs.add(detail.getBillID());
            }
        }
        if (CommonUitls.isCollectionEmpty(billIDs)) {
            // When no bill needs checking, the view is told the commit is finished and no request
            // is made.
            view.onCommitFinished();
            return;
        }
        // For example, unchecked bills A and C out of A, B and C are sent as "A,C".
        String joinedBillIDs = CommonUitls.joinToString(billIDs, ",");
        NewApiServiceProvider.getNewApiService().checkBills(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billIDs", joinedBillIDs)
                .create())
                .map(PurchaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onSuccess(BaseResp<Object> objectBaseResp) {
                        view.onCheckSuccess();
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public List<QueryShopGroupRes> getShopGroupList() {
        return shopGroupList;
    }

    /**
     * Builds the board query for bill type "2" and demand type "1", scoped to the current group
     * and organization. informationType chooses which date fields are filled and the appendTime
     * flag. The deliveryLineCode value goes into the allot IDs.
     */
    Observable<BaseData<PurchaseBoardDetail>> buildBillQuery(String informationType, String deliveryLineCode, String startDate,
                                                             String endDate, String isChecked, String billNo) {
        QueryBillListForBoardReq queryBillListForBoardReq = new QueryBillListForBoardReq();
        queryBillListForBoardReq.setAllotIDs(deliveryLineCode);
        queryBillListForBoardReq.setBillType("2");
        queryBillListForBoardReq.setGroupID(UserConfig.getGroupID());
        queryBillListForBoardReq.setDemandID(UserConfig.getOrgID());
        queryBillListForBoardReq.setDemandType("1");
        queryBillListForBoardReq.setIsChecked(isChecked);
        queryBillListForBoardReq.setBillNo(billNo);
        // Types "1" and "2" pass the dates through unchanged. Type "1" fills the bill dates and
        // type "2" fills the execution dates, and both set appendTime "1".
        if (TextUtils.equals("1", informationType)) {
            queryBillListForBoardReq.setAppendTime("1");
            queryBillListForBoardReq.setBillStartDate(startDate);
            queryBillListForBoardReq.setBillEndDate(endDate);
        } else if (TextUtils.equals("2", informationType)) {
            queryBillListForBoardReq.setAppendTime("1");
            queryBillListForBoardReq.setBillExecuteStartDate(startDate);
            queryBillListForBoardReq.setBillExecuteEndDate(endDate);
        } else if (TextUtils.equals("3", informationType)) {
            queryBillListForBoardReq.setAppendTime("0");
            queryBillListForBoardReq.setBillStartDate(startDate + "000000");
            queryBillListForBoardReq.setBillEndDate(endDate + "235959");
        } else if (TextUtils.equals("4", informationType)) {
            queryBillListForBoardReq.setAppendTime("2");
            queryBillListForBoardReq.setBillStartDate(startDate + "000000");
            queryBillListForBoardReq.setBillEndDate(endDate + "235959");
        } else {
            queryBillListForBoardReq.setAppendTime("");
            queryBillListForBoardReq.setBillStartDate(startDate + "000000");
            queryBillListForBoardReq.setBillEndDate(endDate + "235959");
        }

        return NewApiServiceProvider.getNewApiService()
                .queryBillListForBoard(queryBillListForBoardReq)
                .map(PurchaseRespChecker.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * Asks for active organizations with duty "store", including their organization info, under
     * the current distribution ID and group.
     */
    private void loadShopGroups() {
        QueryShopGroupReq queryShopGroupReq = new QueryShopGroupReq();
        queryShopGroupReq.setDistributionID(UserConfig.getOrgID());
        queryShopGroupReq.setGroupID(UserConfig.getGroupID());
        queryShopGroupReq.setIsActive("1");
        queryShopGroupReq.setOrgDuty("store");
        queryShopGroupReq.setReturnOrgInfo("1");
        homeSource.queryShopGroups(queryShopGroupReq, new Callback<List<QueryShopGroupRes>>() {
            @Override
            public void onLoaded(List<QueryShopGroupRes> queryShopGroupRes) {
                if (!view.isActive()) {
                    return;
                }
                shopGroupList = queryShopGroupRes;
            }

            @Override
            public void onError(UseCaseException basecontnullException) {
                if (!view.isActive()) {
                    return;
                }
                view.showDialog(basecontnullException);
            }
        });
    }

    /**
     * Expects the message to be a JSON object whose keys each map to an array. Each array element
     * is read as text and mapped by Jackson to a CheckStockNumResultBean, which gives one list per
     * key.
     */
    private void handleStockCheck(String result) {
        Map<String, List<CheckStockNumResultBean>> map = null;
        try {
            JSONObject resultJsonObj = new JSONObject(result);
            Iterator<String> keys = resultJsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                List<CheckStockNumResultBean> list = new ArrayList<>();
                // getString returns the element's JSON text, and that text is what Jackson parses
                // below.
                for (int i = 0; i < ((JSONArray) resultJsonObj.get(key)).length(); i++) {
                    String resultStr = ((JSONArray) resultJsonObj.get(key)).getString(i);

                    CheckStockNumResultBean resultBean = null;
                    ObjectMapper om = new ObjectMapper();
                    try {
                        resultBean = om.readValue(resultStr, CheckStockNumResultBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // An element Jackson cannot read is added as null, so each list stays as long
                    // as its array.
                    list.add(resultBean);
                }
                // The map is created only when a key is found, so an empty object leaves it null
                // and leads to the toast.
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put(key, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (map!=null) {
            view.showStockShortage(map);
        } else {
            // The generic shortage toast is used when the message held no parsable keys.
            view.showToast("部分品项库存不足，请核对");
        }
    }
}
