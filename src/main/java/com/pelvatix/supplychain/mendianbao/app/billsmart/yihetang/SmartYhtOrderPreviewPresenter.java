/*
 * Drives a preview screen for a batch of purchase bills: it loads every bill, merges their lines
 * into one row per goods with a slot per execution date, shows the rows and column totals, and
 * then runs the submit flow. Submitting checks promotions locally and, depending on group config,
 * payment settings and server answers, runs stock checks, promotion checks, delivery-cost
 * refreshes and audits, or starts one combined prepayment for all bills. The methods share state
 * through purchaseDataList, successDataList, payRes, paymentDone and useNewPurchaseBill, so the
 * order of calls matters. The view must be registered and the bill IDs given through load before
 * start runs the first load. Most steps run through RxJava zip, which fails the whole batch if any
 * single bill's request fails.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.MultiPayDetail;
import com.pelvatix.supplychain.base.bean.pay.MultiPayReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.SaleAccountTipBean;
import com.pelvatix.supplychain.base.model.bill.BillExecuteDateDetail;
import com.pelvatix.supplychain.base.model.bill.NewAuditResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOut;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.PromotionErrorInfo;
import com.pelvatix.supplychain.mendianbao.model.PurchaseAuditReq;
import com.pelvatix.supplychain.mendianbao.model.YhtRelatedPayInfo;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.smartorder.ThousandAmountRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class SmartYhtOrderPreviewPresenter implements SmartYhtOrderPreviewContract.ISmartYhtOrderPreviewPresenter {
    /**
     * Set by register and used by every callback, so register must come before start or any
     * request.
     */
    private SmartYhtOrderPreviewContract.ISmartYhtOrderPreviewView view;
    /**
     * Bill IDs passed in through load; loadAllData, submitBills and confirmBills each iterate or
     * join this list.
     */
    private ArrayList<String> billIds;
    private IHomeSource homeSource;
    /**
     * Merged rows, one per goods ID, each holding one child per execution date; replaced as a
     * whole when a load succeeds.
     */
    private List<PurchaseDetail> purchaseDetails;
    /**
     * Stays null until submitMultiPay succeeds; payOrRefresh uses null to choose a plain submit
     * over linking the pay order first.
     */
    private PaymentRes payRes;
    /**
     * Distinct execution dates seen across all loaded bills; attachDetailChild builds one date
     * slot for each entry.
     */
    private Set<String> billExecuteDates;
    /**
     * Output list handed to view.showTotals; calculateTotals clears and refills it on each run.
     */
    private List<Double> summaryValues;
    /**
     * Selects how attachDetailChild builds date slots: reuse the child's own slot list when true,
     * or build new slots from billExecuteDates when false.
     */
    private boolean isMultiDate;
    /**
     * Loaded bills in request order; checkOutBills, loadPurchaseData, checkAuditStatus and
     * submitOrder all read it.
     */
    private List<PurchaseData> purchaseDataList;
    /**
     * Bills whose server promotion check failed in the latest validatePromotions run.
     */
    private List<PurchaseData> failedDataList;
    /**
     * Bills that passed the latest promotion check; auditBills and checkAuditStatus send requests
     * only for these bills.
     */
    private List<PurchaseData> successDataList;
    /**
     * Makes start load data only on its first call.
     */
    private boolean initialized;
    /**
     * Value of isUseNewPurchaseBill from group config. It stays empty until loadConfig runs, and
     * "1" selects the new-bill audit flow.
     */
    private String useNewPurchaseBill;
    /**
     * Set once a prepayment order exists; goBack then links or confirms bills before submitting
     * instead of submitting straight away.
     */
    private boolean paymentDone;

    /**
     * Sent as isCheckDeliveryFee by both audit requests; nothing in this class changes it from 0.
     */
    private int checkDeliveryFee;

    /**
     * Per-goods estimate and adjust figures passed through load; they also decide whether
     * calculateTotals adds two extra leading summary slots.
     */
    private ArrayList<ThousandAmountRes> thousandAmounts;

    /**
     * Private so that instances come only from newInstance; all collections start empty so later
     * clear and add calls never see null.
     */
    private SmartYhtOrderPreviewPresenter() {
        initialized = true;
        homeSource = HomeRepository.getInstance();
        purchaseDetails = new ArrayList<>();
        summaryValues = new ArrayList<>();
        purchaseDataList = new ArrayList<>();
        failedDataList = new ArrayList<>();
        successDataList = new ArrayList<>();
        billExecuteDates = new HashSet<>();
        isMultiDate = false;
        useNewPurchaseBill = "";
        paymentDone = false;
        checkDeliveryFee = 0;
    }

    public static SmartYhtOrderPreviewPresenter newInstance() {
        return new SmartYhtOrderPreviewPresenter();
    }

    @Override
    public void register(SmartYhtOrderPreviewContract.ISmartYhtOrderPreviewView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void load(ArrayList<String> billIds, ArrayList<ThousandAmountRes> thousandAmounts) {
        this.billIds = billIds;
        this.thousandAmounts = thousandAmounts;
    }

    @Override
    public void onPaymentSuccess() {
        loadByMode(1);
    }

    /**
     * Without a payment order, it submits the bills directly. With one, it first tells the server
     * which bill the pay order belongs to, and submits only if that call succeeds.
     */
    public void payOrRefresh() {
        if (payRes == null) {
            submitBills();
        } else {
            // The relation uses the summary bill ID and pay order number stored by submitMultiPay.
            YhtRelatedPayInfo relatedPayInfo = new YhtRelatedPayInfo();
            relatedPayInfo.setBillID(payRes.getBillID());
            relatedPayInfo.setPayNo(payRes.getPayOrderNo());
            relatedPayInfo.setGroupID(UserConfig.getGroupID());
            NewApiServiceProvider.getNewApiService().relateYhtPayInfo(relatedPayInfo)
                    .map(new BaseRespCheckFunction<>())
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable v) {
                            view.showLoading();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            view.hideLoading();
                        }
                    })
                    .subscribe(new DefaultObserver<Object>() {
                        @Override
                        protected void onFailure(UseCaseException e) {
                            view.showDialog(e);
                        }

                        @Override
                        protected void onSuccess(Object v) {
                            submitBills();
                        }
                    });
        }
    }

    @Override
    public void submitOrder() {
        Observable.just(purchaseDataList)
                .map(new Function<List<PurchaseData>, List<PromotionErrorInfo>>() {
                    @Override
                    public List<PromotionErrorInfo> apply(List<PurchaseData> _purchaseData) {
                        List<PromotionErrorInfo> _errorInfos = new ArrayList<>();
                        for (PurchaseData pd : _purchaseData) {
                            PromotionErrorInfo errorInfo = checkPromotion(pd);
                            // A type 1 error discards everything gathered so far and stops the
                            // scan. For example, bills A (type 2), B (type 1) and C give just [B].
                            // Without any type 1 error, the list keeps one entry per bill, type 0
                            // included.
                            if (errorInfo.getType() == 1) {
                                _errorInfos.clear();
                                _errorInfos.add(errorInfo);
                                break;
                            }
                            _errorInfos.add(errorInfo);
                        }
                        return _errorInfos;
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<List<PromotionErrorInfo>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PromotionErrorInfo> v) {
                        handlePromotionErrors(v);
                    }
                });
    }

    @Override
    public void goBack() {
        if (paymentDone) {
            if (isNewBill()) {
                confirmBills();
            } else {
                payOrRefresh();
            }
        } else {
            submitBills();
        }
    }

    @Override
    public void start() {
        if (initialized) {
            loadAllData();
            initialized = false;
        }
    }

    @Override
    public void confirmPromotion() {
        loadByMode(0);
    }

    /**
     * Merges one bill's lines (targets) into the accumulated rows (sources), keyed by goods ID. A
     * goods already present gets the target cloned into its matching date slot. A new goods turns
     * the target into a row with date slots, and a clone of that row is added with
     * totalSuggestNumCopy set from the target.
     */
    private void mergeDetails(List<PurchaseDetail> sources, List<PurchaseDetail> targets) {
        if (CommonUitls.isCollectionEmpty(sources)) {
            for (PurchaseDetail target : targets) {
                PurchaseDetail item = attachDetailChild(null, target);
                PurchaseDetail copy = item.clone();
                copy.setTotalSuggestNumCopy(target.getTotalSuggestNum());
                sources.add(copy);
            }
        } else {
            // The map is built once before the loop, so a goods ID that appears twice in the same
            // targets list and is new to sources adds two separate rows.
            Map<Long, PurchaseDetail> map = new HashMap<>();
            for (PurchaseDetail source : sources) {
                map.put(source.getGoodsID(), source);
            }
            for (PurchaseDetail target : targets) {
                PurchaseDetail source = map.get(target.getGoodsID());
                if (source != null) {
                    attachDetailChild(source, target);
                } else {
                    PurchaseDetail item = attachDetailChild(null, target);
                    PurchaseDetail copy = item.clone();
                    copy.setTotalSuggestNumCopy(target.getTotalSuggestNum());
                    sources.add(copy);
                }
            }
        }
    }

    /**
     * With no parent, the child becomes a new row. Its slot list gets one entry per known
     * execution date, the matching slot holds a clone of the child, and the child is returned.
     * With a parent, a clone of the child goes into the parent's slot whose date matches. If no
     * slot matches, nothing is attached.
     */
    private PurchaseDetail attachDetailChild(PurchaseDetail parent, PurchaseDetail child) {
        if (parent == null) {
            if (isMultiDate) {
                for (BillExecuteDateDetail billExecuteDateDetail : child.getBillExecuteDateDetails()) {
                    if (TextUtils.equals(child.getBillExecuteDate(), billExecuteDateDetail.getBillExecuteDate())) {
                        billExecuteDateDetail.setChild(child.clone());
                        break;
                    }
                }
            } else {
                List<BillExecuteDateDetail> billExecuteDateDetails = new ArrayList<>();
                // billExecuteDates is a HashSet, so slots come in hash order rather than date
                // order; calculateTotals compares parsed dates instead of relying on position.
                for (String billExecuteDate : billExecuteDates) {
                    BillExecuteDateDetail detail = new BillExecuteDateDetail();
                    detail.setBillExecuteDate(billExecuteDate);
                    if (billExecuteDate.equals(child.getBillExecuteDate())) {
                        // A clone is stored rather than the child itself because the child becomes
                        // the parent row, which avoids the row holding itself as its own child.
                        detail.setChild(child.clone());
                    }
                    billExecuteDateDetails.add(detail);
                }
                child.setBillExecuteDateDetails(billExecuteDateDetails);
            }
            parent = child;
        } else {
            for (BillExecuteDateDetail billExecuteDateDetail : parent.getBillExecuteDateDetails()) {
                if (TextUtils.equals(child.getBillExecuteDate(), billExecuteDateDetail.getBillExecuteDate())) {
                    billExecuteDateDetail.setChild(child.clone());
                    break;
                }
            }
        }
        return parent;
    }

    /**
     * Preview audit for the new-bill flow. isNotShowPrice is the inverse of the user's show-price
     * setting, and prePaySecondCall carries the loadByMode mode (0 before payment, 1 after).
     */
    private Observable<NewAuditResp> requestAuditPreview(PurchaseBill data, int _prePaySecondCall) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("billID", data.getBillID())
                .put("isNeedWorkFlow", data.getIsNeedWorkFlow())
                .put("isNotShowPrice", UserConfig.isShowPrice() ? "0" : "1")
                .put("prePaySecondCall", _prePaySecondCall)
                .put("auditType", 0)
                .put("isCheckDeliveryFee", checkDeliveryFee)
                .create();
        return NewApiServiceProvider
                .getNewApiService()
                .auditNewPurchaseBill(baseReq)
                .map(new BaseRespCheckFunction<>())
                .map(new Function<BaseResp<NewAuditResp>, NewAuditResp>() {
                    @Override
                    public NewAuditResp apply(BaseResp<NewAuditResp> o) throws Exception {
                        // Unwraps the response body after BaseRespCheckFunction has passed it.
                        return Precondition.getData(o);
                    }
                });
    }

    /**
     * Status query for one bill; confirmBills needs only success or failure and ignores the
     * response body.
     */
    private Observable<BaseResp<Object>> requestBillStatus(String _billId) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("billID", _billId)
                .create();
        return NewApiServiceProvider.getNewApiService().queryBillStatus(baseReq)
                .map(new BaseRespCheckFunction<>());
    }

    /**
     * Loads one bill with its detail lines and asks for the promotion view if the user has
     * promotions switched on.
     */
    private Observable<PurchaseData> requestPurchaseData(String _billId) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("billID", _billId)
                .put("isPromotionView", UserConfig.getUser().getIsOpenPromotion())
                .create();
        return NewApiServiceProvider
                .getNewApiService()
                .queryPurchaseDetail(baseReq)
                .map(new BaseRespCheckFunction<>())
                .map(new Function<BaseResp<PurchaseData>, PurchaseData>() {
                    @Override
                    public PurchaseData apply(BaseResp<PurchaseData> _data) throws Exception {
                        return Precondition.getData(_data);
                    }
                })
                .map(new Function<PurchaseData, PurchaseData>() {
                    @Override
                    public PurchaseData apply(PurchaseData data) {
                        // recompute goods number by the order unit when one is set
                        if (data.getRecords() != null && UserConfig.isPurchaseShowOrder()) {
                            for (PurchaseDetail detail : data.getRecords()) {
                                if (detail.getExtfield4() != 0.0) {
                                    detail.setOrderUnitper(detail.getExtfield4());
                                    detail.setGoodsNum(CommonUitls.divideWithScale(detail.getTransNum(),
                                            detail.getOrderUnitper(), 16).doubleValue());
                                }
                            }
                        }
                        return data;
                    }
                });
    }

    /**
     * Refreshes delivery cost and total price for one bill by changing its record in place and
     * returning the same PurchaseData object.
     */
    private Observable<PurchaseData> requestDeliveryInfo(PurchaseData data) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("billID", data.getRecord().getBillID())
                .put("distributionID", UserConfig.isChainShop() ? UserConfig.getDemandOrgID() : UserConfig.getOrgID())
                .create();
        return NewApiServiceProvider
                .getNewApiService()
                .queryDeliveryCost(baseReq)
                .map(new Function<HttpResult<Object>, PurchaseData>() {
                    @Override
                    public PurchaseData apply(HttpResult<Object> result) throws Exception {
                        // A failed HttpResult is turned into an exception so that zip fails the
                        // whole batch and onFailure shows it.
                        if (!result.isSuccess()) {
                            throw new UseCaseException(result.getCode(), result.getMsg());
                        }
                        data.getRecord().setTotalPrice(result.getTotalPrice());
                        data.getRecord().setDeliveryCostAmount(result.getDeliveryCostAmount());
                        return data;
                    }
                });
    }

    /**
     * Builds the old-flow audit request from the bill's header, its detail lines and the user's
     * check levels. It returns null instead of an observable when the bill has no detail lines or
     * no user is present.
     */
    private Observable<HttpResult<Object>> requestAudit(PurchaseData source) {
        PurchaseBill data = source.getRecord();
        UserBean user = UserConfig.getUser();
        List<PurchaseDetail> details = source.getRecords();
        if (!CommonUitls.isCollectionEmpty(details) && user != null) {
            PurchaseAuditReq requestData = new PurchaseAuditReq();
            requestData.setIsCheckDeliveryFee(String.valueOf(checkDeliveryFee));
            requestData.setCheckLevels(UserConfig.getCheckLevels());
            requestData.setSupplierID(data.getSupplierID());
            requestData.setBillID(data.getBillID());
            requestData.setAuditStep(data.getAuditStep());
            requestData.setAllotID(data.getAllotID());
            requestData.setDeliveryCostAmount(data.getDeliveryCostAmount());
            requestData.setPurchaseSupplierType(data.getPurchaseSupplierType());
            requestData.setIsNeedWorkFlow(data.getIsNeedWorkFlow());
            requestData.setDistributionID(UserConfig.isChainShop() ? UserConfig.getDemandOrgID() : UserConfig.getOrgID());
            requestData.setPurchaseDetail(details);
            return NewApiServiceProvider.getNewApiService().auditPurchaseBill(requestData);
        }

        return null;
    }

    /**
     * Wraps each response in a one-entry map keyed by its bill so that, after zip, every result
     * can still be traced to the bill it checked.
     */
    private Observable<Map<PurchaseData, BaseResp<Object>>> queryPromotion(final PurchaseData data) {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billID", data.getRecord().getBillID())
                .create();
        return NewApiServiceProvider.getNewApiService().checkMallPromotion(baseReq).map(new Function<BaseResp<Object>, Map<PurchaseData, BaseResp<Object>>>() {
            @Override
            public Map<PurchaseData, BaseResp<Object>> apply(BaseResp<Object> _data) {
                Map<PurchaseData, BaseResp<Object>> map = new HashMap<>();
                map.put(data, _data);
                return map;
            }
        });
    }

    /**
     * Runs the server promotion check for every loaded bill in one zip and splits the bills into
     * failed and passed lists. If none fail, the passed bills go on to payment when _callPayment
     * is true; otherwise the flow goes straight to the after-payment step.
     */
    private void validatePromotions(final boolean _callPayment) {
        // Both lists are cleared first because auditBills and checkAuditStatus read
        // successDataList after this run.
        failedDataList.clear();
        successDataList.clear();
        List<Observable<Map<PurchaseData, BaseResp<Object>>>> observables = new ArrayList<>();
        for (PurchaseData pd : purchaseDataList) {
            observables.add(queryPromotion(pd));
        }
        Observable
                .zip(observables, new Function<Object[], List<Map<PurchaseData, BaseResp<Object>>>>() {
                    @Override
                    public List<Map<PurchaseData, BaseResp<Object>>> apply(Object[] objects) {
                        List<Map<PurchaseData, BaseResp<Object>>> list = new ArrayList<>();
                        for (Object object : objects) {
                            list.add((Map<PurchaseData, BaseResp<Object>>) object);
                        }
                        return list;
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<List<Map<PurchaseData, BaseResp<Object>>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<Map<PurchaseData, BaseResp<Object>>> v) {
                        StringBuilder errorMsg = new StringBuilder();
                        for (Map<PurchaseData, BaseResp<Object>> map : v) {
                            for (Map.Entry<PurchaseData, BaseResp<Object>> entry : map.entrySet()) {
                                BaseResp<Object> resp = entry.getValue();
                                PurchaseData key = entry.getKey();
                                // Each distinct failure message is added only once; errorMsg is
                                // built with one message per line.
                                if (!resp.isSuccess() && !errorMsg.toString().contains(resp.getMsg())) {
                                    failedDataList.add(key);
                                    errorMsg.append(resp.getMsg()).append("\n");
                                } else {
                                    successDataList.add(key);
                                }
                            }
                        }
                        if (!CommonUitls.isCollectionEmpty(failedDataList)) {
                            // If any bill fails, the merged messages are shown and neither payment
                            // nor audit starts.
                            view.showError(errorMsg.toString());
                        } else {
                            if (_callPayment) submitPurchase(successDataList);
                            else onPaymentSuccess();
                        }
                    }
                });
    }

    /**
     * Asks the server whether any goods in the loaded bills are short of stock. Bill IDs and bill
     * numbers are collected into sets and sent as comma-joined strings.
     */
    private void checkOutBills() {
        Set<String> billIds = new HashSet<>();
        Set<String> billNos = new HashSet<>();
        for (PurchaseData data : purchaseDataList) {
            billIds.add(String.valueOf(data.getRecord().getBillID()));
            billNos.add(data.getRecord().getBillNo());
        }
        BillCheckOut data = new BillCheckOut();
        data.setBillIDs(CommonUitls.joinToString(billIds, ","));
        data.setBillNOs(CommonUitls.joinToString(billNos, ","));
        data.setGroupID(String.valueOf(UserConfig.getGroupID()));
        Call<HttpResult<HttpRecords<BillCheckOutResult>>> call = RetrofitServiceFactory
                .create(APIService.class)
                .queryGoodsStockInUsed(data, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new ScmCallback<HttpRecords<BillCheckOutResult>>() {
            @Override
            public void onError(UseCaseException e) {
                // Callbacks are dropped once the view is inactive, so no UI call reaches a closed
                // screen.
                if (!view.isActive()) return;
                view.hideLoading();
                // A tagged error carries the server's full result, whose records are shown as a
                // stock warning instead of a generic error dialog.
                if (e.getTag() != null) {
                    @SuppressWarnings("unchecked")
                    HttpResult<HttpRecords<BillCheckOutResult>> result = (HttpResult<HttpRecords<BillCheckOutResult>>) e.getTag();
                    view.showStockWarning(result.getData().getRecords());
                } else {
                    view.showDialog(e);
                }
            }

            @Override
            public void onSuccess(HttpResult<HttpRecords<BillCheckOutResult>> response) {
                UserBean userBean = UserConfig.getUser();
                if (view.isActive() && userBean != null) {
                    view.hideLoading();
                    // No conflicting records means stock is fine. With payment enabled the flow
                    // refreshes delivery costs and pays; otherwise it runs the promotion check or
                    // goes straight to the after-payment step.
                    if (response.getData() == null || CommonUitls.isCollectionEmpty(response.getData().getRecords())) {
                        if (UserConfig.isPaymentMethod()) {
                            loadPurchaseData();
                        } else {
                            if (UserConfig.isOpenMallPromotion()) {
                                validatePromotions(false);
                            } else {
                                onPaymentSuccess();
                            }
                        }
                    } else {
                        view.showStockWarning(response.getData().getRecords());
                    }
                }
            }
        });
    }

    /**
     * Refreshes delivery cost for every loaded bill, then pays: after a promotion check when mall
     * promotions are on, otherwise by submitting all bills directly.
     */
    private void loadPurchaseData() {
        List<Observable<PurchaseData>> observables = new ArrayList<>();
        for (PurchaseData data : purchaseDataList) {
            observables.add(requestDeliveryInfo(data));
        }
        Observable
                .zip(observables, new Function<Object[], List<PurchaseData>>() {
                    @Override
                    public List<PurchaseData> apply(Object[] objects) {
                        List<PurchaseData> list = new ArrayList<>();
                        for (Object object : objects) {
                            list.add((PurchaseData) object);
                        }
                        return list;
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<List<PurchaseData>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseData> v) {
                        // zip keeps source order and requestDeliveryInfo returns the same objects,
                        // so this holds the same bills in the same order with updated prices.
                        purchaseDataList = v;
                        if (UserConfig.isOpenMallPromotion()) {
                            validatePromotions(true);
                        } else {
                            submitPurchase(purchaseDataList);
                        }
                    }
                });
    }

    /**
     * Loads every bill, merges their lines into per-goods rows, applies thousand amounts, sorts,
     * then shows the list and totals. Both shared lists are cleared first so a reload does not add
     * rows twice.
     */
    private void loadPurchaseDetails(List<Observable<PurchaseData>> observables) {
        purchaseDataList.clear();
        purchaseDetails.clear();

        if (CommonUitls.isCollectionEmpty(thousandAmounts)) {
            // Replaced with an empty list because Observable.just rejects null in RxJava 2.
            thousandAmounts = new ArrayList<>();
        }

        Observable
                .zip(zipBills(observables), Observable.just(thousandAmounts),
                        new BiFunction<List<PurchaseData>, List<ThousandAmountRes>, List<PurchaseDetail>>() {
                            @Override
                            public List<PurchaseDetail> apply(List<PurchaseData> list, List<ThousandAmountRes> _thousandAmounts) {
                                List<PurchaseDetail> details = new ArrayList<>();
                                // All execution dates are collected before any merge, so that each
                                // row built by attachDetailChild gets a slot for every date,
                                // including dates from bills not merged yet.
                                for (PurchaseData data : list) {
                                    billExecuteDates.add(data.getRecord().getBillExecuteDate());
                                }
                                for (PurchaseData data : list) {
                                    purchaseDataList.add(data);
                                    mergeDetails(details, data.getRecords());
                                }

                                // Unit recomputing and estimate/adjust values are applied only
                                // when thousand amounts exist. Without them, the rows keep the
                                // goodsNum set in requestPurchaseData.
                                if (!CommonUitls.isCollectionEmpty(_thousandAmounts)) {
                                    Map<Long, ThousandAmountRes> thousandAmountResMap = new HashMap<>();
                                    for (ThousandAmountRes thousandAmount : _thousandAmounts) {
                                        // goodsID arrives as a string; a non-numeric value throws
                                        // here, and the error ends up in onFailure like a failed
                                        // request.
                                        thousandAmountResMap.put(Long.parseLong(thousandAmount.getGoodsID()), thousandAmount);
                                    }
                                    for (PurchaseDetail detail : details) {

                                        if(detail.getExtfield4()!=0){
                                            detail.setOrderUnitper(detail.getExtfield4());
                                            detail.setGoodsNum(CommonUitls.divideWithScale(detail.getTransNum()
                                                    ,detail.getOrderUnitper(),16).doubleValue());
                                        }
                                        // Goods missing from the thousand-amount list get 0 for
                                        // both estimate and adjust.
                                        ThousandAmountRes thousandAmountRes = thousandAmountResMap.get(detail.getGoodsID());
                                        if (thousandAmountRes != null) {
                                            detail.setEstimate(thousandAmountRes.getThousandAmount());
                                            detail.setAdjust(thousandAmountRes.getThousandAmountCopy());
                                        } else {
                                            detail.setEstimate(0);
                                            detail.setAdjust(0);
                                        }
                                    }
                                }
                                // Rows are ordered by goods code so the list no longer depends on
                                // which bill a goods appeared in first.
                                Collections.sort(details, new Comparator<PurchaseDetail>() {
                                    @Override
                                    public int compare(PurchaseDetail o1, PurchaseDetail o2) {
                                        return o1.getGoodsCode().compareTo(o2.getGoodsCode());
                                    }
                                });
                                return details;
                            }
                        })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseDetail> v) {
                        purchaseDetails = v;
                        view.showList(purchaseDetails);
                        calculateTotals();
                    }
                });
    }

    /**
     * Combines the per-bill requests into one ordered list, which is emitted only after every bill
     * has answered.
     */
    private Observable<List<PurchaseData>> zipBills(List<Observable<PurchaseData>> observables) {
        return Observable
                .zip(observables, new Function<Object[], List<PurchaseData>>() {
                    @Override
                    public List<PurchaseData> apply(Object[] objects) {
                        List<PurchaseData> list = new ArrayList<>();
                        for (Object object : objects) {
                            list.add((PurchaseData) object);
                        }
                        return list;
                    }
                });
    }

    /**
     * Old-flow audit of each bill that passed the promotion check, after payment. The screen goes
     * to the purchase list only when every result succeeded.
     */
    private void auditBills() {
        List<Observable<HttpResult<Object>>> observables = new ArrayList<>();
        for (PurchaseData data : successDataList) {
            observables.add(requestAudit(data));
        }
        Observable
                .zip(observables, new Function<Object[], List<HttpResult<Object>>>() {
                    @Override
                    public List<HttpResult<Object>> apply(Object[] objects) {
                        List<HttpResult<Object>> list = new ArrayList<>();
                        for (Object object : objects) {
                            list.add((HttpResult<Object>) object);
                        }
                        return list;
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<List<HttpResult<Object>>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Three specific server codes send the flow back through loadPurchaseData,
                        // which refreshes delivery costs and pays again; a fourth code is shown as
                        // information only.
                        if (TextUtils.equals(e.getCode(), "0011611100020037")
                                || TextUtils.equals(e.getCode(), "0011611100021019")
                                || TextUtils.equals(e.getCode(), "0011611100030003")) {
                            loadPurchaseData();
                        } else if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.onInfo(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }

                    @Override
                    protected void onSuccess(List<HttpResult<Object>> v) {
                        StringBuilder errorMsg = new StringBuilder();
                        for (HttpResult<Object> result : v) {
                            // Bills failing with the same message add one line; for example, two
                            // bills both failing with "x" give "x" once.
                            if (!result.isSuccess() && !errorMsg.toString().contains(result.getMsg())) {
                                errorMsg.append(result.getMsg()).append("\n");
                            }
                        }
                        if (TextUtils.isEmpty(errorMsg.toString())) {
                            view.goToPurchaseList();
                        } else {
                            view.showError(errorMsg.toString());
                        }
                    }
                });
    }

    /**
     * For each row it picks the earliest-dated slot as the first execution and another slot as the
     * second, then sums goods counts and pretax amounts into five totals. Empty slots count as a
     * fresh PurchaseDetail.
     */
    private void calculateTotals() {
        summaryValues.clear();
        double totalGoodsNum = 0;
        double firstExecuteGoodsNum = 0;
        double firstExecuteAmount = 0;
        double secondExecuteGoodsNum = 0;
        double secondExecuteAmount = 0;
        for (PurchaseDetail detail : purchaseDetails) {
            PurchaseDetail firstExecuteData = null;
            PurchaseDetail secondExecuteData = new PurchaseDetail();
            for (BillExecuteDateDetail billExecuteDateDetail : detail.getBillExecuteDateDetails()) {
                if (firstExecuteData == null) {
                    if (billExecuteDateDetail.getChild() == null) {
                        firstExecuteData = new PurchaseDetail();
                    } else {
                        firstExecuteData = billExecuteDateDetail.getChild();
                    }
                    firstExecuteData.setBillExecuteDate(billExecuteDateDetail.getBillExecuteDate());
                } else {
                    // Slot dates are parsed as yyyyMMdd because slots arrive in hash order. For
                    // example, slots in order D2 then D1 end with first = D1 and second = D2.
                    Date firstBillExecuteDate = CalendarUtils.parseDate(firstExecuteData.getBillExecuteDate(), "yyyyMMdd");
                    Date secondBillExecuteDate = CalendarUtils.parseDate(billExecuteDateDetail.getBillExecuteDate(), "yyyyMMdd");
                    if (secondBillExecuteDate.before(firstBillExecuteDate)) {
                        secondExecuteData = firstExecuteData;
                        if (billExecuteDateDetail.getChild() == null) {
                            firstExecuteData = new PurchaseDetail();
                        } else {
                            firstExecuteData = billExecuteDateDetail.getChild();
                        }
                    } else {
                        if (billExecuteDateDetail.getChild() == null) {
                            secondExecuteData = new PurchaseDetail();
                        } else {
                            secondExecuteData = billExecuteDateDetail.getChild();
                        }
                    }
                }
            }
            totalGoodsNum += firstExecuteData.getGoodsNum() + secondExecuteData.getGoodsNum();
            firstExecuteGoodsNum += firstExecuteData.getGoodsNum();
            // Pretax amount is a string; an empty value counts as 0 rather than being parsed.
            firstExecuteAmount += TextUtils.isEmpty(firstExecuteData.getPretaxAmount()) ? 0 : Double.parseDouble(firstExecuteData.getPretaxAmount());
            secondExecuteGoodsNum += secondExecuteData.getGoodsNum();
            secondExecuteAmount += TextUtils.isEmpty(secondExecuteData.getPretaxAmount()) ? 0 : Double.parseDouble(secondExecuteData.getPretaxAmount());
        }
        // Summary layout: one -1 filler, two more fillers when thousand amounts exist, then total,
        // first-date count, first-date amount, second-date count and second-date amount. That
        // gives 8 values with thousand amounts and 6 without, and -1 marks slots with no computed
        // total.
        summaryValues.add(-1d);
        if (!CommonUitls.isCollectionEmpty(thousandAmounts)) {
            summaryValues.add(-1d);
            summaryValues.add(-1d);
        }
        summaryValues.add(totalGoodsNum);
        summaryValues.add(firstExecuteGoodsNum);
        summaryValues.add(firstExecuteAmount);
        summaryValues.add(secondExecuteGoodsNum);
        summaryValues.add(secondExecuteAmount);

        view.showTotals(summaryValues);
    }

    /**
     * Reads group config to learn which audit flow applies. Value "1" starts the first preview
     * audit call; anything else runs the old stock check.
     */
    private void loadConfig() {
        BaseReq baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        NewApiServiceProvider.getNewApiService().queryGroupConfig(baseReq)
                .map(new BaseRespCheckFunction<>())
                .map(new Function<BaseResp<Map<String, String>>, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(BaseResp<Map<String, String>> o) throws Exception {
                        return Precondition.getData(o);
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<Map<String, String>>() {
                    @Override
                    protected void onSuccess(Map<String, String> v) {
                        // A missing key yields null, which TextUtils.isEmpty treats as empty, so
                        // the next loadByMode loads the config again.
                        useNewPurchaseBill = v.get("isUseNewPurchaseBill");
                        if (TextUtils.equals("1", useNewPurchaseBill)) {
                            checkAuditStatus(0);
                        } else {
                            checkOutBills();
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * New-flow preview audit for every bill that passed the promotion check. Only when all
     * responses say prepay is needed are the server's totals copied into the loaded bills and one
     * combined payment started; otherwise the screen goes to the purchase list.
     */
    private void checkAuditStatus(int _prePaySecondCall) {
        List<Observable<NewAuditResp>> observables = new ArrayList<>();
        for (PurchaseData data : successDataList) {
            observables.add(requestAuditPreview(data.getRecord(), _prePaySecondCall));
        }
        Observable
                .zip(observables, new Function<Object[], List<NewAuditResp>>() {
                    @Override
                    public List<NewAuditResp> apply(Object[] objects) {
                        List<NewAuditResp> list = new ArrayList<>();
                        for (Object object : objects) {
                            list.add((NewAuditResp) object);
                        }
                        return list;
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<List<NewAuditResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.onInfo(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }

                    @Override
                    protected void onSuccess(List<NewAuditResp> v) {
                        // A single response with any flag other than 1 turns off prepay for the
                        // whole batch.
                        boolean needPrePay = true;
                        for (NewAuditResp result : v) {
                            if (result.getIsNeedPrePay() != 1) {
                                needPrePay = false;
                                break;
                            }
                        }
                        if (needPrePay) {
                            for (PurchaseData data : purchaseDataList) {
                                for (NewAuditResp result : v) {
                                    if (data.getRecord().getBillID() == result.getBillID()) {
                                        // The total price and delivery cost from the server's pay
                                        // record replace the locally loaded values, so the payment
                                        // uses the server's amounts.
                                        data.getRecord().setTotalPrice(result.getPayRecord().getTotalPrice());
                                        data.getRecord().setDeliveryCostAmount(result.getPayRecord().getDeliveryCostAmount());
                                    }
                                }
                            }
                            submitPurchase(purchaseDataList);
                        } else {
                            view.goToPurchaseList();
                        }
                    }
                });
    }

    /**
     * Classifies one bill's promotion state in priority order. Type 1: exception tips exist. Type
     * 2: the independent promotion account has to validate a discount. Types 3, 4 and 5:
     * shared-account date and amount checks. Type 0 with no message: nothing applies.
     */
    private PromotionErrorInfo checkPromotion(PurchaseData purchaseData) {
        PurchaseBill data = purchaseData.getRecord();
        PurchasePromoInfo sumInfo = purchaseData.getSumInfo();
        PromotionErrorInfo errorInfo = new PromotionErrorInfo();
        errorInfo.setType(0);
        errorInfo.setPurchaseData(purchaseData);
        errorInfo.setDate(purchaseData.getRecord().getBillDate());
        String error = null;
        if (!CommonUitls.isCollectionEmpty(data.getPromotionExceptionTipsList())) {
            errorInfo.setType(1);
            error = "执行的营销活动有变更，请重新编辑保存后再审核";
        } else if (sumInfo != null && sumInfo.getDiscountPrice() > 0 && data.getValidateMultipleSaleAccount() == 1 && UserConfig.isOpenMorePromotionAccount()) {//营销独立账户
            errorInfo.setType(2);
            error = "营销账户余额不足";
        } else if (sumInfo != null && sumInfo.getDiscountPrice() > 0 && data.getValidateSaleAccount() == 1 && UserConfig.isOpenOnePromotionAccount()) {//营销打通账户
            // Today's date as a yyyyMMdd integer, so numeric comparison follows date order; a
            // stored bound of 0 disables that bound.
            int currentDate = CommonUitls.parseIntOrZero(CalendarUtils.formatDate(new Date(), "yyyyMMdd"));
            if (currentDate < data.getEffectiveDate() && data.getEffectiveDate() != 0) {
                errorInfo.setType(3);
                error = "优惠额度未生效，不能享受优惠";
            } else if (currentDate > data.getInvalidDate() && data.getInvalidDate() != 0) {
                errorInfo.setType(4);
                error = "优惠额度已失效，不能享受优惠";
            } else if (data.getDiscountAmount() > data.getAvailableAmount() || UserConfig.isHidePromotionAmount()) {
                errorInfo.setType(5);
                error = "优惠额度不足或者用完";
            }
        }

        if (error != null) {
            errorInfo.setMsg(error);
        }
        return errorInfo;
    }

    /**
     * A single type 1 error is shown on its own. Otherwise all bills are folded into one synthetic
     * PurchaseData summing their amounts. Date messages (types 3 and 4) lead to an info dialog, a
     * shortfall opens the promotion editor, and when neither applies the flow goes on to the
     * before-payment step.
     */
    private void handlePromotionErrors(List<PromotionErrorInfo> errorInfos) {
        if (CommonUitls.isCollectionEmpty(errorInfos)) {
            return;
        }
        PromotionErrorInfo error = errorInfos.get(0);
        if (errorInfos.size() == 1 && error.getType() == 1) {
            view.showError(error.getMsg());
        } else {
            boolean needOperate = false;
            StringBuilder messages = new StringBuilder();
            PurchaseData purchaseData = null;
            for (PromotionErrorInfo errorInfo : errorInfos) {
                // Only shared-account date problems are collected as messages; types 2 and 5
                // influence the result only through the later shortfall check.
                if (UserConfig.isOpenOnePromotionAccount() && (errorInfo.getType() == 3
                        || errorInfo.getType() == 4)) {
                    messages.append(errorInfo.getMsg()).append("\n");
                }

                PurchaseData _purchaseData = errorInfo.getPurchaseData();
                if (purchaseData == null) {
                    // The first bill's amounts and tip entries are copied into new objects so the
                    // sums below never change the real bills. The detail records list, however, is
                    // the same list, not a copy.
                    purchaseData = new PurchaseData();
                    PurchasePromoInfo sumInfo = new PurchasePromoInfo();
                    PurchaseBill bill = new PurchaseBill();
                    List<SaleAccountTipBean> saleAccountTipBeans = new ArrayList<>();
                    bill.setAllAdjustmentAmount(_purchaseData.getRecord().getAllAdjustmentAmount());
                    bill.setTotalPrice(_purchaseData.getRecord().getTotalPrice());
                    bill.setDeliveryCostAmount(_purchaseData.getRecord().getDeliveryCostAmount());
                    for (SaleAccountTipBean saleAccountTipBean : _purchaseData.getRecord().getMultipleSaleAccountTipsList()) {
                        SaleAccountTipBean saleAccountTipBean1 = new SaleAccountTipBean();
                        saleAccountTipBean1.setDemandName(saleAccountTipBean.getDemandName());
                        saleAccountTipBean1.setActualPromotionAmount(saleAccountTipBean.getActualPromotionAmount());
                        saleAccountTipBean1.setAvailableAmount(saleAccountTipBean.getAvailableAmount());
                        saleAccountTipBean1.setPlanPromotionAmount(saleAccountTipBean.getPlanPromotionAmount());
                        saleAccountTipBeans.add(saleAccountTipBean1);
                    }
                    bill.setMultipleSaleAccountTipsList(saleAccountTipBeans);
                    bill.setAvailableAmount(_purchaseData.getRecord().getAvailableAmount());
                    sumInfo.setDiscountPrice(_purchaseData.getSumInfo().getDiscountPrice());
                    purchaseData.setRecord(bill);
                    purchaseData.setRecords(_purchaseData.getRecords());
                    purchaseData.setSumInfo(sumInfo);
                } else {
                    PurchaseBill data = purchaseData.getRecord();
                    PurchasePromoInfo sumInfo = purchaseData.getSumInfo();
                    data.setAllAdjustmentAmount(data.getAllAdjustmentAmount() + _purchaseData.getRecord().getAllAdjustmentAmount());
                    data.setTotalPrice(data.getTotalPrice() + _purchaseData.getRecord().getTotalPrice());
                    data.setDeliveryCostAmount(data.getDeliveryCostAmount() + _purchaseData.getRecord().getDeliveryCostAmount());
                    data.setAvailableAmount(data.getAvailableAmount() + _purchaseData.getRecord().getAvailableAmount());
                    sumInfo.setDiscountPrice(sumInfo.getDiscountPrice() + _purchaseData.getSumInfo().getDiscountPrice());
                    Map<String, SaleAccountTipBean> saleAccountTipBeanMap = new HashMap<>();
                    for (SaleAccountTipBean saleAccountTipBean : data.getMultipleSaleAccountTipsList()) {
                        saleAccountTipBeanMap.put(saleAccountTipBean.getDemandName(), saleAccountTipBean);
                    }
                    List<SaleAccountTipBean> addSaleAccountTipBeans = new ArrayList<>();
                    for (SaleAccountTipBean saleAccountTipBean : _purchaseData.getRecord().getMultipleSaleAccountTipsList()) {
                        // Tip entries are merged by demand name; names not seen before are
                        // gathered first and added after the loop.
                        SaleAccountTipBean saleAccountTipBeanTmp = saleAccountTipBeanMap.get(saleAccountTipBean.getDemandName());
                        if (saleAccountTipBeanTmp != null) {
                            saleAccountTipBeanTmp.setPlanPromotionAmount(saleAccountTipBean.getPlanPromotionAmount() + saleAccountTipBeanTmp.getPlanPromotionAmount());
                            saleAccountTipBeanTmp.setActualPromotionAmount(saleAccountTipBean.getActualPromotionAmount() + saleAccountTipBeanTmp.getActualPromotionAmount());
                            // Example: existing plan 30, actual 30, available 50; adding plan 40
                            // and actual 40 gives plan 70 and actual min(50, 70) = 50.
                            saleAccountTipBeanTmp.setActualPromotionAmount(Math.min(saleAccountTipBeanTmp.getAvailableAmount(), saleAccountTipBeanTmp.getActualPromotionAmount()));
                        } else {
                            SaleAccountTipBean tipBean = new SaleAccountTipBean();
                            tipBean.setDemandName(saleAccountTipBean.getDemandName());
                            tipBean.setActualPromotionAmount(saleAccountTipBean.getActualPromotionAmount());
                            tipBean.setAvailableAmount(saleAccountTipBean.getAvailableAmount());
                            tipBean.setPlanPromotionAmount(saleAccountTipBean.getPlanPromotionAmount());
                            addSaleAccountTipBeans.add(tipBean);
                        }
                    }
                    if (!CommonUitls.isCollectionEmpty(addSaleAccountTipBeans)) {
                        data.getMultipleSaleAccountTipsList().addAll(addSaleAccountTipBeans);
                    }
                }
            }
            if (purchaseData != null) {
                PurchaseBill data = purchaseData.getRecord();
                // With multiple promotion accounts, any demand planning more than it has available
                // needs action. Otherwise the combined available amount is compared with the
                // combined discount; for example, 100 available against a discount of 120 needs
                // action.
                if (UserConfig.isOpenMorePromotionAccount()) {
                    for (SaleAccountTipBean tipBean : data.getMultipleSaleAccountTipsList()) {
                        if (tipBean.getPlanPromotionAmount() > tipBean.getAvailableAmount()) {
                            needOperate = true;
                            break;
                        }
                    }
                } else {
                    needOperate = data.getAvailableAmount() < purchaseData.getSumInfo().getDiscountPrice();
                }
                if (!TextUtils.isEmpty(messages.toString())) {
                    view.showKnownDialog(messages.toString());
                } else if (needOperate) {
                    view.showPromotion(data, purchaseData.getRecords(), purchaseData.getSumInfo());
                } else {
                    confirmPromotion();
                }
            } else {
                confirmPromotion();
            }
        }
    }

    /**
     * Mode 0 is before payment and mode 1 is after. The config is loaded first while the flow type
     * is still unknown. The new flow passes the mode to the preview audit; the old flow runs the
     * stock check for mode 0 and the audit for mode 1.
     */
    private void loadByMode(int _callPayment) {
        if (TextUtils.isEmpty(useNewPurchaseBill)) {
            loadConfig();
        } else if (isNewBill()) {
            checkAuditStatus(_callPayment);
        } else {
            if (_callPayment == 0) {
                checkOutBills();
            } else {
                auditBills();
            }
        }
    }

    private void submitBills() {
        // All bill IDs are submitted in one request, and the screen closes on success.
        BaseReq baseReq = BaseReq.newBuilder().put("billIDs", CommonUitls.joinToString(billIds, ",")).create();
        NewApiServiceProvider.getNewApiService().submitSmartBills(baseReq)
                .map(new BaseRespCheckFunction<>())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object v) {
                        view.closeView();
                    }
                });
    }

    /**
     * Queries the status of every bill in one zip; any failure shows a dialog and stops. The
     * results themselves are discarded, and the bills are submitted only when all queries succeed.
     */
    public void confirmBills() {
        List<Observable<BaseResp<Object>>> observables = new ArrayList<>();
        for (String billId : billIds) {
            observables.add(requestBillStatus(billId));
        }
        Observable
                .zip(observables, new Function<Object[], Object>() {
                    @Override
                    public Object apply(Object[] objects) {
                        return objects;
                    }
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable v) {
                        view.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                })
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object v) {
                        submitBills();
                    }
                });
    }

    private boolean isNewBill() {
        // True only for the config value "1"; an empty value, before the config is loaded, counts
        // as the old flow.
        return TextUtils.equals("1", useNewPurchaseBill);
    }

    /**
     * One detail request per bill ID, all merged by loadPurchaseDetails. With no IDs, zip emits no
     * list.
     */
    private void loadAllData() {
        List<Observable<PurchaseData>> observables = new ArrayList<>();
        for (String billId : billIds) {
            observables.add(requestPurchaseData(billId));
        }
        loadPurchaseDetails(observables);
    }


    /**
     * Builds one combined payment: one entry per bill and a summary bill under the first bill's ID
     * carrying the grand total. Nothing is sent for an empty list.
     */
    private void submitPurchase(List<PurchaseData> _purchaseDataList) {

        List<PurchaseBill> datas = new ArrayList<>();
        for (PurchaseData purchaseData : _purchaseDataList) {
            datas.add(purchaseData.getRecord());
        }
        if (CommonUitls.isCollectionEmpty(datas)) return;
        CheckBillRes data = new CheckBillRes();
        PurchaseBill firstBill = datas.get(0);
        List<Bill> billList = new ArrayList<>();
        BigDecimal allTotalPrice = BigDecimal.ZERO;
        for (PurchaseBill bean : datas) {
            Bill bill = new Bill();
            bill.setBillID(bean.getBillID());
            bill.setAllotID(UserConfig.getOrgID());
            bill.setAllotName(UserConfig.getOrgName());
            bill.setAllotCode(UserConfig.getOrgCode());
            // Supplier type "1" maps to payee type "0"; every other value maps to "1".
            bill.setPayeeType(TextUtils.equals("1", bean.getPurchaseSupplierType()) ? "0" : "1");
            // Values go through Double.toString so that BigDecimal gets the printed decimal, not
            // the binary expansion of the double.
            BigDecimal price = new BigDecimal(Double.toString(bean.getTotalPrice()));
            BigDecimal cost = new BigDecimal(Double.toString(bean.getDeliveryCostAmount()));
            // Rounds up at 2 decimals; for example, 10.001 plus 5 gives 15.001, which becomes
            // 15.01. The grand total adds these already-rounded amounts.
            BigDecimal totalPrice = price.add(cost).setScale(2, BigDecimal.ROUND_UP);
            bill.setTotalPrice(totalPrice.doubleValue());
            bill.setSupplierID(bean.getSupplierID());
            bill.setSupplierName(bean.getSupplierName());
            bill.setDemandID(bean.getDemandID());
            bill.setDemandName(bean.getDemandName());
            // Mall seller fields are taken from the first bill and put on every entry, but only
            // when that bill's shopMallNeedPay is "1".
            if (TextUtils.equals("1", firstBill.getShopMallNeedPay())) {
                bill.setMallCompanyID(firstBill.getMallCompanyID());
                bill.setMallSellerCode(firstBill.getMallSellerCode());
                bill.setMallSellerName(firstBill.getMallSellerName());
            }
            billList.add(bill);
            allTotalPrice = allTotalPrice.add(totalPrice);
        }
        Bill bill = new Bill();
        bill.setBillID(firstBill.getBillID());
        bill.setAllotID(UserConfig.getOrgID());
        bill.setAllotName(UserConfig.getOrgName());
        bill.setAllotCode(UserConfig.getOrgCode());
        bill.setTotalPrice(allTotalPrice.doubleValue());
        data.setBill(bill);
        data.setBillList(billList);
        // Changing the summary bill after setBill still takes effect because data holds a
        // reference to the same object.
        if (TextUtils.equals("1", firstBill.getShopMallNeedPay()))
            bill.setSellerType("mall");
        submitMultiPay(data);
    }

    /**
     * Turns the combined bill into a multi-pay request, with a record for the summary bill and one
     * detail per bill, all using the same payment way code and the app's return URI. On success it
     * shows the prepayment screen.
     */
    private void submitMultiPay(CheckBillRes checkBillRes) {
        MultiPayReq multiPayReq = new MultiPayReq();
        multiPayReq.setChainBillPayRecord(GoodsUtils.toMultiPayRecord(checkBillRes.getBill()));
        multiPayReq.getChainBillPayRecord().setPaymentWay(19);
        multiPayReq.getChainBillPayRecord().setPayType("2");
        multiPayReq.getChainBillPayRecord().setPayCode("mendianbao://pay.success");
        List<MultiPayDetail> payDetails = new ArrayList<>();
        for (Bill bill : checkBillRes.getBillList()) {
            MultiPayDetail payDetail = GoodsUtils.toMultiPayDetail(bill);
            payDetail.setPaymentWay(19);
            payDetails.add(payDetail);
        }
        multiPayReq.setChainBillPayDetailList(payDetails);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class).addBillPayRecord(multiPayReq, UserConfig.accessToken()).enqueue(new ScmCallback<PaymentRes>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<PaymentRes> response) {
                if (!view.isActive()) return;
                view.hideLoading();
                // payRes keeps the server's pay order number and records the amount and summary
                // bill ID from the request, so that payOrRefresh can later link the payment to the
                // bill.
                String out_trade_no = response.getData().getPayOrderNo();
                payRes = response.getData();
                payRes.setPayWay(19);
                payRes.setPayOrderNo(out_trade_no);
                payRes.setPaymentAmount(multiPayReq.getChainBillPayRecord().getPaymentAmount());
                payRes.setMultiPay(true);
                payRes.setBillID(String.valueOf(multiPayReq.getChainBillPayRecord().getBillID()));
                view.showPrePayment(payRes);
                // Set after the prepayment screen is shown; from then on goBack links or confirms
                // the bills before submitting.
                paymentDone = true;
            }
        });
    }

}
