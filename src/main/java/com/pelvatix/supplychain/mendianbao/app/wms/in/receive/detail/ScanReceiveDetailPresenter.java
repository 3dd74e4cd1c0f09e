/*
 * Drives the scan-receive detail screen for one receiving bill, using the ScanReceiveItem given at
 * construction and the view given to register. Each action sends a request to the WMS scan
 * service, runs the response through ResponseCheckFunction, and shows loading while the request
 * runs. Each action also ties its subscription to the view owner's lifecycle through AutoDispose.
 * scanGoods and receiveGoods chain into fetchDetailItems inside the same stream, so the goods list
 * is reloaded after each server-side change under one loading indicator. register must come before
 * any load or scan call, since every chain reads the view.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveReq;
import com.pelvatix.supplychain.mendianbao.http.ScanServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.List;

public class ScanReceiveDetailPresenter implements ScanReceiveDetailContract.IScanReceivePresenter {
    /**
     * Set only by register; every request chain calls into it for loading, dialogs and results.
     */
    private ScanReceiveDetailContract.IScanReceiveView view;
    /**
     * Supplies the bill ID, bill number and allot ID that fill every request built here.
     */
    private ScanReceiveItem receiveItem;

    ScanReceiveDetailPresenter(ScanReceiveItem receiveItem) {
        this.receiveItem = receiveItem;
    }

    @Override
    public void register(ScanReceiveDetailContract.IScanReceiveView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    /**
     * Asks the server to check the bill and, on success, tells the view to go to receiving; the
     * returned data itself is not used.
     */
    public void loadBill() {
        BaseReq<String, String> baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgId", String.valueOf(UserConfig.getOrgID()))
                .put("billId", receiveItem.getBillID())
                .create();
        ScanServiceProvider
                .getWmsScanService()
                .checkReceiveBill(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view
                        .getOwner())))
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException ex) {
                        // The dialog's action reloads the detail list with loading shown, rather
                        // than repeating the bill check.
                        ex.setAction(() -> loadDetailItems(true));
                        view.showDialog(ex);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        view.gotoReceive();
                    }
                });
    }

    /**
     * 扫码上报给后台然后返回需要展示的货品列表
     */
    public void scanGoods(ScanReceiveReq scanReq) {
        // A String in the scan response replaces the request's scanned code, so the item
        // highlighted later is the one the server matched; any other data leaves the code as sent.
        ScanServiceProvider
                .getWmsScanService()
                .scanReceive(scanReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getData)
                .flatMap(o -> {
                    if (o instanceof String) {
                        scanReq.setScanGoodsCode((String) o);
                    }
                    return fetchDetailItems();
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view
                        .getOwner())))
                .subscribe(new DefaultObserver<List<ScanReceiveDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException ex) {
                        view.showDialog(ex);
                        // The search input is cleared after a failed scan so the next scan starts
                        // empty.
                        view.clearSearch();
                    }

                    @Override
                    protected void onSuccess(List<ScanReceiveDetailItem> itemList) {
                        view.showToast("扫描成功");
                        // Only the first item whose goods code equals the scanned code is marked.
                        // For example, with codes [A, B, B] and scanned code B, only the second
                        // item is marked.
                        if (!TextUtils.isEmpty(scanReq.getScanGoodsCode())
                                && !CommonUitls
                                .isCollectionEmpty(itemList)) {
                            for (ScanReceiveDetailItem item : itemList) {
                                if (TextUtils.equals(item.getGoodsCode(), scanReq.getScanGoodsCode())) {
                                    item.setScan(true);
                                    break;
                                }
                            }
                        }
                        // True is passed only here, after a scan; every other list refresh passes
                        // false.
                        view.showDetails(itemList, true);
                    }
                });
    }

    /**
     * When isShowLoading is false, showLoading is skipped, but hideLoading still runs in
     * doFinally.
     */
    public void loadDetailItems(boolean isShowLoading) {
        fetchDetailItems()
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view
                        .getOwner())))
                .subscribe(new DefaultObserver<List<ScanReceiveDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException ex) {
                        view.showDialog(ex);
                    }

                    @Override
                    protected void onSuccess(List<ScanReceiveDetailItem> item) {
                        view.showDetails(item, false);
                    }
                });
    }

    /**
     * 按货品编码收货，成功后刷新货品列表
     */
    public void receiveGoods(List<String> tempGoodsList) {
        // The request is built from the user's group and org IDs, the bill's ID and number, and
        // the caller's goods codes.
        ScanReceiveReq scanReceiveReq = new ScanReceiveReq();
        scanReceiveReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
        scanReceiveReq.setOrgId(String.valueOf(UserConfig.getOrgID()));
        scanReceiveReq.setBillId(receiveItem.getBillID());
        scanReceiveReq.setBillNo(receiveItem.getBillNo());
        scanReceiveReq.setGoodsCodeList(tempGoodsList);

        ScanServiceProvider
                .getWmsScanService()
                .confirmReceive(scanReceiveReq)
                .map(ResponseCheckFunction.instance())
                .compose(ApiScheduler.getObservableScheduler())
                .flatMap(resp -> {
                    view.showToast("收货成功");
                    return fetchDetailItems();
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view
                        .getOwner())))
                .subscribe(new DefaultObserver<List<ScanReceiveDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException ex) {
                        // After a failed receipt, the dialog's action reloads the list so the
                        // screen can show the current server state.
                        ex.setAction(() -> loadDetailItems(true));
                        view.showDialog(ex);
                    }

                    @Override
                    protected void onSuccess(List<ScanReceiveDetailItem> items) {
                        view.showDetails(items, false);
                    }
                });
    }

    /**
     * Queries the bill's goods, passing the allot ID as houseId, and checks the response before
     * unwrapping its data.
     */
    private Observable<List<ScanReceiveDetailItem>> fetchDetailItems() {
        BaseReq<String, String> baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgId", String.valueOf(UserConfig.getOrgID()))
                .put("billId", receiveItem.getBillID())
                .put("houseId", receiveItem.getAllotID())
                .create();
        return ScanServiceProvider.getWmsScanService().queryGoodsList(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(ResponseCheckFunction.instance())
                .map(Precondition::getData)
                .flatMap(itemList -> {
                    // Items are changed in place, and the same list is emitted. For example, a
                    // purchase unit of kg with a standard unit of kg becomes an empty string,
                    // while box with kg stays box.
                    if (!CommonUitls.isCollectionEmpty(itemList)) {
                        // 采购单位与标准单位相同时不单独显示采购单位
                        for (ScanReceiveDetailItem item : itemList) {
                            if (TextUtils.equals(item.getPurchaseUnit(), item
                                    .getStandardUnit())) {
                                item.setPurchaseUnit("");
                            }
                        }
                    }
                    return Observable.just(itemList);
                });
    }
}
