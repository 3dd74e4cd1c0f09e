/*
 * Drives the scan-to-stock-in screen. A scanned barcode is looked up through the goods service,
 * the chosen item's price is queried to fill a voucher line, and the finished voucher is submitted
 * through the home repository. register must run before any other call, since every path reaches
 * into mView. The repository callbacks return early when the view is no longer active. The scan
 * lookup is instead tied to the view owner's lifecycle through AutoDispose. One trace ID rides on
 * each submission and is replaced only after a successful save.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherPrice;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ScanInhousePresenter implements ScanInhouseContract.IScanInhousePresenter {
    private ScanInhouseContract.IScanInhouseView mView;
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    /**
     * start clears this on its first call, and later calls leave it false.
     */
    private boolean mStarted = true;

    /**
     * saveDetail copies the queried price into the tax price unless this equals "4"; nothing in
     * this class reassigns it from "1", so the copy always happens here.
     */
    private String mPriceType = "1";
    /**
     * Reused across failed submissions of the same voucher and renewed only in addVoucher's
     * success path.
     */
    private String mTraceID = TraceIDUtils.getTraceID();

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the presenter; what 1001 carries is a parcelable Goods under the key "good".
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                Goods goods = msg.getData().getParcelable("good");
                mView.showGoodsInfo(goods);
            }
        }
    };
    private final IHomeSource mHomeSource;

    /**
     * Private so instances come only from newInstance; inject must fill mGoodsService here, before
     * onCodeScanned dereferences it.
     */
    private ScanInhousePresenter() {
        mHomeSource = HomeRepository.getInstance();
        ARouter.getInstance().inject(this);
    }

    public static ScanInhousePresenter newInstance() {
        return new ScanInhousePresenter();
    }

    @Override
    public void register(ScanInhouseContract.IScanInhouseView view) {
        // A null view is rejected up front rather than failing later inside a callback.
        CommonUitls.checkNotNull(view);
        mView = view;
    }

    @Override
    public void addVoucher(AddVoucherModel model) {
        // The current trace ID is stamped on the model before sending, so a retry after an error
        // carries the same ID.
        mView.showLoading();
        model.setTraceID(mTraceID);
        mHomeSource.addVoucher(model, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> listHttpResult) {
                // When the view is gone, the callback returns before touching it, leaving the
                // loading state and trace ID as they were.
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                // A fresh ID only after success marks the next submission as a new voucher; the
                // response body itself is not read.
                mTraceID = TraceIDUtils.getTraceID();
                mView.resetScanner();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                mView.showDialog(e);
            }
        });
    }

    @Override
    public void saveDetail(AddVoucherDetail addVoucherDetail, Long houseID, Long supplierID, String orderDate, double amount) {
        // Builds a price query for the single goods ID of this detail; a null houseID or
        // supplierID becomes the text "null" through String.valueOf.
        VoucherPrice voucherPrice = new VoucherPrice();
        voucherPrice.setSupplierID(String.valueOf(supplierID));
        voucherPrice.setDemandID(String.valueOf(UserConfig.getDemandOrgID()));
        voucherPrice.setHouseID(String.valueOf(houseID));
        voucherPrice.setVoucherDate(orderDate);
        voucherPrice.setDemandType("0");
        voucherPrice.setGoodsIDs(String.valueOf(addVoucherDetail.getGoodsID()));
        voucherPrice.setGroupID(String.valueOf(UserConfig.getGroupID()));
        mView.showLoading();
        mHomeSource.queryVoucherPrice(voucherPrice, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> result) {
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                // A missing result, missing data or an empty record list all end in the same "001"
                // dialog, and the detail is not shown.
                if (result == null || result.getData() == null || CommonUitls.isCollectionEmpty(result.getData().getRecords())){
                    mView.showDialog(new UseCaseException("001", "获取价格失败，请重试"));
                    return;
                }
                // Only the first record is used, since the query names one goods ID.
                VoucherPriceListBean.VoucherPriceBean bean = result.getData().getRecords().get(0);
                addVoucherDetail.setRateValue(bean.getRateValue());
                addVoucherDetail.setReferPrice(bean.getReferPrice());
                // The rate and reference price are always copied, but the tax price is left
                // untouched when the price type is "4".
                if(!TextUtils.equals("4", mPriceType)) {
                    addVoucherDetail.setTaxPrice(bean.getPrice());
                }
                mView.showDetail(addVoucherDetail, false, amount);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!mView.isActive()) {
                    return;
                }
                mView.hideLoading();
                mView.showDialog(e);
            }
        });
    }

    // Quantity that one scan stands for, depending on which unit the barcode belongs to
    @Override
    public double getAmount(Goods goods) {
        // A barcode type outside 1 to 5 matches no case and returns 0.0.
        double value = 0.0;
        switch (goods.getBarcodeType()) {
            case 1:
                value = 1d;
                break;
            case 2:
                value = CommonUitls.calcUnitAmount(1d, goods.getOrderUnitper()).doubleValue();
                break;
            case 3:
                value = CommonUitls.calcUnitAmount(1d, goods.getPurchaseUnitper()).doubleValue();
                break;
            case 4:
                value = CommonUitls.calcUnitAmount(1d, goods.getAssistUnitper()).doubleValue();
                break;
            case 5:
                value = CommonUitls.calcCostUnitAmount(1d, goods.getCostUnitper()).doubleValue();
                break;
        }
        return value;
    }

    @Override
    public void onCodeScanned(String code) {
        // Looks the code up under the user's organization. Loading shows on subscribe and hides in
        // doFinally, so it also clears on error or disposal. AutoDispose ends the request when the
        // view owner's lifecycle scope ends.
        mGoodsService.queryShopGoodsByBarcode(UserConfig.getOrgID(), code)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(subscription -> mView.showLoading())
                .doFinally(mView::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mView.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        mView.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> goods) {
                        // Several matching records are possible, and only the first is shown; none
                        // gives a toast instead of a dialog.
                        if (goods == null || CommonUitls.isCollectionEmpty(goods.getRecords())) {
                            mView.showToast("没有找到品项信息!");
                        } else {
                            mView.showGoods(goods.getRecords().get(0));
                        }
                    }
                });
    }

    @Override
    public void start() {
        if (mStarted) {
            mStarted = false;
        }
    }
}
