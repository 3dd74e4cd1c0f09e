/*
 * Loads purchase prices for cart rows and enriches them before handing them to a Callback. Prices
 * come from the goods service, by distribution or by supplier. On the distribution path, U8
 * ordered quantities are then merged in when that setting is on, and stock is added when asked.
 * buildBalanceRequest groups rows into the batch balance query, and applyBillResult or
 * updateOrderGoodsNum copy the results back onto the rows in place. submitCbdRecords sends the
 * rule-bound rows for a check before saving, and every network path shows loading on subscribe and
 * hides it when the stream ends.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.bill.BillHttpResult;
import com.pelvatix.supplychain.base.model.bill.CbdBean;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.BalanceNumReq;
import com.pelvatix.supplychain.base.model.goods.BalanceRsp;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IDictService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.app.purchase.add.PurchaseAddPresenter;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.StringJoiner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VPurchasePricePresenter {

    /**
     * Copies the U8 ordered quantity from the balance records onto the rows with the same goods
     * ID, in place; rows without a record keep their value.
     */
    public static void applyBillResult(List<PurchaseDetail> list, BillHttpResult result) {
        // The cast is unchecked, so elements that are not BalanceRsp fail only when the loop reads
        // them.
        List<BalanceRsp> records = (List<BalanceRsp>) result.getRecords();
        // A null or empty record list leaves every row unchanged.
        if (CommonUitls.isCollectionEmpty(records)) {
            return;
        }
        // If two records share a goods ID, the later one wins.
        Map<Long, BalanceRsp> map = new HashMap<>();
        for (BalanceRsp rsp : records) {
            map.put(rsp.getGoodsID(), rsp);
        }
        for (PurchaseDetail detail : list) {
            BalanceRsp rsp = map.get(detail.getGoodsID());
            if (rsp != null) {
                detail.setOrderGoodsNum(rsp.getOrderGoodsNum());
            }
        }
    }
    /**
     * Both providers are resolved through ARouter when the presenter is constructed.
     */
    protected IGoodsService goodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
    protected IDictService dictService = (IDictService) ARouter.getInstance().build("/basic/dict").navigation();


    /**
     * Builds the batch balance query from rows whose existRules is TRUE. Rows with agentRules "1"
     * are grouped by supplier ID; all others are grouped by house ID. Each group's goods IDs are
     * joined with commas. Example: rows (house H1, goods 10), (H1, 11) and (agentRules "1",
     * supplier S1, goods 12) give one item (H1, "10,11") and one item with supplierID S1 and
     * goodsIDs "12". Goods IDs are not deduplicated.
     */
    public static BalanceNumReq buildBalanceRequest(List<PurchaseDetail> purchaseDetails) {
        Map<String, StringJoiner> queryMap = new HashMap<>();
        Map<String, StringJoiner> queryMapForYuanji = new HashMap<>();
        for (PurchaseDetail detail : purchaseDetails) {
            // A null existRules is skipped along with a false one.
            if (detail.getExistRules() == null || !detail.getExistRules()) continue;
            if (TextUtils.equals(detail.getAgentRules(),"1")) {
                if (!queryMapForYuanji.containsKey(detail.getSupplierID())) {
                    queryMapForYuanji.put(detail.getSupplierID(), new StringJoiner(",").add(String.valueOf(detail.getGoodsID())));
                } else {
                    StringJoiner joiner = queryMapForYuanji.get(detail.getSupplierID());
                    joiner.add(String.valueOf(detail.getGoodsID()));
                }
            }else {
                if (!queryMap.containsKey(detail.getHouseID())) {
                    queryMap.put(detail.getHouseID(), new StringJoiner(",").add(String.valueOf(detail.getGoodsID())));
                } else {
                    StringJoiner joiner = queryMap.get(detail.getHouseID());
                    joiner.add(String.valueOf(detail.getGoodsID()));
                }
            }

        }

        // House items are added before supplier items, but inside each group the order follows
        // HashMap iteration and is not stable.
        List<BalanceNumReq.InnerClass> queryList = new ArrayList<>();
        for (String houseID : queryMap.keySet()) {
            BalanceNumReq.InnerClass item = new BalanceNumReq.InnerClass(houseID, queryMap.get(houseID).toString());
            queryList.add(item);
        }
        for (String supplierID : queryMapForYuanji.keySet()) {
            BalanceNumReq.InnerClass item = new BalanceNumReq.InnerClass();
            item.setSupplierID(supplierID);
            item.setGoodsIDs(queryMapForYuanji.get(supplierID).toString());
            queryList.add(item);
        }
        BalanceNumReq req = new BalanceNumReq();
        req.setQueryList(queryList);
        return req;
    }

    /**
     * 用余额查询结果回填商品的订货数量
     */
    static List<PurchaseDetail> updateOrderGoodsNum(List<PurchaseDetail> purchaseDetails, BillHttpResult result) throws Exception {
        // Same merge as applyBillResult, but it returns the same mutated list, so it can serve as
        // a stream mapping step.
        List<BalanceRsp> records = (List<BalanceRsp>) result.getRecords();
        if (CommonUitls.isCollectionEmpty(records)) {
            return purchaseDetails;
        }
        Map<Object, BalanceRsp> balanceMap = new HashMap<>();
        for (BalanceRsp rsp : records) {
            balanceMap.put(rsp.getGoodsID(), rsp);
        }
        for (PurchaseDetail detail : purchaseDetails) {
            BalanceRsp rsp = balanceMap.get(detail.getGoodsID());
            if (rsp != null) {
                detail.setOrderGoodsNum(rsp.getOrderGoodsNum());
            }
        }
        return purchaseDetails;
    }

    /**
     * Same as the full variant with queryStock false, so no stock query is made.
     */
    public void loadPurchasePriceByDistribution(String distributionName,
                                                List<PurchaseDetail> purchaseDetails,
                                                ILoadView iLoadView,
                                                Callback<List<PurchaseDetail>> callback) {
        loadPurchasePriceByDistributionWithOptions(distributionName, purchaseDetails, iLoadView, callback, false);
    }

    /**
     * Chain: price by distribution, then U8 balances through fetchU8Balances, then optionally
     * stock through PurchaseAddPresenter.queryStock, then threading, loading UI and the callback.
     * An error at any stage skips the later stages and reaches callback.onError.
     */
    public void loadPurchasePriceByDistributionWithOptions(String distributionName,
                                                List<PurchaseDetail> purchaseDetails,
                                                ILoadView iLoadView,
                                                Callback<List<PurchaseDetail>> callback,
                                                boolean queryStock) {
        // The cart may have no supply; both supplier IDs then become 0 and the supplier name
        // becomes empty.
        ShopSupply supply = PurchaseCartManager.INSTANCE.getSupply();

        goodsService.queryPurchasePriceByDistribution(purchaseDetails, supply != null ? supply.getSupplierID() : 0,
                supply != null ? supply.getSupplierID() : 0,
                supply != null ? supply.getSupplierName() : "", UserConfig.getOrgID(), "0", distributionName)
                .flatMap(this::fetchU8Balances)
                .flatMap(purchaseDetails1 -> {
                    // Without queryStock the rows pass straight through, still as an Observable,
                    // so the flatMap shape stays the same.
                    if (!queryStock) return Observable.just(purchaseDetails1);
                    return PurchaseAddPresenter.queryStock(purchaseDetails1);
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> iLoadView.showLoading())
                .doFinally(iLoadView::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseDetail> purchaseDetails) {
                        callback.onLoaded(purchaseDetails);
                    }
                });
    }

    /**
     * Sends the rule-bound rows to beforeSaveOrderCheck and passes the returned record beans to
     * the callback.
     */
    public void submitCbdRecords(List<PurchaseDetail> purchaseDetails,
                                 ILoadView iLoadView,
                                 Callback<List<CbdBean.RecordBean>> callback) {
        // An empty or null list returns at once, with no loading shown and no callback invoked.
        if (CommonUitls.isCollectionEmpty(purchaseDetails)) return;
        CbdBean cbdBean = new CbdBean();
        cbdBean.setGroupID(UserConfig.getGroupID());
        cbdBean.setAllotID(UserConfig.getOrgID());
        cbdBean.setAllotName(UserConfig.getOrgName());
        List<CbdBean.RecordBean> records = new ArrayList<>();
        boolean openYuanJi = UserConfig.isOpenYuanJi();
        for (PurchaseDetail detail : purchaseDetails) {
            if (detail.getExistRules() == null || !detail.getExistRules()) continue;
            // With YuanJi on, only rows whose agentRules equals "0" are sent, so "1" and null are
            // dropped. With it off, every rule-bound row is sent regardless of agentRules.
            if(openYuanJi) {
                if(TextUtils.equals(detail.getAgentRules(), "0")) {
                    CbdBean.RecordBean bean = new CbdBean.RecordBean();
                    bean.setHouseID(detail.getHouseID());
                    bean.setGoodsID(detail.getGoodsID());
                    bean.setGoodsName(detail.getGoodsName());
                    records.add(bean);
                }
            }else {
                CbdBean.RecordBean bean = new CbdBean.RecordBean();
                bean.setHouseID(detail.getHouseID());
                bean.setGoodsID(detail.getGoodsID());
                bean.setGoodsName(detail.getGoodsName());
                records.add(bean);
            }

        }
        // If no row qualifies, the request is still sent with an empty record list.
        cbdBean.setRecords(records);
        NewApiServiceProvider.getNewApiService().beforeSaveOrderCheck(cbdBean)
                .compose(ApiScheduler.getObservableScheduler())
                .map(Precondition::checkSuccess)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> iLoadView.showLoading())
                .doFinally(iLoadView::hideLoading)
                .subscribe(new DefaultObserver<BaseData<CbdBean.RecordBean>>(){

                    @Override
                    protected void onFailure(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<CbdBean.RecordBean> recordBeanBaseData) {
                        callback.onLoaded(recordBeanBaseData.getRecords());
                    }
                });
    }




    /**
     * The balance query runs only when the U8C balance setting is on and the list is non-empty.
     * Its response is mapped through a PurchasePriceMapper built on the same row list. Otherwise
     * the rows are emitted unchanged.
     */
    public Observable<List<PurchaseDetail>> fetchU8Balances(List<PurchaseDetail> purchaseDetails) {
        if (UserConfig.isOpenU8CBalance() && !CommonUitls.isCollectionEmpty(purchaseDetails)) {
            return NewApiServiceProvider.getNewApiService().queryBalanceNumBatch(buildBalanceRequest(purchaseDetails))
                    .map(new PurchasePriceMapper(purchaseDetails));
        }
        return Observable.just(purchaseDetails);
    }


    /**
     * 按供应商查询采购价格
     */
    public void loadPurchasePriceBySupply(String distributionName,
                                          List<PurchaseDetail> purchaseDetails,
                                          ILoadView iLoadView,
                                          Callback<List<PurchaseDetail>> callback) {
        goodsService.queryPurchasePriceBySupply(purchaseDetails, UserConfig.getDemandOrgID(), UserConfig.getOrgID(),
                distributionName, PurchaseCartManager.INSTANCE.getSupply().getSupplierID())
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> iLoadView.showLoading())
                .doFinally(iLoadView::hideLoading)
                .subscribe(new DefaultObserver<List<PurchaseDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        callback.onError(e);
                    }

                    @Override
                    protected void onSuccess(List<PurchaseDetail> purchaseDetails) {
                        callback.onLoaded(purchaseDetails);
                    }
                });
    }
}
