/*
 * Drives a screen for one outbound bill: it loads the bill's detail lines, sends scanned barcodes,
 * and submits an outbound voucher for the bill. The bill passed to the constructor supplies the
 * keys for every request, and the view set by register receives every result. Each network call
 * runs through ApiScheduler and CheckSuccessFunction, then extracts its payload through
 * Precondition. Each call is then bound to the view owner's lifecycle with AutoDispose. register
 * must run before any action, because each action dereferences the view to get its lifecycle
 * owner.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillDetailItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutBillItem;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReq;
import com.pelvatix.supplychain.mendianbao.http.ScanOutBillServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class ScanOutBillDetailPresenter implements ScanOutBillDetailContract.IScanReceivePresenter {
    
    private ScanOutBillDetailContract.IScanReceiveView view;
    private ScanOutBillItem billItem;

    ScanOutBillDetailPresenter(ScanOutBillItem billItem) {
        this.billItem = billItem;
    }

    /**
     * Builds the detail query from the group ID and the bill's number, ID and warehouse. It maps
     * each checked response to its records payload, so both loadBillDetail and scanGoods can reuse
     * it.
     */
    private Observable<BaseData<ScanOutBillDetailItem>> fetchBillDetails() {
        // The group ID goes through String.valueOf because every value in this request is a
        // String.
        BaseReq<String, String> detailReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("billNo", this.billItem.getBillNo())
                .put("billId", this.billItem.getBillID())
                .put("houseID", this.billItem.getHouseID())
                .create();
        
        return ScanOutBillServiceProvider.getWmsScanOutBillService()
                .queryBillDetailByBillID(detailReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.INSTANCE)
                .map(Precondition::getRecords);
    }
    
    /**
     * The loading indicator appears on subscribe, and doFinally hides it after success, failure or
     * disposal alike.
     */
    public void loadBillDetail() {
        fetchBillDetails()
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ScanOutBillDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ScanOutBillDetailItem> data) {
                        // Passes false here, whereas a list refreshed after a scan passes true.
                        view.showItems(data.getRecords(), false);
                    }
                });
    }
    
    
    @Override
    public void register(ScanOutBillDetailContract.IScanReceiveView view) {
        // Keeps the view that every later action reads, so this must come first.
        this.view = view;
    }

    /**
     * Changes the caller's request object: it stamps the order type from the bill and may
     * overwrite the scanned goods code with the server's reply.
     */
    public void scanGoods(ScanOutReq scanOutReq) {
        scanOutReq.setOrderType(this.billItem.getBillType());
        
        //扫码出库
        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .scanBarcode(scanOutReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.INSTANCE)
                .map(Precondition::getData)
                .flatMap(data -> {
                    // A String reply is taken as the scanned goods code and used below to mark a
                    // row; any other reply keeps the code the request already held.
                    if (data instanceof String) {
                        scanOutReq.setScanGoodsCode((String) data);
                    }
                    return fetchBillDetails();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ScanOutBillDetailItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                        // Clears the search input after a failed scan so the next scan starts
                        // empty.
                        view.clearSearch();
                    }

                    @Override
                    protected void onSuccess(BaseData<ScanOutBillDetailItem> data) {
                        List<ScanOutBillDetailItem> itemList = data.getRecords();
                        
                        view.showToast("扫描成功");

                        // Marks only the first row whose goods code matches the scanned code. For
                        // rows A, B, A and scanned code A, only the first A is marked. Nothing is
                        // marked when the code or the list is empty.
                        if (!TextUtils.isEmpty(scanOutReq.getScanGoodsCode()) && !CommonUitls.isCollectionEmpty(itemList)) {
                            for (ScanOutBillDetailItem item : itemList) {
                                if (TextUtils.equals(item.getGoodsCode(), scanOutReq.getScanGoodsCode())) {
                                    item.setScan(true);
                                    break;
                                }
                            }
                        }
                        
                        view.showItems(itemList, true);
                    }
                });
    }

    /**
     * Builds a new request each call, with a one-element bill ID list for this bill and the
     * caller's barcode list and voucher date as given.
     */
    public void submitVoucher(List<String> scannedBarcodes, String voucherDate) {
        // 提交出库
        ScanOutReq scanOutReq = new ScanOutReq();
        scanOutReq.setOrderType(this.billItem.getBillType());
        scanOutReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
        scanOutReq.setHouseID(this.billItem.getHouseID());
        scanOutReq.setGoodsBarcodeList(scannedBarcodes);
        scanOutReq.setBillIDList(Collections.singletonList(this.billItem.getBillID()));
        scanOutReq.setVoucherDate(voucherDate);

        ScanOutBillServiceProvider.getWmsScanOutBillService()
                .wmsSimpleBatchOutVoucher(scanOutReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.INSTANCE)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // The reply data is not read; reaching this point only signals that the
                        // checks passed.
                        view.onOutSuccess();
                    }
                });
    }

    @Override
    public void start() {
        // Hands this presenter to PresenterHelper.attach when the screen starts.
        PresenterHelper.attach(this);
    }
}
