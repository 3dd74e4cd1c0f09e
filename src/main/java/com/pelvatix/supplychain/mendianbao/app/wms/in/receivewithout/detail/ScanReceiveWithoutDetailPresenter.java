/*
 * Drives the detail screen for a receive-without bill by building requests from the user's group
 * and org IDs plus the bill number, calling the remote services and handing results to the
 * registered view. Each request follows one chain: switch threads with ApiScheduler, pass the
 * response through SuccessCheckFunction, unwrap it, show and hide loading around the call, then
 * report success or a dialog through DefaultObserver, bound by AutoDispose to the view owner's
 * lifecycle. A scan posts the scanned goods, reloads the detail list through the same fetch used
 * by refresh, and flags the scanned row. Warehouse and supplier lists are cached in fields after a
 * non-empty load.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.HouseItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.SupplierItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receiveprocess.ScanReceiveProcessReq;
import com.pelvatix.supplychain.mendianbao.http.ScanOutBillServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.ScanReceiveWithoutServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.List;

/**
 * Keeps one bill number for its whole life; view, houseItems and supplierItems are the only state
 * that changes after construction.
 */
public class ScanReceiveWithoutDetailPresenter implements ScanReceiveWithoutDetailContract.IScanReceivePresenter {
    private ScanReceiveWithoutDetailContract.IScanReceiveView view;

    /**
     * Sent with both the detail query and the completion request, so every call made by this
     * presenter concerns the same bill.
     */
    private String billNo;

    /**
     * Filled by loadHouseItems on success and null before that; an empty list is treated the same
     * as no cache.
     */
    private List<HouseItem> houseItems;
    private List<SupplierItem> supplierItems;

    ScanReceiveWithoutDetailPresenter(String billNo) {
        this.billNo = billNo;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    /**
     * Only assembles the query chain, so nothing is sent until a caller subscribes, which
     * refreshDetailItems and scanGoods each do.
     */
    private Observable<List<ScanReceiveDetailItem>> fetchDetailItems() {
        BaseReq<String, String> req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgId", String.valueOf(UserConfig.getOrgID()))
                .put("billNo", billNo)
                .create();
        return ScanReceiveWithoutServiceProvider.getWmsScanReceiveWithoutService()
                .queryWithoutGoodsList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .flatMap(scanReceiveDetailItems -> {
                    // A null or empty list skips the loop and is emitted exactly as received.
                    if (!CommonUitls.isCollectionEmpty(scanReceiveDetailItems)) {
                        for (ScanReceiveDetailItem item : scanReceiveDetailItems) {
                            // Blanks the purchase unit when it equals the standard unit: a pair
                            // "box"/"box" leaves purchaseUnit as "", while "box"/"piece" is kept
                            // unchanged.
                            if (TextUtils.equals(item.getPurchaseUnit(), item.getStandardUnit())) {
                                item.setPurchaseUnit("");
                            }
                        }
                    }
                    return Observable.just(scanReceiveDetailItems);
                });
    }

    /**
     * The flag only decides whether showLoading runs on subscribe; hideLoading runs in doFinally
     * either way, and the list always reaches the view with false as the second argument.
     */
    public void refreshDetailItems(boolean shouldOverwriteSource) {
        fetchDetailItems().doOnSubscribe(disposable -> {
            if (shouldOverwriteSource) {
                view.showLoading();
            }
        })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<ScanReceiveDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<ScanReceiveDetailItem> scanReceiveDetailItems) {
                        view.showDetailItems(scanReceiveDetailItems,
                                false);
                    }
                });
    }

    /**
     * Chains the scan into fetchDetailItems, so the view receives the reloaded list rather than
     * the scan response; a failure in either request reaches onFailure, which also calls
     * onScanFailed.
     */
    public void scanGoods(ScanReceiveProcessReq goodsScanReq) {
        ScanReceiveWithoutServiceProvider.getWmsScanReceiveWithoutService()
                .scanWithout(goodsScanReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .flatMap(o -> {
                    // A String in the scan response overwrites scanGoodsCode on the caller's
                    // request object, and that new code is what onSuccess later matches against;
                    // any other data leaves the code as it was sent.
                    if (o instanceof String) {
                        goodsScanReq.setScanGoodsCode(String.valueOf(o));
                    }
                    return fetchDetailItems();
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<ScanReceiveDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                        view.onScanFailed();
                    }

                    @Override
                    protected void onSuccess(List<ScanReceiveDetailItem> scanReceiveDetailItems) {
                        view.showToast("扫描成功");
                        // Marking is skipped when no code is known or the reloaded list is empty,
                        // but the list is still shown.
                        if (!TextUtils.isEmpty(goodsScanReq.getScanGoodsCode()) && !CommonUitls.isCollectionEmpty(scanReceiveDetailItems)) {
                            // 标记与扫描编码一致的第一个商品
                            for (ScanReceiveDetailItem item : scanReceiveDetailItems) {
                                if (TextUtils.equals(item.getGoodsCode(), goodsScanReq.getScanGoodsCode())) {
                                    item.setScan(true);
                                    break;
                                }
                            }
                        }
                        // The second argument is true here and false in refreshDetailItems, so the
                        // view can tell a list that follows a scan from a plain refresh.
                        view.showDetailItems(scanReceiveDetailItems, true);
                    }
                });
    }

    /**
     * Returns cached warehouses without any request when present; otherwise fetches them, reading
     * records rather than data from the response.
     */
    public void loadHouseItems() {
        if (!CommonUitls.isCollectionEmpty(houseItems)) {
            view.showHouseList(houseItems);
            return;
        }
        final BaseReq<String, String> body = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", String.valueOf(UserConfig.getOrgID()))
                .create();
        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .getHouse(body)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<HouseItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<HouseItem> houseItemBaseData) {
                        // An empty records list is stored but still counts as uncached, so the
                        // next call requests again.
                        houseItems = houseItemBaseData.getRecords();
                        view.showHouseList(houseItems);
                    }
                });
    }

    /**
     * Same cache-or-fetch flow as loadHouseItems, except the supplier list is read from the
     * response data instead of its records.
     */
    public void loadSuppliers() {
        if (!CommonUitls.isCollectionEmpty(supplierItems)) {
            view.showSupplierList(supplierItems);
            return;
        }

        final BaseReq<String, String> body = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", String.valueOf(UserConfig.getOrgID()))
                .create();
        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .querySupplierList(body)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<SupplierItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(List<SupplierItem> supplierItems) {
                        // Qualified with the outer class because the callback parameter has the
                        // same name and shadows the field.
                        ScanReceiveWithoutDetailPresenter.this.supplierItems = supplierItems;
                        view.showSupplierList(supplierItems);
                    }
                });
    }

    @Override
    public void register(ScanReceiveWithoutDetailContract.IScanReceiveView scanReceiveView) {
        // Must run before any other method here, since every request chain calls view and
        // view.getOwner() while it is being built.
        this.view = scanReceiveView;
    }

    /**
     * Marks the bill complete on the server; the returned data is not inspected, so any response
     * that passes the success check leads to onSubmitSuccess.
     */
    public void submitReceive() {
        BaseReq<String, String> body = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgId", String.valueOf(UserConfig.getOrgID()))
                .put("billNo", billNo)
                .create();
        ScanReceiveWithoutServiceProvider.getWmsScanReceiveWithoutService()
                .completeWithout(body)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        view.onSubmitSuccess();
                    }
                });
    }
}
