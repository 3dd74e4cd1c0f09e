/*
 * Drives the screen that scans goods into a transfer-out voucher. On the first start it loads the
 * goods category tree for the current org and flattens the goods of level-3 categories into
 * goodsList. A scanned barcode is looked up through the goods service that ARouter injects in the
 * constructor. loadCostPrice fills a voucher detail with prices and stock balance, and
 * submitVoucher sends the voucher with a trace ID. register must come first, because every path
 * dereferences the view.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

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
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherModel;
import com.pelvatix.supplychain.mendianbao.model.VoucherPriceListBean;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceReq;
import com.pelvatix.supplychain.mendianbao.model.voucher.GetCostPriceRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class ScanTransferOutPresenter implements ScanTransferOutContract.IScanTransferOutPresenter {
    private ScanTransferOutContract.IScanTransferOutView view;
    /**
     * Keeps the category load to the first start call of each presenter.
     */
    private boolean firstStart = true;
    /**
     * One trace ID stays with a voucher across failed submits and is replaced only after a
     * success. A retry after an error therefore sends the same ID.
     */
    private String traceId = TraceIDUtils.getTraceID();
    private final IHomeSource homeSource;
    public List<GoodsCategory> categories;
    @Autowired(name = "/basic/goods")
    IGoodsService mGoodsService;
    /**
     * Goods are appended here and the list is never cleared. The single category load is what
     * keeps entries from being added twice.
     */
    List<Goods> goodsList = new ArrayList<>();

    private ScanTransferOutPresenter() {
        homeSource = HomeRepository.getInstance();
        // mGoodsService stays null until this inject, and queryGoodsByBarcode depends on it.
        ARouter.getInstance().inject(this);
    }

    public static ScanTransferOutPresenter newInstance() {
        return new ScanTransferOutPresenter();
    }

    /**
     * A null list ends that branch of the recursion. Matching goods are appended to the shared
     * goodsList. For example, level 1 → level 2 → level 3 holding [g1, g2] adds g1 and g2.
     */
    private void collectGoods(List<GoodsCategory> categories) {
        if (categories == null) {
            return;
        }
        for (GoodsCategory category : categories) {
            // Goods are read only from level-3 categories; any other category is walked
            // recursively. A level-3 category with no goods list adds nothing.
            if (category.getCategoryLevel() == 3) {
                if (category.getGoodsList() != null) {
                    for (Goods goods : category.getGoodsList()) {
                        goodsList.add(goods);
                    }
                }
            } else {
                collectGoods(category.getChilds());
            }
        }
    }

    private void loadCategories() {
        // The query uses the current org ID as the distribution ID, the demand ID and a single
        // demand of type 1. Chain shops add the suppositional-goods flag.
        UserInfo userInfo = new UserInfo();
        userInfo.setFlag("1");
        userInfo.setDistributionID(UserConfig.getOrgID());
        userInfo.setDemandID(UserConfig.getOrgID());
        List<Demand> demandInfo = new ArrayList<>();
        Demand demand = new Demand();
        demand.setDemandID(UserConfig.getOrgID());
        demand.setDemandType(1);
        demandInfo.add(demand);
        userInfo.setDemandInfo(demandInfo);
        userInfo.setIsInStorage("1");
        if (UserConfig.isChainShop()) {
            userInfo.setIsSuppositionalGoods("1");
        }
        userInfo.setHouseExpend("0");
        view.showLoading();
        homeSource.queryGoodsCategories(userInfo, new Callback<List<GoodsCategory>>() {
            @Override
            public void onLoaded(List<GoodsCategory> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // The tree is kept for other callers before its goods are flattened.
                ScanTransferOutPresenter.this.categories = data;
                collectGoods(ScanTransferOutPresenter.this.categories);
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
    public void register(ScanTransferOutContract.IScanTransferOutView view) {
        CommonUitls.checkNotNull(view);
        this.view = (ScanTransferOutContract.IScanTransferOutView) view;
    }

    @Override
    public void loadCostPrice(AddVoucherDetail detail, Long houseId,Long allotId, String voucherDate, double unitRate) {
        // Values go out as text, so a null houseId or allotId becomes "null".
        GetCostPriceReq req = new GetCostPriceReq();
        req.setDemandID(String.valueOf(UserConfig.getOrgID()));
        req.setAllotID(String.valueOf(allotId));
        req.setDemandType("0");
        // Goods are identified as category and goods ID joined by a colon. For example, category
        // 12 and goods 345 give "12:345".
        req.setGoodsIDs(detail.getGoodsCategoryID() + ":" + detail.getGoodsID());
        req.setGroupID(String.valueOf(UserConfig.getGroupID()));
        req.setMeteredType("0");
        req.setVoucherDate(voucherDate);
        req.setHouseID(String.valueOf(houseId));
        view.showLoading();
        homeSource.queryGetCostPrice(req, new Callback<List<GetCostPriceRes>>() {
            @Override
            public void onLoaded(List<GetCostPriceRes> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // An empty result leaves the detail untouched and does not call showVoucherDetail.
                if (CommonUitls.isCollectionEmpty(data)) {
                    return;
                }
                // Only the first price entry is used. The detail passed in is changed in place and
                // then shown with the tax switch icon hidden.
                detail.setOutPrice(data.get(0).getOutPrice());
                detail.setSendPrice(data.get(0).getSendPrice());
                detail.setBalanceNum(data.get(0).getBalanceNum());
                view.showVoucherDetail(detail, false, unitRate);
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
    public void submitVoucher(AddVoucherModel voucherModel) {
        view.showLoading();
        voucherModel.setTraceID(traceId);
        homeSource.addVoucher(voucherModel, new Callback<HttpResult<VoucherPriceListBean>>() {
            @Override
            public void onLoaded(HttpResult<VoucherPriceListBean> data) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // A new ID after success makes the next voucher count as a separate submit.
                traceId = TraceIDUtils.getTraceID();
                view.onSubmitSuccess();
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                // The old trace ID stays after a failure so that a resubmit reuses it.
                view.showDialog(e);
                view.hideLoading();
            }
        });
    }

    @Override
    public void queryGoodsByBarcode(String barCode, Long shopId){

        mGoodsService.queryShopGoodsByBarcode(shopId, barCode)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<Goods>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Goods> data) {
                        // With no response or no records, the user sees a toast. Otherwise only
                        // the first matching goods entry is shown.
                        if (data == null || CommonUitls.isCollectionEmpty(data.getRecords())) {
                            view.showToast("没有找到品项信息!");
                            return;
                        }
                        view.showScannedGoods(data.getRecords().get(0));
                    }
                });
    }

    @Override
    public double getUnitRatio(Goods goods) {
        double unitRatio;
        // Type 1 gives 1.0. Types 2 to 4 multiply 1.0 by the order, purchase or assist unit
        // factor, so an order factor of 12 gives 12.0. Type 5 divides 1.0 by the cost unit factor.
        // Any other type gives 0.
        switch (goods.getBarcodeType()) {
            case 1:
                unitRatio = 1.0;
                break;
            case 2:
                unitRatio = CommonUitls.multiplyTo2Decimals(1.0, goods.getOrderUnitper()).doubleValue();
                break;
            case 3:
                unitRatio = CommonUitls.multiplyTo2Decimals(1.0, goods.getPurchaseUnitper()).doubleValue();
                break;
            case 4:
                unitRatio = CommonUitls.multiplyTo2Decimals(1.0, goods.getAssistUnitper()).doubleValue();
                break;
            case 5:
                unitRatio = CommonUitls.divide(1.0, goods.getCostUnitper()).doubleValue();
                break;
            default:
                unitRatio = 0d;
                break;
        }
        return unitRatio;
    }

    @Override
    public void start() {
        // The flag is cleared after the load starts, so later start calls, such as on returning to
        // the screen, do not reload the categories.
        if (firstStart) {
            loadCategories();
            firstStart = false;
        }
    }
}
