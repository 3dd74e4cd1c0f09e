/*
 * Turns the detail screen's actions into network calls and sends each outcome back to the view.
 * loadDetail fills purchaseBill, details, promoInfo, gifts and appendixData. Later actions read
 * these fields, and the payment paths overwrite the bill's totalPrice and deliveryCostAmount
 * before showOrderPay. verifyBill, confirmPay and cancelPay first resolve the cached useNewBill
 * flag. They then branch either to the server pre-pay check or to the older chain of
 * checkDeliverySchedule, checkOutBill, reCheckPrice, applyMallPromotion and payBill. Most requests
 * show loading when they start and hide it when they end. The Retrofit Call callbacks return early
 * when the view is no longer active.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.CountlyUtils;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.purchase.add.PurchaseAddPresenter;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshMyPurchaseOrder;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.AddressManager;
import com.pelvatix.supplychain.mendianbao.model.ApprovalProcessResp;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOut;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.PurchaseAuditReq;
import com.pelvatix.supplychain.mendianbao.model.RePreOrderResp;
import com.pelvatix.supplychain.mendianbao.model.RejectReason;
import com.pelvatix.supplychain.mendianbao.model.YhtRelatedBillResp;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixReq;
import com.pelvatix.supplychain.mendianbao.util.Util;
import com.pelvatix.supplychain.mendianbao.widget.ShareWindow;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.SystemUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Presenter for the purchase-bill detail screen. It loads the bill, its lines, promotion info,
 * gifts and appendixes for one billId. It then runs audit, checkout, pre-pay, cancel-pay, reject,
 * reverse and share against the bill held in purchaseBill. Most actions read purchaseBill or
 * details, so they assume loadDetail has completed at least once.
 */
public class PurchaseDetailPresenter implements PurchaseDetailContract.IOrderPurchaseDetailPresenter {

    /**
     * Set by register and dereferenced in every callback, so register must run before start or any
     * action.
     */
    PurchaseDetailContract.IOrderPurchaseDetailView view;
    /**
     * Fixed at construction. Loading, appendix linkage, reCheckPrice and commitBill use it, while
     * most other actions send purchaseBill.getBillID() instead.
     */
    private long billId;
    /**
     * Replaced on each successful loadDetail. It is then mutated in place: status may be rewritten
     * during loading, and the pay paths overwrite its totals.
     */
    private PurchaseBill purchaseBill;
    /**
     * The bill's lines from the last load, null before it. auditBill and checkWithPrePay quietly
     * do nothing when it is empty. reCheckPrice and checkOutBill iterate it directly.
     */
    private List<PurchaseDetail> details;
    /**
     * Sum info from the last load. It may be null, and checkPromotion null-checks it before
     * reading the discount.
     */
    private PurchasePromoInfo promoInfo;
    private List<PurchaseGift> gifts;

    /**
     * Starts true so the first start call triggers loadDetail. Later refreshes call loadDetail
     * directly instead.
     */
    private boolean initialized = true;

    /**
     * Resolved through an ARouter path lookup in the constructor. Used only by loadDetail to
     * requery prices and stock.
     */
    private IGoodsService goodsService;
    /**
     * Null means not yet asked. It is cached by checkUseNewBill and then reused by verifyBill,
     * confirmPay and cancelPay, so the flag request runs at most once after it succeeds.
     */
    private Boolean useNewBill;

    /**
     * Set by loadAppendix, or created on demand by setAppendixes. getAppendixData can return null
     * until one of them has run.
     */
    private AppendixData appendixData;

    /**
     * Builds, but does not subscribe to, the cancel-pay request for one bill. cancelPayments zips
     * several of these, and cancelPayment runs one.
     */
    private Observable<BaseResp<Object>> cancelPayObservable(Long billID) {
        // Cancel-pay request body, which carries only the group and the bill being cancelled.
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billID", billID)
                .create();
        // Retrofit observables are cold, so nothing is sent until a caller subscribes. That lets
        // cancelPayments gather many of them first.
        return RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(NewAPIService.class)
                .shopCancelPayPurchaseBill(body)
                .map(Precondition::checkSuccess);
    }

    /**
     * Private, so instances come from newInstance. The id is kept for the whole presenter life.
     */
    private PurchaseDetailPresenter(long billId) {
        this.billId = billId;
        // navigation returns a plain Object, so the provider found at the route path is cast to
        // the goods service interface.
        goodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
        ARouter.getInstance().inject(this);
    }

    public static PurchaseDetailPresenter newInstance(long billId) {
        return new PurchaseDetailPresenter(billId);
    }


    @Override
    public void register(PurchaseDetailContract.IOrderPurchaseDetailView view) {
        // Rejecting a null view here lets the callbacks below call view methods without their own
        // null checks.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Flips the flag before loading. Calling start on every resume therefore loads only once,
        // and later refreshes must use loadDetail.
        if (initialized) {
            initialized = false;
            loadDetail();
        }
    }

    /**
     * Asks the server whether the group uses the new purchase-bill flow, then hands the answer to
     * checkWay. checkWay runs only on success. On failure a dialog is shown and the pending audit,
     * pay or cancel step never runs.
     */
    void checkUseNewBill(OnCheckWay checkWay) {
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();
        RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(NewAPIService.class)
                .useNewPurchaseBill(body)
                .map(Precondition::checkSuccess)
                .map(e -> {
                    Map<String, String> data = e.getData();
                    // With null data the answer is false but useNewBill stays null, so the next
                    // caller asks the server again.
                    if (data == null) return false;
                    // The assignment caches and returns the result together. "1" gives true; any
                    // other value, including a missing key, gives false.
                    return useNewBill = "1".equals(data.get("isUseNewPurchaseBill"));
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Boolean>() {

                    @Override
                    protected void onSuccess(Boolean result) {
                        // A null checkWay is allowed; the call then only fills the cache.
                        if (checkWay != null) {
                            checkWay.onResult(result);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                });
    }

    /**
     * Fetches approval comments for this bill number and the given workflow business type from the
     * approval host.
     */
    @Override
    public void loadApprovalProcess(int workFlowBizType) {
        String billNO;
        // The bill number comes from the loaded bill, so loadDetail must have succeeded first.
        billNO = purchaseBill.getBillNo();
        NewApiServiceProvider.getNewApiService(HttpConfig.APPROVAL_PROCESS_HOST)
                .queryTaskComment(BaseReq.newBuilder()
                        .put("billNo",billNO)
                        .put("workFlowBizType",workFlowBizType)
                        .create())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<ApprovalProcessResp>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<ApprovalProcessResp> approvalProcessResps) {
                        view.showApprovalProcess(approvalProcessResps);
                    }
                });
    }

    @Override
    public void setAppendixes(List<AppendixData.Info> items) {
        // The local list is replaced before the save request, so the screen keeps the new list
        // even if saving fails.
        if (appendixData == null) {
            appendixData = new AppendixData();
        }
        appendixData.setChainAppendixDetail(items);
        // buildAppendixRequest reads purchaseBill, so the bill must already be loaded.
        AppendixReq body = buildAppendixRequest();
        body.setDetails(items);
        NewApiServiceProvider.getNewApiService()
                .saveChainAppendix(body)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast(Utils.getContext(), "附件保存成功");
                    }
                });
    }

    @Override
    public AppendixData getAppendixData() {
        return appendixData;
    }

    /**
     * Builds the parts shared by every appendix save. The relation id comes from billId, and the
     * number and type from the loaded bill. Function type is fixed at 2, and demandType is 1 for
     * distribution users, otherwise 0.
     */
    private AppendixReq buildAppendixRequest() {
        AppendixReq body = new AppendixReq();
        body.setGroupID(UserConfig.getGroupID());
        body.setDemandID(UserConfig.getOrgID());
        body.setFunctionType(2);
        body.setDemandType(UserConfig.isDistribution() ? 1 : 0);
        body.setRelationID(String.valueOf(billId));
        body.setRelationNo(purchaseBill.getBillNo());
        body.setRelationType(String.valueOf(purchaseBill.getBillType()));
        return body;
    }


    @Override
    public void loadDetail() {
        ElkLog.log(new OperationLog(PurchaseDetailActivity.logTag, "加载采购详情"));
        // zip emits only after both the bill data and the appendix query succeed. If either fails,
        // onFailure shows one dialog and no fields are updated. The appendix value is dropped
        // here.
        Observable.zip(
                loadPurchaseData(),
                loadAppendix(),
                (data, appendix) -> data
        )
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<PurchaseData>() {

                    @Override
                    protected void onSuccess(PurchaseData result) {
                        purchaseBill = result.getRecord();
                        // Copies the demand id into distributionID, so later requests reading
                        // distributionID see the bill's demand org.
                        purchaseBill.setDistributionID(purchaseBill.getDemandID());
                        details = result.getRecords();
                        promoInfo = result.getSumInfo();
                        gifts = result.getGiftInfos();

                        // Only for YiHeTang users, when a bill at status 1 already has a pending
                        // payment record flagged "1". Its status is then rewritten to 32 before
                        // display, and the view renders from that value.
                        if (UserConfig.isYiHeTang()
                                && result.getRecord().getBillStatus() == 1
                                && TextUtils.equals("1", result.getExistPendingPaymentRecord())) {
                            purchaseBill.setBillStatus(32);
                        }

                        // Header first, then promotion, then goods. The goods may wait for a
                        // second request below.
                        view.showPurchase(purchaseBill);

                        view.showPromotion(promoInfo, gifts);
                        // Stock-showing allot users viewing a supplier-type "1" bill at status 1
                        // get two more steps before the goods appear. Prices are requeried through
                        // goodsService, then stock is added through
                        // PurchaseAddPresenter.queryStock.
                        if (UserConfig.isAllotBillShowStock()
                                && purchaseBill.getBillStatus() == 1
                                && TextUtils.equals(purchaseBill.getPurchaseSupplierType(), "1")) {

                            // Prices are dated by the bill date when order-date pricing is on,
                            // otherwise by the execute date.
                            goodsService.queryPurchasePriceByDistribution(
                                    details,
                                    purchaseBill.getDemandID(),
                                    Long.valueOf(purchaseBill.getSupplierID()),
                                    purchaseBill.getSupplierName(),
                                    Long.valueOf(purchaseBill.getAllotID()),
                                    purchaseBill.getAllotType(),
                                    UserConfig.isOrderDatePrice() ? purchaseBill.getBillDate() : purchaseBill.getBillExecuteDate()
                            )
                                    .flatMap(PurchaseAddPresenter::queryStock)
                                    .compose(ApiScheduler.getObservableScheduler())
                                    .doOnSubscribe(disposable -> view.showLoading())
                                    .doFinally(view::hideLoading)
                                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                                    .subscribe(new DefaultObserver<List<PurchaseDetail>>() {

                                        @Override
                                        protected void onFailure(UseCaseException e) {
                                            // Query failure does not block the screen: the goods
                                            // list still shows with the loaded details.
                                            view.showGoods(details, purchaseBill.getDeliveryCostAmount());
                                        }

                                        @Override
                                        protected void onSuccess(List<PurchaseDetail> result) {
                                            // Shows the details field rather than the list this
                                            // callback receives.
                                            view.showGoods(details, purchaseBill.getDeliveryCostAmount());
                                        }
                                    });
                        } else {
                            // In every other case the goods show straight away from the loaded
                            // lines.
                            view.showGoods(details, purchaseBill.getDeliveryCostAmount());
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    private Observable<PurchaseData> loadPurchaseData() {
        // Requests the bill with its lines. isPromotionView follows the current user's promotion
        // setting, so promoInfo and gifts depend on it.
        return NewApiServiceProvider.getNewApiService()
                .queryPurchaseData(
                        BaseReq.newBuilder()
                                .put("billID", billId)
                                .put("isPromotionView", UserConfig.getUser().getIsOpenPromotion())
                                .create()
                )
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(data -> {
                    // extfield4 非0时作为订货单位换算率，重新计算数量
                    if (data.getRecords() != null && UserConfig.isPurchaseShowOrder()) {
                        // Only runs when order-unit display is on and lines exist. Lines with
                        // extfield4 of 0 keep the server quantity.
                        for (PurchaseDetail detail : data.getRecords()) {
                            if (detail.getExtfield4() != 0) {
                                detail.setOrderUnitper(detail.getExtfield4());
                                // Quantity becomes base quantity over the ratio at scale 16. For
                                // example, transNum 24 with extfield4 12 gives orderUnitper 12 and
                                // goodsNum 2.0.
                                detail.setGoodsNum(CommonUitls.divide(detail.getTransNum(), detail.getOrderUnitper(), 16).doubleValue());
                            }
                        }
                    }
                    return data;
                });
    }

    /**
     * The result is also stored in appendixData as a side effect. That is how loadDetail keeps
     * it, even though zip drops it.
     */
    private Observable<AppendixData> loadAppendix() {
        // The appendix query matches on relationID, the same billId that buildAppendixRequest
        // writes as relation id when saving.
        return NewApiServiceProvider.getNewApiService()
                .queryChainAppendix(
                        BaseReq.newBuilder()
                                .put("relationID", billId)
                                .put("groupID", UserConfig.getGroupID())
                                .create()
                )
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .map(e -> appendixData = e);
    }

    /**
     * Puts a price-visibility prefix in front of the value after the first "=": "0-" when prices
     * are shown, "1-" when not. For example, "a?k=v" becomes "a?k=0-v". With no "=" the URL is
     * returned unchanged. Text after a second "=" is not kept: "a?k=v&m=n" becomes "a?k=0-v&m".
     */
    private String formatBillPrice(String url) {
        String[] urlArray = url.split("=");
        if (urlArray.length < 2) return url;
        return urlArray[0] + "=" + (UserConfig.isShowPrice() ? "0" : "1") + "-" + urlArray[1];
    }

    /**
     * Overload used by the view and payBill; it never forces the delivery-fee check.
     */
    public void verifyBill(String isCheckDeliveryFee, final String prePaySecondCall) {
        verifyBill(isCheckDeliveryFee, prePaySecondCall, false);
    }

    /**
     * Audit entry point. The new flow goes to checkWithPrePay with both flags as given. The old
     * flow goes to auditBill, where deliveryFee true forces "1". For example, examineBill's
     * ("0","1",true) sends "1" in the old flow, but "0" and "1" in the new one.
     */
    public void verifyBill(String isCheckDeliveryFee, final String prePaySecondCall, boolean deliveryFee) {
        OnCheckWay checkWay = (b) -> {
            if (b) {
                checkWithPrePay(isCheckDeliveryFee, prePaySecondCall);
            } else {
                auditBill(deliveryFee ? "1" : isCheckDeliveryFee);
            }
        };

        // A cached answer runs the branch at once with no network call and no loading indicator.
        if (useNewBill != null) {
            checkWay.onResult(useNewBill);
        } else {
            checkUseNewBill(checkWay);
        }
    }

    /**
     * Callback that receives the new-flow answer; it is called only with a resolved value.
     */
    interface OnCheckWay {
        void onResult(boolean b);
    }

    @Override
    public boolean isReadOnly() {
        // True only once the flag has been fetched and is true. Before the first fetch the bill
        // counts as editable.
        return useNewBill != null && useNewBill;
    }

    private void auditBill(String isCheckDeliveryFee) {

        UserBean userBean = UserConfig.getUser();
        // No user, or no loaded lines, makes the audit return without showing loading or any
        // message.
        if (CommonUitls.isCollectionEmpty(details) || userBean == null) {
            return;
        }

        PurchaseAuditReq purchaseAuditReq = new PurchaseAuditReq();
        purchaseAuditReq.setIsCheckDeliveryFee(isCheckDeliveryFee);
        purchaseAuditReq.setCheckLevels(UserConfig.getCheckLevels());
        purchaseAuditReq.setSupplierID(purchaseBill.getSupplierID());
        purchaseAuditReq.setBillID(purchaseBill.getBillID());
        purchaseAuditReq.setAuditStep(purchaseBill.getAuditStep());
        purchaseAuditReq.setAllotID(purchaseBill.getAllotID());
        purchaseAuditReq.setDeliveryCostAmount(purchaseBill.getDeliveryCostAmount());
        purchaseAuditReq.setPurchaseSupplierType(purchaseBill.getPurchaseSupplierType());
        purchaseAuditReq.setIsNeedWorkFlow(purchaseBill.getIsNeedWorkFlow());
        // Chain shops send their demand org as distributor; other users send their own org.
        purchaseAuditReq.setDistributionID(UserConfig.isChainShop() ? UserConfig.getDemandOrgID() : UserConfig.getOrgID());
        purchaseAuditReq.setPurchaseDetail(details);
        // Line names are gathered so error text can be cut into per-item rows below. A HashSet
        // drops duplicate names.
        Set<String> goodsNames = new HashSet<>();
        for (PurchaseDetail detail : details) {
            goodsNames.add(detail.getGoodsName());
        }
        // Shown by hand because a Retrofit Call has no doOnSubscribe. Each callback must hide it,
        // and skips that when the view is inactive.
        view.showLoading();

        RetrofitServiceFactory.create(APIService.class)
                .checkPurchaseBill(purchaseAuditReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // These three server codes are handled by requerying prices through
                        // reCheckPrice instead of showing the error.
                        if (TextUtils.equals(e.getCode(), "0011611100020037")
                                || TextUtils.equals(e.getCode(), "0011611100021019")
                                || TextUtils.equals(e.getCode(), "0011611100030003")) {
                            reCheckPrice();
                            return;
                        }
                        // This code is shown as a tips dialog with the server text, not as an
                        // error.
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.showTipsDialog(e.getMsg());
                            return;
                        }
                        String msg = e.getMsg();
                        // Builds an alternation of quoted names. For names A and B, p is
                        // "(\QA\E)|(\QB\E)", and substring(1) drops the leading "|". details is
                        // non-empty here, so p has at least one name. Matches are kept in message
                        // order.
                        if ("0101010000".equals(e.getCode()) && !TextUtils.isEmpty(msg)) {
                            StringBuilder builder = new StringBuilder();
                            for (String s : goodsNames) {
                                builder.append("|(");
                                builder.append(Pattern.quote(s));
                                builder.append(")");
                            }
                            String p = builder.substring(1);
                            Matcher matcher = Pattern.compile(p).matcher(msg);
                            List<String> goods = new ArrayList<>();
                            while (matcher.find()) {
                                goods.add(matcher.group());
                            }
                            if (!goods.isEmpty()) {
                                // Splitting on an optional comma plus any name leaves the reasons.
                                // For example, "A lacks stock,B stopped" gives ["", " lacks
                                // stock", " stopped"]. The empty leading piece is then removed,
                                // pairing A and B with their reasons.
                                String[] msgs = msg.split(String.format(Locale.getDefault(), ",?(%s)", p));
                                if (TextUtils.isEmpty(msgs[0])) {
                                    msgs = Arrays.copyOfRange(msgs, 1, msgs.length);
                                }
                                // With fewer reason pieces than matched names, the array is padded
                                // with nulls, so each name still gets a row and the loop cannot
                                // index past the end.
                                if (goods.size() > msgs.length) {
                                    msgs = Arrays.copyOf(msgs, goods.size());
                                }

                                List<String[]> data = new ArrayList<>();
                                for (int i = 0; i < goods.size(); i++) {
                                    data.add(new String[]{goods.get(i), msgs[i]});
                                }
                                Log.e("aaaaaa", String.valueOf(goods));
                                Log.e("aaaaaa", Arrays.toString(msgs));
                                view.showGridDialog("审核失败", new String[]{"品项", "原因"}, data);
                                return;
                            }
                        }
                        // A second code whose message lists items between "品项:" and "没有". The list
                        // is split on commas, and each item's parenthesised part is read as its
                        // warehouse.
                        if ("0011611100050010".equals(e.getCode()) && !TextUtils.isEmpty(msg)
                                && msg.matches(".*品项:.*没有.*")) {
                            Matcher matcher = Pattern.compile("(?<=(品项:))(.+)(?=(没有))").matcher(msg);
                            if (matcher.find()) {
                                String goodsText = matcher.group();
                                if (!TextUtils.isEmpty(goodsText)) {
                                    String[] goodsItems = goodsText.split(",");
                                    List<String[]> data = new ArrayList<>();
                                    for (String item : goodsItems) {
                                        if (!TextUtils.isEmpty(item)) {
                                            // 括号内为仓库
                                            Matcher houseMatcher = Pattern.compile("(?<=\\()(.+)(?=\\))").matcher(item);
                                            // Items without a parenthesised part are skipped. For
                                            // example, "A(W1)" becomes the row ("A", "W1"), while
                                            // "B" adds nothing.
                                            if (houseMatcher.find()) {
                                                data.add(new String[]{item.replaceAll("\\(.*\\)", ""), houseMatcher.group()});
                                            }
                                        }
                                    }
                                    if (!data.isEmpty()) {
                                        // The title is the server message with the item list cut
                                        // out. If no item parsed, control falls through to the
                                        // plain dialog.
                                        view.showGridDialog(msg.replaceAll("(?<=(品项)):(.+)(?=(没有))", ""),
                                                new String[]{"品项", "仓库"}, data);
                                        return;
                                    }
                                }
                            }
                        }
                        // Every other error, and any message the parsers above could not split,
                        // ends in the standard dialog.
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showAuditSuccess();
                    }
                });
    }

    /**
     * New-flow audit. The server audits the bill and reports whether payment must come first. It
     * uses the same empty-lines and no-user guard as auditBill.
     */
    private void checkWithPrePay(String isCheckDeliveryFee, String prePaySecondCall) {

        UserBean userBean = UserConfig.getUser();
        if (CommonUitls.isCollectionEmpty(details) || userBean == null) {
            return;
        }

        // isNotShowPrice is the inverse of the user's show-price setting. auditType is sent as 0.
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("billID", purchaseBill.getBillID())
                .put("isNeedWorkFlow", purchaseBill.getIsNeedWorkFlow())
                .put("isNotShowPrice", UserConfig.isShowPrice() ? "0" : "1")
                .put("prePaySecondCall", prePaySecondCall)
                .put("auditType", 0)
                .put("isCheckDeliveryFee", isCheckDeliveryFee)
                .create();
        view.showLoading();

        RetrofitServiceFactory.create(APIService.class)
                .checkPurchaseBillApi(baseReq, UserConfig.accessToken())
                .enqueue(new ScmCallback<Map<String, Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Map<String, Object>> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();

                        Map<String, Object> resultMap = result.getData();

                        // A missing isNeedPrePay counts as "0". Any value whose text is not "1"
                        // ends the flow as a plain audit success.
                        if (!"1".equals(resultMap.get("isNeedPrePay") == null ? "0" : resultMap.get("isNeedPrePay").toString())) {
                            view.showAuditSuccess();
                            return;
                        }

                        Map<String, Object> payRecord = null;

                        // payRecord must be a nested map; anything else, or its absence, ends in a
                        // dialog with no payment screen.
                        if (resultMap.get("payRecord") != null && resultMap.get("payRecord") instanceof Map) {
                            payRecord = (Map<String, Object>) resultMap.get("payRecord");
                        }

                        if (payRecord == null) {
                            view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("无支付数据").create());
                            return;
                        }

                        // Missing amounts default to "0" before parsing.
                        String totalPrice = payRecord.get("totalPrice") == null ? "0" : payRecord.get("totalPrice").toString();
                        String deliveryCostAmount = payRecord.get("deliveryCostAmount") == null ? "0" : payRecord.get("deliveryCostAmount").toString();

                        // The held bill's totals are overwritten with the server figures, so the
                        // payment screen shows what the server will charge.
                        purchaseBill.setTotalPrice(Double.parseDouble(totalPrice));
                        purchaseBill.setDeliveryCostAmount(Double.parseDouble(deliveryCostAmount));

                        view.showOrderPay(purchaseBill);


                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // Same tips-dialog code as in auditBill.
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.showTipsDialog(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }
                });
    }

    /**
     * Asks the server to reprice the bill. It reads details directly, so the bill must be loaded.
     * On success the new totals replace the held ones. Payment then opens, after mall promotion
     * validation when that is enabled.
     */
    public void reCheckPrice() {
        PurchaseAuditReq purchaseAuditReq = new PurchaseAuditReq();
        purchaseAuditReq.setBillID(billId);
        purchaseAuditReq.setDistributionID(UserConfig.isChainShop() ? UserConfig.getDemandOrgID() : UserConfig.getOrgID());
        Set<String> goodsNames = new HashSet<>();
        for (PurchaseDetail detail : details) {
            goodsNames.add(detail.getGoodsName());
        }
        Call<HttpResult<Object>> call = RetrofitServiceFactory.create(APIService.class)
                .purchaseGetPriceAgain(purchaseAuditReq, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new ScmCallback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // For these two codes, names found in the message become single-column rows. The
                // title is "审核失败" plus the remaining non-empty text. For example, "A,B price
                // changed" splits into ["", "", " price changed"], so the title ends with " price
                // changed".
                if ("0011611100050008".equals(e.getCode())
                        || "0011611100050011".equals(e.getCode())) {
                    String msg = e.getMsg();
                    StringBuilder builder = new StringBuilder();
                    for (String s : goodsNames) {
                        builder.append("|(");
                        builder.append(Pattern.quote(s));
                        builder.append(")");
                    }
                    String p = builder.substring(1);
                    Pattern r = Pattern.compile(p);
                    Matcher matcher = r.matcher(msg);
                    List<String> goods = new ArrayList<>();
                    while (matcher.find()) {
                        goods.add(matcher.group());
                    }
                    if (!goods.isEmpty()) {
                        List<String[]> data = new ArrayList<>();
                        for (int i = 0; i < goods.size(); i++) {
                            data.add(new String[]{goods.get(i)});
                        }
                        Log.e("aaaaaa", String.valueOf(goods));
                        String[] msgs = msg.split(String.format(Locale.getDefault(), ",?(%s)", p));
                        StringBuilder resultBuilder = new StringBuilder();
                        for (String msgItem : msgs) {
                            if (!TextUtils.isEmpty(msgItem)) {
                                resultBuilder.append(msgItem);
                            }
                        }
                        Log.e("aaaaaa", Arrays.toString(msgs));
                        String result = resultBuilder.toString();
                        view.showGridDialog("审核失败\n" + result, new String[]{"品项"}, data);
                        return;
                    }
                }
                view.showDialog(e);
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                if (result != null) {
                    // The totals are read from the HttpResult object itself, not from its data
                    // payload.
                    purchaseBill.setTotalPrice(result.getTotalPrice());
                    purchaseBill.setDeliveryCostAmount(result.getDeliveryCostAmount());
                    if (UserConfig.isOpenMallPromotion()) {
                        // Passing true makes applyMallPromotion open the payment screen rather
                        // than run payBill.
                        applyMallPromotion(true);
                    } else {
                        view.showOrderPay(purchaseBill);
                    }
                }
            }
        });
    }

    /**
     * Checkout step of the old flow. The server checks stock in use for this one bill. An empty
     * result lets payment proceed; otherwise the conflicting records are shown.
     */
    public void checkOutBill() {
        BillCheckOut body = new BillCheckOut();
        body.setBillIDs(String.valueOf(purchaseBill.getBillID()));
        body.setBillNOs(purchaseBill.getBillNo());
        body.setGroupID(String.valueOf(UserConfig.getGroupID()));
        Set<String> goodsNames = new HashSet<>();
        for (PurchaseDetail detail : details) {
            goodsNames.add(detail.getGoodsName());
        }
        Call<HttpResult<HttpRecords<BillCheckOutResult>>> call = RetrofitServiceFactory.create(APIService.class)
                .queryGoodsStockInUsed(body, UserConfig.accessToken());

        view.showLoading();

        call.enqueue(new ScmCallback<HttpRecords<BillCheckOutResult>>() {
            @Override
            public void onSuccess(HttpResult<HttpRecords<BillCheckOutResult>> result) {
                UserBean userBean = UserConfig.getUser();
                // The no-user check comes before hideLoading.
                if (!view.isActive() || userBean == null) {
                    return;
                }
                view.hideLoading();
                if (result.getData() == null || CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                    UserBean userInfo = UserConfig.getUser();
                    // Third-party-finance users on the payment method pay directly when the bill's
                    // agent rule is "0" or "1". This bypasses repricing and promotion checks.
                    if (userInfo != null
                            && TextUtils.equals("1", userInfo.getThirdPartyFinance())
                            && UserConfig.isPaymentMethod()
                            && (TextUtils.equals(purchaseBill.getAgentRules(), "0") || TextUtils.equals(purchaseBill.getAgentRules(), "1"))) {
                        payBill();
                    } else {
                        //是否需要二次校验
                        boolean needDoubleCheck = TextUtils.equals(purchaseBill.getPurchaseSupplierType(), "1")
                                && UserConfig.isPaymentMethod();
                        boolean needDoubleCheckAllotSale = TextUtils.equals(purchaseBill.getPurchaseSupplierType(), "0")
                                && UserConfig.getUser() != null
                                && TextUtils.equals("1", userBean.getParamValues());
                        // Repricing happens only for a bill at payment state 1 with a non-zero
                        // total. Zero-total or other-state bills go straight on to promotion
                        // validation or payBill.
                        if ((needDoubleCheck || needDoubleCheckAllotSale)
                                && purchaseBill.getPaymentState() == 1 && !CommonUitls.isZero(purchaseBill.getTotalPrice())) {
                            reCheckPrice();
                        } else {
                            if (UserConfig.isOpenMallPromotion()) {
                                // false makes a successful validation continue into payBill rather
                                // than open the payment screen.
                                applyMallPromotion(false);
                            } else {
                                payBill();
                            }
                        }
                    }
                } else {
                    // Conflicting stock records are shown together with the server message, and
                    // payment does not continue.
                    view.showCheckOutResult(result.getData().getRecords());
                    view.showDialog(new UseCaseException("提示", result.getMsg()));
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // Same name-splitting as auditBill for this code. It relies on details holding at
                // least one line, since the pattern is built from those names.
                if ("0101010000".equals(e.getCode())) {
                    String msg = e.getMsg();
                    StringBuilder builder = new StringBuilder();
                    for (String s : goodsNames) {
                        builder.append("|(");
                        builder.append(Pattern.quote(s));
                        builder.append(")");
                    }
                    String p = builder.substring(1);
                    Pattern r = Pattern.compile(p);
                    Matcher matcher = r.matcher(msg);
                    List<String> goods = new ArrayList<>();
                    while (matcher.find()) {
                        goods.add(matcher.group());
                    }
                    if (!goods.isEmpty()) {
                        String[] msgs = msg.split(String.format(Locale.getDefault(), ",?(%s)", p));
                        if (TextUtils.isEmpty(msgs[0])) {
                            msgs = Arrays.copyOfRange(msgs, 1, msgs.length);
                        }
                        if (goods.size() > msgs.length) {
                            msgs = Arrays.copyOf(msgs, goods.size());
                        }

                        List<String[]> data = new ArrayList<>();
                        for (int i = 0; i < goods.size(); i++) {
                            data.add(new String[]{goods.get(i), msgs[i]});
                        }
                        Log.e("aaaaaa", String.valueOf(goods));
                        Log.e("aaaaaa", Arrays.toString(msgs));
                        view.showGridDialog("审核失败", new String[]{"品项", "原因"}, data);
                        return;
                    }

                    // Fallback when no names matched: a message with items in parentheses followed
                    // by a full-width comma. The greedy group spans from the first "(" to the last
                    // ")".
                    if (!TextUtils.isEmpty(msg) && msg.matches(".*品项(\\()(.+)(\\))，.*")) {
                        //找出括号中的内容
                        Pattern pattern = Pattern.compile("(?<=\\()(.+)(?=\\))");
                        Matcher matcher1 = pattern.matcher(msg);
                        if (matcher1.find()) {
                            String matchBracket = matcher1.group();
                            if (!TextUtils.isEmpty(matchBracket)) {
                                // Each comma-separated bracket entry becomes a single-column row.
                                // The title drops the parenthesised part from the message.
                                String[] bracketSplit = matchBracket.split(",");
                                List<String[]> data = new ArrayList<>();
                                for (String item : bracketSplit) {
                                    if (!TextUtils.isEmpty(item)) {
                                        data.add(new String[]{item});
                                    }
                                }
                                view.showGridDialog(String.format(Locale.getDefault(), "不合要求\n%s", msg.replaceAll("(\\()(.+)(\\))", "")), new String[]{"品项"}, data);
                                return;
                            }
                        }
                    }

                }
                // For this stock-shortage code, the exception tag is expected to carry the full
                // response. If the cast or any getter fails, records stays null and the plain
                // dialog is shown.
                if ("0011611100020023".equals(e.getCode())) {
                    List<BillCheckOutResult> records = null;
                    try {
                        records = ((HttpResult<HttpRecords<BillCheckOutResult>>) e.getTag()).getData().getRecords();
                    } catch (Exception ignore) {
                    }
                    if (!CommonUitls.isCollectionEmpty(records)) {
                        List<String[]> data = new ArrayList<>();
                        for (BillCheckOutResult result : records) {
                            String goodsNumText = result.getGoodsNum();
                            String stockBalanceNumText = result.getStockBalanceNum();
                            try {
                                // Normalises quantities for display. For example, "12.500" becomes
                                // "12.5", and any zero such as "0.000" is replaced by
                                // BigDecimal.ZERO so it prints as "0". Null or non-numeric text is
                                // shown unchanged.
                                BigDecimal bigDecimal = new BigDecimal(stockBalanceNumText);
                                if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                                    bigDecimal = BigDecimal.ZERO;
                                }
                                stockBalanceNumText = bigDecimal.stripTrailingZeros().toPlainString();
                            } catch (NumberFormatException | NullPointerException ignore) {

                            }
                            try {
                                BigDecimal bigDecimal = new BigDecimal(goodsNumText);
                                if (BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
                                    bigDecimal = BigDecimal.ZERO;
                                }
                                goodsNumText = bigDecimal.stripTrailingZeros().toPlainString();
                            } catch (NumberFormatException | NullPointerException ignore) {

                            }
                            data.add(new String[]{
                                    result.getGoodsName(),
                                    "库存余量不足，当前库存为" + stockBalanceNumText + "，采购量为" + goodsNumText
                            });
                        }
                        view.showGridDialog("库存不足", new String[]{"品项", "原因"}, data);
                        return;
                    }
                }
                view.showDialog(e);
            }
        });
    }

    /**
     * Validates the bill's mall promotion before paying. order true opens the payment screen (used
     * by reCheckPrice), and false continues to payBill (used by checkOutBill). A failure shows the
     * error, and payment stops.
     */
    private void applyMallPromotion(boolean order) {
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("groupID", "" + UserConfig.getGroupID())
                .put("billID", "" + purchaseBill.getBillID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .validatePromotion(body)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> objectBaseResp) {
                        if (order) {
                            view.showOrderPay(purchaseBill);
                        } else {
                            payBill();
                        }
                    }
                });
    }


    @Override
    public void cancelPayments(String[] billIds) {
        // Builds one cold request per id. A non-numeric id throws NumberFormatException here,
        // before anything is sent.
        List<Observable<BaseResp<Object>>> records = new ArrayList<>();
        for (String id : billIds) {
            records.add(cancelPayObservable(Long.valueOf(id)));
        }
        // zip subscribes to every request and emits once all have answered; the first failure
        // fails the whole batch. With an empty array, RxJava's zip completes without emitting, so
        // no success message appears.
        Observable.zip(records, objects -> objects)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        view.showMessage("取消付款成功", true, true, false);
                    }
                });
    }

    @Override
    public void rejectBill(String reason) {
        // Reject request for the loaded bill, with demandType fixed to "0" and the user's reason
        // text.
        NewApiServiceProvider.getNewApiService()
                .rejectPurchaseBill(BaseReq.newBuilder()
                        .put("billID", purchaseBill.getBillID())
                        .put("demandType", "0")
                        .put("reason", reason)
                        .create())
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> result) {
                        ToastUtils.showToast(Utils.getContext(), "驳回成功");
                        // The page closes after a successful reject, so no reload is needed.
                        view.closePage();
                    }
                });
    }


    @Override
    public void confirmPay() {
        // Pay entry point. The new flow runs the server audit, with the delivery-fee check on and
        // prePaySecondCall "0". The old flow goes to proceedToCheckout.
        OnCheckWay checkWay = (b) -> {
            if (b) {
                checkWithPrePay("1", "0");
            } else {
                proceedToCheckout();
            }
        };
        if (useNewBill != null) {
            checkWay.onResult(useNewBill);
        } else {
            checkUseNewBill(checkWay);
        }

    }

    /**
     * Supply-chain bills, type "1", go through checkout, with the delivery-schedule check first
     * when that is enabled. All other bills go straight to payBill.
     */
    public void proceedToCheckout() {
        if (TextUtils.equals(getPurchase().getPurchaseSupplierType(), "1")) {
            if (UserConfig.isDeliverySchedule()) {
                checkDeliverySchedule();
            } else {
                checkOutBill();
            }
        } else {
            payBill();
        }
    }

    @Override
    public PurchaseBill getPurchase() {
        return purchaseBill;
    }

    private String buildTransactionId(String type) {
        // The type followed by the current epoch milliseconds, or the milliseconds alone when type
        // is null.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds a WeChat webpage share: title from the org name, description from the bill number,
     * and thumbnail from the app icon. It is sent to a chat session through the view, then an
     * analytics event is recorded.
     */
    private void shareToWeChat(String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = String.format("【%s】采购单", UserConfig.getOrgName());
        msg.description = purchaseBill.getBillNo();
        Bitmap thumb = BitmapFactory.decodeResource(MDBApplication.getAppContext().getResources(), R.mipmap.icon_app);
        // WeChat needs the thumbnail as bytes, so the icon bitmap is converted by
        // Util.bitmapToBytes.
        msg.thumbData = Util.bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        view.shareToWeChat(req);
        CountlyUtils.recordEvent("shareToWechat");
    }

    private void shareToQQ(String url) {
        // QQ share parameters travel as a Bundle of string keys. The view sends them, and an
        // analytics event is recorded afterward.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String title = String.format("【%s】采购单", UserConfig.getOrgName());
        params.putString("title", title);
        String summary = purchaseBill.getBillNo();
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("imageUrl",
                HttpConfig.IMAGEHOST + UserConfig.getUser().getBrandLogoImg());
        params.putString("appName", SystemUtils.getAppName(MDBApplication.getAppContext()));
        view.shareToQQ(params);
        CountlyUtils.recordEvent("shareToQQ");
    }

    /**
     * Fetches the bill's share URL, adds the price-visibility prefix, then dispatches on share
     * type. An unknown type shows an error dialog.
     */
    @Override
    public void shareBill(int shareType) {
        UserInfo userInfo = new UserInfo();
        userInfo.setBillID(purchaseBill.getBillID());
        userInfo.setGroupID(UserConfig.getGroupID());

        view.showLoading();

        RetrofitServiceFactory.create(APIService.class)
                .queryShareUrl(userInfo, UserConfig.accessToken())
                .enqueue(new ScmCallback<String>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        String purchaseUrl = formatBillPrice(result.getData());
                        if (shareType == ShareWindow.SHATE_TO_WECHAT) {
                            shareToWeChat(purchaseUrl);
                        } else if (shareType == ShareWindow.SHATE_TO_QQ) {
                            shareToQQ(purchaseUrl);
                        } else {
                            view.showDialog(new UseCaseException("001", "分享类型错误"));
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();

                        view.showDialog(e);
                    }
                });
    }

    /**
     * 预支付检查
     */
    private void checkPrePay() {
        // Same outcome handling as checkWithPrePay's success branch, but against the pre-pay query
        // endpoint. It also uses Rx, so loading is managed by the chain.
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("billID", purchaseBill.getBillID())
                .create();
        RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(NewAPIService.class)
                .queryPrePay(body)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Map<String, Object>>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Same tips-dialog code as in the audit paths.
                        if (TextUtils.equals(e.getCode(), "0011611100020042")) {
                            view.showTipsDialog(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResp<Map<String, Object>> result) {
                        Map<String, Object> resultMap = result.getData();

                        if (!"1".equals(resultMap.get("isNeedPrePay") == null ? "0" : resultMap.get("isNeedPrePay").toString())) {
                            view.showAuditSuccess();
                            return;
                        }

                        Map<String, Object> payRecord = null;

                        if (resultMap.get("payRecord") != null && resultMap.get("payRecord") instanceof Map) {
                            payRecord = (Map<String, Object>) resultMap.get("payRecord");
                        }

                        if (payRecord == null) {
                            view.showDialog(UseCaseException.newBuilder().setCode("提示").setMsg("没有支付数据").create());
                            return;
                        }

                        String totalPrice = payRecord.get("totalPrice") == null ? "0" : payRecord.get("totalPrice").toString();
                        String deliveryCostAmount = payRecord.get("deliveryCostAmount") == null ? "0" : payRecord.get("deliveryCostAmount").toString();

                        // As in checkWithPrePay, the held bill's totals are overwritten with the
                        // server's pay record before the payment screen opens.
                        purchaseBill.setTotalPrice(Double.parseDouble(totalPrice));
                        purchaseBill.setDeliveryCostAmount(Double.parseDouble(deliveryCostAmount));

                        view.showOrderPay(purchaseBill);
                    }
                });
    }

    /**
     * 预支付重新加载
     */
    private void reloadPrePay() {
        // YiHeTang pre-pay path. It asks the server to redo the pre-order for this bill.
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("billID", purchaseBill.getBillID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .rePreOrder(body)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<RePreOrderResp>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<RePreOrderResp> result) {
                        if (result.getData() != null) {
                            RePreOrderResp response = result.getData();
                            // When the unpaid bills value differs from the trade number, the view
                            // gets the re-pre-order response to handle. Null data, or equal
                            // values, open the normal payment screen.
                            if (!TextUtils.equals(response.getUnPayedBills(), response.getOutTradeNo())) {
                                view.showRePreOrder(response);
                                return;
                            }
                        }
                        view.showOrderPay(purchaseBill);
                    }
                });
    }

    @Override
    public void doReverse() {
        // Reverse-audit request; billIDs holds only this one bill, with demandType "0".
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("billIDs", purchaseBill.getBillID())
                .put("demandType", "0")
                .create();
        NewApiServiceProvider.getNewApiService()
                .updateReversePurchase(body)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> result) {
                        ToastUtils.showToast(Utils.getContext(), "反审核成功");
                        view.showReverseSuccess();
                    }
                });
    }

    @Override
    public void stopAudit() {
        // Stops the bill's approval workflow.
        NewApiServiceProvider.getNewApiService()
                .stopCheckPurchaseBillWorkFlow(BaseReq.newBuilder().put("billID", purchaseBill.getBillID()).create())
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> result) {
                        // The sticky event carries the status from before the reload, so list
                        // screens that register later still refresh. loadDetail then fetches the
                        // new state.
                        EventBus.getDefault().postSticky(new RefreshMyPurchaseOrder(purchaseBill.getBillStatus()));
                        loadDetail();
                    }
                });
    }

    @Override
    public void queryRejectReason() {
        // isAllot is "0" for distribution users and "1" otherwise.
        NewApiServiceProvider.getNewApiService()
                .queryRejectPurchaseBillReason(
                        BaseReq.newBuilder()
                                .put("billID", purchaseBill.getBillID())
                                .put("isAllot", UserConfig.isDistribution() ? "0" : "1")
                                .create()
                )
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<BaseData<RejectReason>>>() {

                    @Override
                    protected void onSuccess(BaseResp<BaseData<RejectReason>> result) {
                        // No stored reason means the bill can still be rejected, so the input
                        // opens. Otherwise only the first stored reason is shown.
                        if (result == null
                                || result.getData() == null
                                || CommonUitls.isCollectionEmpty(result.getData().getRecords())) {
                            view.showRejectInput();
                        } else {
                            view.showDialog(new UseCaseException("驳回", result.getData().getRecords().get(0).getReason()));
                        }

                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Gate before paying. Non-supply-chain bills pay at once, and a bill with promotion exception
     * tips is blocked. Multi-account discounts need confirmation. Single-account discounts are
     * checked against their validity window and balance. Any other case continues to confirmPay.
     */
    @Override
    public void checkPromotion() {

        if (!TextUtils.equals(getPurchase().getPurchaseSupplierType(), "1")) {
            confirmPay();
            return;
        }

        if (!CommonUitls.isCollectionEmpty(purchaseBill.getPromotionExceptionTipsList())) {
            view.showDialog(
                    UseCaseException.newBuilder()
                            .setCode("提示")
                            .setMsg("执行的营销活动有变更，请重新编辑保存后再审核")
                            .create()
            );
            return;
        }

        //判断:优惠涉及多账户，且优惠器开启了多账户,且使用了优惠,账号选择开启
        if (promoInfo != null
                && promoInfo.getDiscountPrice() > 0
                && purchaseBill.getValidateMultipleSaleAccount() == 1
                && UserConfig.isOpenMorePromotionAccount()) {
            view.showDiscountConfirm(purchaseBill, details, promoInfo);
            return;
        }

        //判断:优惠使用单账户，且优惠器开启了单账户,且使用了优惠,账号选择开启
        if (promoInfo != null
                && promoInfo.getDiscountPrice() > 0
                && purchaseBill.getValidateSaleAccount() == 1
                && UserConfig.isOpenOnePromotionAccount()) {

            //当前日期需在生效日期与失效日期之间(为0时不校验)
            int curDate = CommonUitls.parseIntOrZero(CalendarUtils.formatDate(new Date(), "yyyyMMdd"));
            if (curDate < purchaseBill.getEffectiveDate() && purchaseBill.getEffectiveDate() != 0) {
                view.showError("优惠额度未生效，不能享受优惠");
                return;
            }
            if (curDate > purchaseBill.getInvalidDate() && purchaseBill.getInvalidDate() != 0) {
                view.showError("优惠额度已失效，不能享受优惠");
                return;
            }

            // Confirmation is needed when the discount exceeds the available amount, or when
            // promotion amounts are hidden. Otherwise the single-account case falls through to
            // confirmPay.
            if (purchaseBill.getDiscountAmount() > purchaseBill.getAvailableAmount() || UserConfig.isHidePromotionAmount()) {
                view.showDiscountConfirm(purchaseBill, details, promoInfo);
                return;
            }
        }
        confirmPay();
    }

    @Override
    public void commitBill() {
        // Commit uses a CheckBill body holding billId as text. It is sent through the
        // checkPurchaseBill call with this body type, not the audit request used by auditBill.
        CheckBill checkBill = new CheckBill();
        checkBill.setBillIDs(String.valueOf(billId));

        Call<HttpResult<Object>> call = RetrofitServiceFactory.create(APIService.class)
                .checkPurchaseBill(checkBill, UserConfig.accessToken());

        view.showLoading();
        call.enqueue(new ScmCallback<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showCommitSuccess();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void cancelPay() {
        // YiHeTang users always go to the related-bill check, whatever the flag. Others cancel
        // only in the new flow; in the old flow nothing happens and no message appears.
        OnCheckWay checkWay = (result) -> {
            if (UserConfig.isYiHeTang()) {//易合堂取消付款场景
                checkYhtRelated();
            } else {
                if (!result) {
                    return;
                }
                cancelPayment();
            }
        };
        if (useNewBill != null) {
            checkWay.onResult(useNewBill);
        } else {
            checkUseNewBill(checkWay);
        }

    }

    /**
     * 取消付款
     */
    private void cancelPayment() {

        // Runs the same request that cancelPayments zips, for the loaded bill alone.
        cancelPayObservable(Long.valueOf(purchaseBill.getBillID()))
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        view.showMessage("取消付款成功", true, true, false);
                    }
                });
    }

    /**
     * 检查配送排期
     */
    private void checkDeliverySchedule() {

        // Asks whether the allot org, the bill's demandID here, delivers on the bill date for the
        // source template. templateType is fixed at "3".
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("demandID", getPurchase().getAllotID())
                .put("orderDate", getPurchase().getBillDate())
                .put("sourceTemplate", getPurchase().getSourceTemplate())
                .put("templateType", "3")
                .create();

        RetrofitFactory.newInstance(HttpConfig.getHost())
                .create(NewAPIService.class)
                .queryDeliverySchedule(baseReq)
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> result) {
                        // Any successful answer moves on to checkout; the response body is not
                        // read.
                        checkOutBill();
                    }
                });
    }

    @Override
    public void examineBill() {
        // Audit without a delivery-fee check, marked as a second pre-pay call. In the old flow
        // deliveryFee true still sends the check flag as "1".
        verifyBill("0", "1", true);
    }

    @Override
    public void loadAddress(String addressID) {
        // Unlike the other requests, it applies no scheduler, loading indicator or lifecycle
        // binding. Callbacks run on whatever thread AddressManager's observable delivers on.
        AddressManager.getInstance()
                .queryAddressById(addressID)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .subscribe(new DefaultObserver<AddressBean>() {

                    @Override
                    protected void onSuccess(AddressBean addressBean) {
                        view.showAddress(addressBean);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void prePay() {
        // YiHeTang users reload the pre-order; others query whether pre-payment is needed.
        if (UserConfig.isYiHeTang()) {
            reloadPrePay();
        } else {
            checkPrePay();
        }
    }

    @Override
    public boolean isEditable() {
        //是否是供应链采购
        return TextUtils.equals("1", purchaseBill.getPurchaseSupplierType())
                //开启了便捷路由
                || UserConfig.isOpenConvenientRouter();
    }

    @Override
    public void payBill() {
        // Pays by auditing with the delivery-fee check and prePaySecondCall "0". Old-flow checkout
        // therefore ends in auditBill("1"), and the new flow ends in checkWithPrePay("1","0").
        verifyBill("1", "0");
    }


    @Override
    public void verifyBill(String isCheckDeliveryFee) {
        // Interface overload that always sends prePaySecondCall "0".
        verifyBill(isCheckDeliveryFee, "0");
    }

    @Override
    public void cancelPayRecord(YhtRelatedBillResp billInfo) {
        // Cancels using the pay info from the related-bill answer, not the loaded bill's id.
        NewApiServiceProvider.getNewApiService()
                .cancelPayRecord(billInfo.getPayInfo())
                .map(Precondition::checkSuccess)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        view.showMessage("取消付款成功", true, true, false);
                    }
                });
    }


    /**
     * 检查是否需要弹框提示有未取消付款的单据
     */
    private void checkYhtRelated() {
        // YiHeTang cancel path. It asks which bills are paid together with this one.
        BaseReq<String, Object> body = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billID", purchaseBill.getBillID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .relatedPurchaseBill4YhtIntellect(body)
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<YhtRelatedBillResp>() {
                    @Override
                    protected void onSuccess(YhtRelatedBillResp billInfo) {
                        // No related bills means a plain cancel of this bill.
                        if (billInfo == null || TextUtils.isEmpty(billInfo.getBillIDs())) {
                            cancelPayment();
                        } else if (TextUtils.equals(billInfo.getBillIDs(), billInfo.getPayInfo().getBillID())) {
                            cancelPayRecord(billInfo);
                        } else {
                            view.showYhtRelatedBill(billInfo);
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }
}
