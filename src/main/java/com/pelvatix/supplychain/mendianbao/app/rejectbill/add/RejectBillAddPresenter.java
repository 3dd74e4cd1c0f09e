/*
 * Drives the reject-bill add screen by loading a bill's detail, its goods lines and the reason
 * list, then validating the view's input and submitting the bill followed by its attachments. The
 * view set through register or newInstance must be present before any load or submit, because each
 * call reads inputs from it and reports loading, results and errors back to it. Loaded data is
 * cached in two fields: rejectBill, whose header values submit copies into the request, and
 * reasonList, which spares later loadReasons calls a request. Submit chooses create or update from
 * the view's bill id and, on success, hands the response to uploadAppendix, which finally reports
 * completion to the view.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryBill;
import com.pelvatix.supplychain.mendianbao.model.delivery.AddDeliveryModel;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixReq;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RejectBillAddPresenter implements RejectBillAddContract.IRisInventoryPresenter {

    private RejectBillAddContract.IRisInventoryView view;
    /**
     * Starts empty so the first loadReasons call makes a request; replaced by the server records
     * once fetched.
     */
    private List<QueryDictionaryRes.Dictionary> reasonList = new ArrayList<>();
    /**
     * Set on success by loadRejectBill or loadGoods; submit dereferences it, so a bill must be
     * loaded before submitting.
     */
    private RejectBillResp rejectBill;

    @Override
    public void register(RejectBillAddContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    /**
     * Builds a presenter and registers the view in one step.
     */
    public static RejectBillAddPresenter newInstance(RejectBillAddContract.IRisInventoryView view) {
        RejectBillAddPresenter P = new RejectBillAddPresenter();
        P.register(view);
        return P;
    }

    /**
     * Requests the detail of the bill whose id the view supplies, with demandType "0" and
     * rejectFlag "1" fixed and groupID taken from the signed-in user's config.
     */
    public void loadRejectBill() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("billID", view.getBillId())
                .put("demandType", "0")
                .put("groupID", UserConfig.getGroupID())
                .put("rejectFlag", "1")
                .create();
        // Each response passes RespSuccessFunction before Precondition.getData extracts its
        // payload; loading is shown from subscription until the chain ends either way, and the
        // subscription is tied to the view's lifecycle owner through AutoDispose.
        NewApiServiceProvider.getNewApiService()
                .queryBillDetailForReject(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(RespSuccessFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<RejectBillResp>() {
                    @Override
                    protected void onSuccess(RejectBillResp data) {
                        // Cached before display so submit later builds its header from this same
                        // bill.
                        rejectBill = data;
                        view.showBillDetail(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Fetches the goods lines for the bill's voucher detail ids and stores them in the given bill,
     * which then becomes the cached bill and is shown again.
     */
    public void loadGoods(RejectBillResp data) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("voucherDetailIDs", data.getVoucherDetailIDs())
                .put("groupID", UserConfig.getGroupID())
                .create();
        NewApiServiceProvider.getNewApiService()
                .queryVoucherDetails(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(RespSuccessFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<DeliveryOrderGoods>>() {
                    @Override
                    protected void onSuccess(List<DeliveryOrderGoods> goods) {
                        // A null or empty result skips the adjustment below but is still set as
                        // the bill's records.
                        if (!CommonUitls.isCollectionEmpty(goods)) {
                            for (DeliveryOrderGoods deliveryOrderGoods : goods) {
                                // Each line's warehouse becomes its allot target and its detail id
                                // its voucher detail id, and the auxiliary quantity starts at
                                // zero.
                                deliveryOrderGoods.setAllotID(deliveryOrderGoods.getHouseID());
                                deliveryOrderGoods.setAllotName(deliveryOrderGoods.getHouseName());
                                deliveryOrderGoods.setVoucherDetailID(deliveryOrderGoods.getDetailID());
                                deliveryOrderGoods.setAuxiliaryNum(0.00d);
                            }
                        }
                        data.setRecords(goods);
                        rejectBill = data;
                        view.showBillDetail(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    public RejectBillResp getRejectBill() {
        return rejectBill;
    }

    public void loadReasons() {
        // A non-empty cache is shown at once without a request; if the fetch returned an empty
        // list the cache stays empty, so the next call asks the server again.
        if (!CommonUitls.isCollectionEmpty(reasonList)) {
            view.showReasons(reasonList);
            return;
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("itemType", 21)
                .put("isActive", 0)
                .put("groupID", UserConfig.getGroupID())
                .create();
        NewApiServiceProvider.getNewApiService().queryDictionaryList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(RespSuccessFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<QueryDictionaryRes>() {
                    @Override
                    protected void onSuccess(QueryDictionaryRes data) {
                        // Stored as returned, which may be null; isCollectionEmpty then sends the
                        // next loadReasons call back to the server.
                        reasonList = data.getRecords();
                        view.showReasons(reasonList);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Checks run in order: a reason with an item id, attachments unless the user config flag on
     * that check exempts them, at least one goods line, then at least one line with a non-zero
     * quantity; the first check that fails shows a toast and stops the submit.
     */
    public void submit() {
        if (view.getSelectedReason() == null || TextUtils.isEmpty(view.getSelectedReason().getItemID())) {
            view.showToast("差异原因不能为空");
            return;
        }

        if (CommonUitls.isCollectionEmpty(view.getAnnexList()) && !UserConfig.isZhouHeiYa()) {
            view.showToast("您还没有上传附件");
            return;
        }

        List<DeliveryOrderGoods> goods = view.getGoods();
        if (CommonUitls.isCollectionEmpty(goods)) {
            view.showToast("没有品项数据");
            return;
        }

        // Rebuilds the goods from their JSON form, so the removals below act on the parsed list
        // rather than on the list the view returned.
        List<DeliveryOrderGoods> goodsList = JsonUtils.parseArray(JsonUtils.toJson(goods), DeliveryOrderGoods.class);
        if (!CommonUitls.isCollectionEmpty(goodsList)) {
            Iterator<DeliveryOrderGoods> iterator = goodsList.iterator();
            while (iterator.hasNext()) {
                DeliveryOrderGoods g = iterator.next();
                // Lines with a null or zero quantity are dropped; for quantities 3, 0 and null
                // only the first line remains.
                if (g.getGoodsNumber() == null || g.getGoodsNumber() == 0) {
                    iterator.remove();
                }
            }
        }
        // Reached when every line lacked a quantity.
        if (CommonUitls.isCollectionEmpty(goodsList)) {
            view.showToast("请输入申请数量");
            return;
        }

        for (DeliveryOrderGoods g : goodsList) {
            // The quantity entered as goodsNumber is copied into goodsNum on each kept line for
            // the request.
            g.setGoodsNum(g.getGoodsNumber());
        }

        AddDeliveryModel model = new AddDeliveryModel();
        model.setGroupID(UserConfig.getGroupID());
        //这里需要组装bill
        AddDeliveryBill bill = new AddDeliveryBill();
        // Type 23 pairs with relationType "23", which uploadAppendix uses to link the attachments
        // to this bill.
        bill.setBillType(23);
        bill.setBillID(CommonUitls.parseYuanLong(rejectBill.getBillID()));
        bill.setAllotID(rejectBill.getAllotID());
        bill.setAllotName(rejectBill.getAllotName());
        bill.setBillDate(rejectBill.getBillDate());
        bill.setBillRemark(view.getRemark());
        // The loaded bill's supplier is sent as the demand side of the new bill.
        bill.setDemandID(rejectBill.getSupplierID());
        bill.setDemandName(rejectBill.getSupplierName());
        bill.setReason(view.getSelectedReason().getItemValue());
        bill.setReasonID(view.getSelectedReason().getItemID());
        // Sends "1" when the user config reports stalls, otherwise an empty string.
        bill.setIsExistStall(UserConfig.isExistStall() ? "1" : "");
        model.setBill(bill);
        model.setDetails(goodsList);

        Observable<BaseResp<Object>> apiService;
        DefaultObserver<BaseResp<Object>> observer;
        // An empty bill id from the view means a new bill is created, otherwise the loaded bill is
        // updated; the boolean passed to uploadAppendix records which path ran, true for create
        // and false for update.
        if (TextUtils.isEmpty(view.getBillId())) {
            apiService = NewApiServiceProvider.getNewApiService()
                    .addDeliveryBill(model)
                    .map(DeliveryRespSuccessFunction.INSTANCE)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading);
            observer = new DefaultObserver<BaseResp<Object>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    view.showDialog(e);
                }

                @Override
                protected void onSuccess(BaseResp<Object> data) {
                    uploadAppendix(true, data);
                }
            };
        } else {
            // The update path checks its response with RespSuccessFunction, while the create path
            // uses DeliveryRespSuccessFunction.
            apiService = NewApiServiceProvider.getNewApiService()
                    .updateDeliveryBill(model)
                    .map(RespSuccessFunction.INSTANCE)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading);
            observer = new DefaultObserver<BaseResp<Object>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                    view.showDialog(e);
                }

                @Override
                protected void onSuccess(BaseResp<Object> data) {
                    uploadAppendix(false, data);
                }
            };
        }

        apiService.subscribe(observer);
    }

    /**
     * Saves the view's attachment list linked to the bill returned by the save, then passes the
     * create/update flag on to the view's onSubmitSuccess.
     */
    public void uploadAppendix(final boolean success, BaseResp<Object> resp) {
        AppendixReq appendixReq = new AppendixReq();
        appendixReq.setGroupID(UserConfig.getGroupID());
        appendixReq.setDemandID(UserConfig.getOrgID());
        appendixReq.setFunctionType(3);
        // Demand type is 1 for distribution users and 0 otherwise.
        appendixReq.setDemandType(UserConfig.isDistribution() ? 1 : 0);
        // With a null response the attachments are sent without a relation id, number or type.
        if (resp != null) {
            appendixReq.setRelationID(String.valueOf(resp.getBillID()));
            appendixReq.setRelationNo(resp.getBillNo());
            appendixReq.setRelationType("23");
        }

        appendixReq.setDetails(view.getAnnexList());

        NewApiServiceProvider.getNewApiService()
                .saveChainAppendix(appendixReq)
                .map(RespSuccessFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The view hears of success only after the attachments are saved; if that
                        // save fails a dialog is shown, although the bill itself was already
                        // saved.
                        view.onSubmitSuccess(success);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }
}
