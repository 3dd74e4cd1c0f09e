/*
 * Collects the goods scanned into a bill, one BillDetail per goods ID. A scanned barcode is looked
 * up through the goods service, and the first record found becomes a new detail or updates the
 * existing one, which is then shown on the view. register (or create) must run before search,
 * because every callback uses the view, including its lifecycle owner. Details passed in earlier
 * through setDetails share the same map, so scanning them again changes those same objects.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScanBillPresenter implements IScanBillContract.IScanPurchasePresenter {
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;

    /**
     * Keyed by goods ID. LinkedHashMap keeps the order of first insertion, so getScannedDetails
     * lists goods in the order they were first added or scanned.
     */
    private final Map<Long, BillDetail> billDetails;

    private IScanBillContract.IScanPurchaseView view;

    public ScanBillPresenter() {
        // Injection runs first, so mGoodsService is set before any search call.
        ARouter.getInstance().inject(this);
        billDetails = new LinkedHashMap<>();
    }

    public static ScanBillPresenter create(IScanBillContract.IScanPurchaseView view) {
        final ScanBillPresenter presenter = new ScanBillPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * A goods ID seen for the first time gets a fresh detail with quantity 0; a repeat scan reuses
     * the stored detail. The step is the unit ratio divided by the order unit factor, for example
     * 12 / 6 = 2. roundBillNum then derives the new quantity from the detail and that step.
     */
    private void addGoods(Goods goods) {
        BillDetail detail = billDetails.get(goods.getGoodsID());
        if (detail == null) {
            detail = BillDetail.createBillDetail(goods);
            detail.setGoodsNum(0);
            billDetails.put(detail.getGoodsID(), detail);
        }
        double ratio = GoodsUtils.getUnitRatio(goods);
        double unit = CommonUitls.divide(ratio, goods.getOrderUnitper()).doubleValue();
        double num = GoodsUtils.roundBillNum(detail, unit);
        GoodsUtils.setBillGoodsNum(detail, num, false);
        // The view is told about the detail on every scan, whether it is new or not.
        view.showDetail(detail);
    }

    @Override
    public void register(IScanBillContract.IScanPurchaseView view) {
        this.view = view;
    }

    @Override
    public void setDetails(List<BillDetail> details) {
        // A null or empty list is ignored. A later entry with the same goods ID replaces the
        // earlier one.
        if (CommonUitls.isCollectionEmpty(details)) return;
        for (BillDetail detail : details) {
            billDetails.put(detail.getGoodsID(), detail);
        }
    }

    @Override
    public void search(String barcode) {
        // Loading is shown on subscribe and hidden in doFinally, so it also goes away on failure.
        // AutoDispose ends the request when the view's lifecycle owner is destroyed.
        mGoodsService.queryShopGoodsByBarcode(UserConfig.getOrgID(), barcode, "1")
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> goods) {
                        // Only the first record is used when the barcode matches several goods.
                        if (goods == null || CommonUitls.isCollectionEmpty(goods.getRecords())) {
                            view.showToast("没有找到品项信息!");
                        } else {
                            addGoods(goods.getRecords().get(0));
                        }
                    }
                });
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    @Override
    public Collection<BillDetail> getScannedDetails() {
        // This is the map's live values view, not a copy, so later scans show up in a collection
        // that was returned earlier.
        return billDetails.values();
    }
}
