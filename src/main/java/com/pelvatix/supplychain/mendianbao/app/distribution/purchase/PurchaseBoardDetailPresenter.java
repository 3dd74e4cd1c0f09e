/*
 * Drives the purchase board detail screen by calling the home repository or the new API service
 * and passing results to the registered view. Repository callbacks skip all view work once the
 * view is inactive; RxJava chains show loading on subscribe, hide it in doFinally and send errors
 * to a dialog. Edited lines gathered by cacheUpdatedGood are sent together by submitBoardDetails.
 * The bill date stored by checkStock becomes the voucher date of the out-stock request that a
 * passing stock check triggers. register must run first, since every request uses the view.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResp;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResult;
import com.pelvatix.supplychain.mendianbao.bean.event.update.UpdatePurchaseBoardGood;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.distribution.CheckStockNumResultBean;
import com.pelvatix.supplychain.mendianbao.model.distribution.PurchaseBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillDetailByBillIDReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryRejectPurchaseBillReasonReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryRejectPurchaseBillReasonRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateBillDetailForBoardReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateDeliveryCostAmountList;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseBoardDetailPresenter implements PurchaseBoardDetailContract.IPurchaseBoardDetailPresenter {

    /**
     * Null until register; each request dereferences it, including view::hideLoading when the
     * chain is built.
     */
    private PurchaseBoardDetailContract.IPurchaseBoardDetailView view;
    private final IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * Keyed by billDetailID, so a later edit of the same line replaces the earlier one.
     */
    private Map<String, UpdatePurchaseBoardGood> pendingGoods = new HashMap<>();
    /**
     * Set only by checkStock and read by buildOutStockRequest; null until checkStock has run.
     */
    private Date billDate;

    private PurchaseBoardDetailPresenter() {
    }

    /**
     * The constructor is private, so this is the only way in; each call gives a presenter with its
     * own pending edits and bill date.
     */
    public static PurchaseBoardDetailPresenter newInstance() {
        return new PurchaseBoardDetailPresenter();
    }

    @Override
    public void register(PurchaseBoardDetailContract.IPurchaseBoardDetailView iPurchaseBoardDetailView) {
        CommonUitls.checkNotNull(iPurchaseBoardDetailView);
        view = iPurchaseBoardDetailView;
    }

    @Override
    public void confirmBill(String billId) {
        // PurchaseRespChecker maps the raw response before scheduling, and failures arrive in
        // onFailure as a UseCaseException shown in a dialog. Unlike the Callback-based methods, no
        // isActive check guards these view calls.
        NewApiServiceProvider.getNewApiService().confirmBill(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billIDs", billId)
                .create())
                .map(PurchaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        view.onBillConfirmed();
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public String getStatusText(String status) {
        // Codes 0, 1, 2 and 4 map to labels for not shippable, shippable, out-stocked and
        // inspected. Any other code, 3 included, gives an empty string. A null status throws,
        // because a switch on a String dereferences it.
        switch (status) {
            case "0":
                return "不可发货";
            case "1":
                return "可发货";
            case "2":
                return "已出库";
            case "4":
                return "已验货";
            default:
                return "";
        }
    }

    @Override
    public void queryBillDetail(String billID) {
        QueryBillDetailByBillIDReq queryBillDetailByBillIDReq = new QueryBillDetailByBillIDReq();
        queryBillDetailByBillIDReq.setBillID(billID);

        // Loading shows before the call; once the view is inactive the callbacks return without
        // touching it, hideLoading included.
        view.showLoading();
        homeSource.queryBillDetailByBillId(queryBillDetailByBillIDReq, new Callback<HttpRecords<PurchaseDetail>>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(HttpRecords<PurchaseDetail> responeBoardDetail) {
                if (!view.isActive()) return;
                view.hideLoading();
                // Line records fill the list before the bill header from getRecord is shown.
                view.showDetails(responeBoardDetail.getRecords());
                view.showPurchase(responeBoardDetail.getRecord());
            }
        });
    }

    @Override
    public void queryRejectReason(String billID) {
        QueryRejectPurchaseBillReasonReq queryRejectPurchaseBillReasonReq = new QueryRejectPurchaseBillReasonReq();
        queryRejectPurchaseBillReasonReq.setBillID(billID);
        queryRejectPurchaseBillReasonReq.setGroupID(UserConfig.getGroupID());

        view.showLoading();
        homeSource.queryRejectPurchaseBillReasons(queryRejectPurchaseBillReasonReq, new Callback<List<QueryRejectPurchaseBillReasonRes>>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(List<QueryRejectPurchaseBillReasonRes> res) {
                if (!view.isActive()) return;
                view.hideLoading();
                // Only the first reason is shown; an empty list takes the empty-reason path.
                if (CommonUitls.isEmpty(res)) {
                    view.showEmptyRejectReason();
                } else {
                    view.showRejectReason(res.get(0));
                }
            }
        });
    }

    @Override
    public void rejectPurchaseBill(String billID, String reason) {
        // Rejecting reuses the reason-query request type, adding the reason and demand type 1.
        QueryRejectPurchaseBillReasonReq queryRejectPurchaseBillReasonReq = new QueryRejectPurchaseBillReasonReq();
        queryRejectPurchaseBillReasonReq.setBillID(billID);
        queryRejectPurchaseBillReasonReq.setGroupID(UserConfig.getGroupID());
        queryRejectPurchaseBillReasonReq.setReason(reason);
        queryRejectPurchaseBillReasonReq.setDemandType("1");

        view.showLoading();
        homeSource.submitRejectPurchaseBillReason(queryRejectPurchaseBillReasonReq, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object res) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onRejectSubmitted();
            }
        });
    }

    @Override
    public void checkStock(String billId, Date billDate) {
        // Stored before the request so the follow-up submitOutStock can format it as the voucher
        // date.
        this.billDate = billDate;
        NewApiServiceProvider.getNewApiService().checkStockNum(BaseReq.newBuilder()
                .put("billIDs", billId)
                .put("groupID", UserConfig.getGroupID())
                .create())
                .map(PurchaseRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // One specific error code marks a stock shortage whose message carries
                        // JSON details; any other failure is shown as a dialog.
                        if ("0011611100021018".equals(e.getCode())) {
                            showStockShortage(e.getMsg());
                        } else {
                            view.showDialog(e);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> resp) {
                        // A passing check goes straight to out-stock without forcing.
                        submitOutStock(billId, false);
                    }
                });
    }

    /**
     * Parses msg as a JSON object whose keys map to arrays of JSON strings, each read by Jackson
     * into a CheckStockNumResultBean. An element that fails to deserialize is added as null. Any
     * other parse failure stops the loop, but keys already read are still shown.
     */
    private void showStockShortage(String msg) {
        Map<String, List<CheckStockNumResultBean>> beanMap = null;
        try {
            JSONObject json = new JSONObject(msg);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                List<CheckStockNumResultBean> all = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) json.get(key)).length(); i++) {
                    String goodStr = ((JSONArray) json.get(key)).getString(i);
                    ObjectMapper mapper = new ObjectMapper();
                    CheckStockNumResultBean good = null;
                    try {
                        good = mapper.readValue(goodStr, CheckStockNumResultBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    all.add(good);
                }
                // Created lazily, so it stays null when msg is {} or not JSON, which selects the
                // generic insufficient-stock toast below.
                if (beanMap == null) beanMap = new HashMap<>();
                beanMap.put(key, all);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (beanMap != null)
            view.showCheckStockResult(beanMap);
        else
            view.showToast("部分品项库存不足，请核对");
    }

    @Override
    public void submitOutStock(String billId, boolean forceDemand) {
        // The force flag is sent as 1 or 0; success and failure both reach showOutStockResult with
        // the bill ID and an outcome flag.
        buildOutStockRequest(billId, forceDemand)
                .map(OutStockRespChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<OutStockResp>() {
                    @Override
                    protected void onSuccess(OutStockResp resp) {
                        // The first argument is null on success, where failure passes the
                        // exception.
                        view.showOutStockResult(new OutStockResult(null, billId, true));
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // For codes in PurchaseBoardContract.ignoredErrorCodes, the exception tag
                        // holds the OutStockResp. Its message list, joined by newlines, replaces
                        // the error message.
                        if (PurchaseBoardContract.ignoredErrorCodes.contains(e.getCode())) {
                            OutStockResp resp = (OutStockResp) e.getTag();
                            e.setMsg(CommonUitls.join(resp.getMsgList(), "\n"));
                        }
                        view.showOutStockResult(new OutStockResult(e, billId, false));
                    }
                });
    }

    @Override
    public void cacheUpdatedGood(UpdatePurchaseBoardGood updatePurchaseBoardGood) {
        pendingGoods.put(updatePurchaseBoardGood.billDetailID, updatePurchaseBoardGood);
    }

    @Override
    public void submitBoardDetails() {
        // With nothing pending, the view is told the board was submitted and no request is made.
        if (pendingGoods == null || pendingGoods.isEmpty()) {
            view.onBoardSubmitted();
            return;
        }
        // Two rights set the request flags: the first sends isChangeDeliveryCost as the int 1 or
        // 0, the second sends forceChangeInPrice as the string "1" or "0".
        boolean isChangeDeliveryCost = RightUtils.checkRight("mendianbao.zongbukanbanyunfei.update");

        UpdateBillDetailForBoardReq updateBillDetailForBoardReq = new UpdateBillDetailForBoardReq();
        updateBillDetailForBoardReq.setIsChangeDeliveryCost(isChangeDeliveryCost ? 1 : 0);
        updateBillDetailForBoardReq.setForceChangeInPrice(RightUtils.checkRight("mendianbao.kanbanjiage.update") ? "1" : "0");
        updateBillDetailForBoardReq.setGroupID(UserConfig.getGroupID());
        // The details are a fresh list of the cached values, so later cache calls do not add or
        // remove lines in this request.
        updateBillDetailForBoardReq.setDetails(new ArrayList<>(pendingGoods.values()));

        view.showLoading();
        homeSource.updateBillDetailForBoard(updateBillDetailForBoardReq, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onBoardSubmitted();
            }
        });
    }

    @Override
    public void submitDeliveryCost(UpdateDeliveryCostAmountList request) {

        view.showLoading();
        // Forwards the caller's request unchanged and reports success with
        // onDeliveryCostSubmitted.
        homeSource.updateDeliveryCostAmounts(request, new Callback<Object>() {
            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.showDialog(e);
            }

            @Override
            public void onLoaded(Object o) {
                if (!view.isActive()) return;
                view.hideLoading();
                view.onDeliveryCostSubmitted();
            }
        });
    }

    @Override
    public String formatBillDate(PurchaseBoardDetail item) {
        // An empty bill date gives a dashed placeholder; otherwise the yyyyMMdd string is
        // reformatted as yyyy.MM.dd.
        if (TextUtils.isEmpty(item.getBillDate())) {
            return "----.--.--";
        } else {
            return CalendarUtils.format(CalendarUtils.parse(item.getBillDate(), "yyyyMMdd"), "yyyy.MM.dd");
        }
    }

    private Observable<OutStockResp> buildOutStockRequest(String billId, boolean forceDemand) {
        // demandID is the user's org ID, and voucherDate is the billDate stored by checkStock,
        // formatted as yyyyMMdd.
        return NewApiServiceProvider.getNewApiService().outStock(BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("billIDs", billId)
                .put("demandID", UserConfig.getOrgID())
                .put("force", forceDemand ? "1" : "0")
                .put("voucherDate", CalendarUtils.format(billDate, "yyyyMMdd"))
                .create()
        ).map(OutStockRespChecker.INSTANCE);
    }
}
