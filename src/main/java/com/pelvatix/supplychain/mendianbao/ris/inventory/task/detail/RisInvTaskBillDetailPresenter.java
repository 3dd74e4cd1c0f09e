/*
 * Drives the inventory bill detail screen. Each public action builds a request from the UserConfig
 * group and org IDs and the view's batch info, then calls the inventory API and runs
 * SuccessCheckFunction on the response. The result, or a UseCaseException dialog, goes back to the
 * view. Every request shows loading on subscribe, hides it in doFinally and is bound through
 * AutoDispose to the view's lifecycle owner. The view field is the only state, and every method
 * reads it, so register (which newInstance calls) must run first.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.BillInfoBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class RisInvTaskBillDetailPresenter
        implements RisInvTaskBillDetailContract.IRisInventoryPresenter {

    /**
     * The screen this presenter reports to. It is null until register sets it, and every other
     * method dereferences it.
     */
    private RisInvTaskBillDetailContract.IRisInventoryView view;

    /**
     * Returns a presenter that is already registered with the view; start still has to be called
     * on its own to attach it through PresenterHelper.
     */
    public static RisInvTaskBillDetailPresenter newInstance(RisInvTaskBillDetailContract.IRisInventoryView view) {
        RisInvTaskBillDetailPresenter presenter = new RisInvTaskBillDetailPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Sends the batch's inventory type and goods IDs and passes only the returned records to
     * showUncheckedGoodsTips. The view must have batch info, because getBatchInfo is dereferenced
     * without a null check.
     */
    public void loadGoods() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryType", view.getBatchInfo().getInventoryType())
                .put("goodsIDs", view.getBatchInfo().getGoodsIDs())
                .create();
        // The service here is obtained with the argument 120, while every other request uses the
        // no-argument getter.
        RisApiServiceProvider.getRisApiService(120)
                .checkPriceBrandGoodsInfo(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe shows loading as soon as the request is subscribed. doFinally
                    // hides it after success, error or disposal, so the indicator is cleared on
                    // every exit path; the other requests follow the same pattern.
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> listBaseData) {
                        view.showUncheckedGoodsTips(listBaseData.getRecords());
                    }
                });
    }

    /**
     * Loads the saved lines of bill id and shows them. Before display, each line's unit type is
     * overwritten with the bill's unit type.
     */
    public void loadDetails(String id) {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillID", id)
                .create();
        RisApiServiceProvider.getRisApiService()
                .queryRisInventoryBillDetail(req)
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .map(risInventoryDetailRespBaseResp -> {
                    // getRecord() is dereferenced directly, so the response must carry a record
                    // even when the bill inside it is null.
                    BillInfoBean bill = risInventoryDetailRespBaseResp.getRecord().getBill();
                    List<InventoryDetail> details =
                            risInventoryDetailRespBaseResp.getRecord().getDetails();
                    // An empty list or a missing bill skips the rewrite, and details is still
                    // returned as is; a null list is returned as an empty list.
                    if (!CommonUitls.isCollectionEmpty(details) && bill != null) {
                        for (InventoryDetail detail : details) {
                            detail.setUnitType(bill.getUnitType());
                            // Example: if the bill's unit type is "3", each line's inventoryNum is
                            // replaced by its showInventoryNum. If it is "5", inventoryNum stays
                            // as returned.
                            if (!TextUtils.equals(detail.getUnitType(), "5")) {
                                detail.setInventoryNum(detail.getShowInventoryNum());
                            }
                        }
                    }

                    return details != null ? details : new ArrayList<InventoryDetail>();
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<InventoryDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<InventoryDetail> details) {
                        view.showList(details);
                    }
                });
    }

    /**
     * Sends the given lines together with the view's batch info as one RisInventoryDetailResp.
     * saveType is written onto the batch-info object the view returned before the request is
     * built, and it also picks the success message.
     */
    public void saveDetails(List<InventoryDetail> details, final String saveType) {
        RisInventoryDetailResp resp = new RisInventoryDetailResp();
        BatchInfoBean batchInfo = view.getBatchInfo();
        batchInfo.setSaveType(saveType);
        resp.setBatchInfo(batchInfo);
        resp.setDetails(details);
        RisApiServiceProvider.getRisApiService()
                .saveOrUpdateRisInventoryBill(resp)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> objectBaseResp) {
                        // A saveType of "1" reports the staged-save text. Any other value, null
                        // included, reports the confirm text; both go through onDeleteSuccess.
                        view.onDeleteSuccess("1".equals(saveType) ? "暂存成功" :
                                "确认成功");
                    }
                });
    }

    /**
     * Reverses the confirmation of the view's current bill (bill and batch ids). On success the
     * view is told through onReverseConfirmed.
     */
    public void complete() {
        // Both IDs are read from getBatchInfo without a null check, so the view must have batch
        // info.
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillID", view.getBatchInfo().getInventoryBillID())
                .put("inventoryBillBatchID", view.getBatchInfo().getInventoryBillBatchID())
                .create();
        RisApiServiceProvider.getRisApiService()
                .unCheckRisInventoryBill(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> objectBaseResp) {
                        view.onReverseConfirmed();
                    }
                });
    }

    /**
     * Queries the goods to count for the batch and shows their records in the list. It returns
     * without any request or loading indicator when the view has no batch info.
     */
    public void loadGoodsDetails() {
        BatchInfoBean batchInfo = view.getBatchInfo();
        if (batchInfo == null) {
            return;
        }
        // The batch's goodsIDs field is sent under one of two keys, depending on inventory type.
        // Type "5" sends it as goodsIDs, type "6" sends it as categoryIDs, and the other key gets
        // an empty string; any other type sends both keys empty. Example: type "6" with goodsIDs
        // "a,b" gives goodsIDs "" and categoryIDs "a,b".
        BaseReq.Builder builder = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("demandID", UserConfig.getOrgID())
                .put("inventoryType", batchInfo.getInventoryType())
                .put("goodsIDs", TextUtils.equals(batchInfo.getInventoryType(), "5") ? batchInfo.getGoodsIDs() : "")
                .put("categoryIDs", TextUtils.equals(batchInfo.getInventoryType(), "6") ? batchInfo.getGoodsIDs() : "");
        // A non-empty goods ID string from the view takes priority. In that case inventoryType is
        // put as "5" and the view's IDs as goodsIDs, while categoryIDs is not put again and keeps
        // the value set above.
        if (!TextUtils.isEmpty(view.getGoodsIDs())) {
            builder.put("inventoryType", "5");
            builder.put("goodsIDs", view.getGoodsIDs());
        } else {
            builder.put("goodsIDs", TextUtils.equals(batchInfo.getInventoryType(), "5") ? batchInfo.getGoodsIDs() : "")
                    .put("categoryIDs", TextUtils.equals(batchInfo.getInventoryType(), "6") ? batchInfo.getGoodsIDs() : "");

        }
        RisApiServiceProvider.getRisApiService()
                .queryRisInventoryGoods(builder.create())
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<InventoryDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryDetail> details) {
                        view.showList(details.getRecords());
                    }
                });
    }

    @Override
    public void register(RisInvTaskBillDetailContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    /**
     * Deletes the view's current bill, identified by its bill and batch IDs.
     */
    public void deleteBill() {
        // If there is no batch info, or the bill ID is empty or "0", onDeleteSuccess is called at
        // once with no request and no loading. Otherwise the same message is reported only after
        // the delete request succeeds.
        if (view.getBatchInfo() == null ||
                TextUtils.isEmpty(view.getBatchInfo().getInventoryBillID()) ||
                TextUtils.equals(view.getBatchInfo().getInventoryBillID(), "0")) {
            view.onDeleteSuccess("删除成功");
            return;
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillID", view.getBatchInfo().getInventoryBillID())
                .put("inventoryBillBatchID", view.getBatchInfo().getInventoryBillBatchID())
                .create();
        RisApiServiceProvider.getRisApiService()
                .deleteRisInventoryBill(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> objectBaseResp) {
                        view.onDeleteSuccess("删除成功");
                    }
                });
    }
}
