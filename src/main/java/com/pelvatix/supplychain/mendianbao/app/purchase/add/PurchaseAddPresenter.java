/*
 * Runs the screen for creating a purchase bill: it holds one PurchaseBill header, the list of
 * PurchaseDetail rows and the cached lookups (suppliers, category types, delivery types), and
 * answers view calls from the IPurchaseAddView registered through register. start triggers
 * loadInitialData once; that picks a supplier and category, then loads any rows handed over
 * earlier by createPurchase. Each change to rows or dates leads to price queries (refreshPrices),
 * then applyPromotion and calculate, which keep the per-row discounts and the promoInfo/gifts
 * totals in step. submit optionally asks the server to refresh promotions first, then savePurchase
 * posts the bill, details, gifts and totals in one request.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.promotion.ConditionRule;
import com.pelvatix.supplychain.base.bean.promotion.GoodsPromoRule;
import com.pelvatix.supplychain.base.bean.promotion.OrderPromoRule;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.domain.Rx;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.AddPurchaseResp;
import com.pelvatix.supplychain.base.model.bill.PurchaseCategoryType;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.bill.PurchaseGift;
import com.pelvatix.supplychain.base.model.dict.DeliveryType;
import com.pelvatix.supplychain.base.model.goods.BalanceRsp;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.model.user.BillPlan;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.provider.IDictService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.bean.address.AddressBean;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshActionEvent;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.manager.AddressManager;
import com.pelvatix.supplychain.mendianbao.manager.BillControlManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.manager.PromoUtils;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceReq;
import com.pelvatix.supplychain.mendianbao.model.StockBalanceResp;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoData;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoDetail;
import com.pelvatix.supplychain.mendianbao.model.promo.PromoReqDetail;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchasePromoInfo;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseReq;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.VPurchasePricePresenter;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.StringJoiner;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PurchaseAddPresenter implements PurchaseAddContract.IPurchaseAddPresenter {
  /**
   * The four services below are filled by ARouter's inject call in the constructor; each is
   * reached by its route path, and all must be set before any query method runs.
   */
  @Autowired(name = "/bill/bill")
  IBillService mBillService;
  @Autowired(name = "/basic/dict") IDictService mDictService;
  @Autowired(name = "/basic/goods") IGoodsService mGoodsService;
  @Autowired(name = "/basic/org") IOrgService mOrgService;
  /**
   * The view is set by register and is dereferenced by every async callback, so register must
   * happen before start or any query.
   */
  private PurchaseAddContract.IPurchaseAddView view;
  private PurchaseBill bill;
  /**
   * Last order-level gift built by calculate when the matched order rule gives goods; set to null
   * when the order rule gives a discount instead.
   */
  private PurchaseGift gift;
  /**
   * Arrival date taken from the bill plan in setCategoryType or set directly by setDeadline;
   * getArrivalDate returns it.
   */
  private Date planDate;
  /**
   * Working rows of the bill; loadSelectedDetails replaces the whole list, while the add, update
   * and remove methods edit it in place.
   */
  private List<PurchaseDetail> details;
  private List<PurchaseCategoryType> categoryTypes;
  private List<ShopSupply> shopSupplies;
  private List<DeliveryType> deliveryTypes;
  /**
   * Order-level totals sent as sumInfo on save; rebuilt by each calculate call and replaced by the
   * server result in submitWithPromotion.
   */
  private PurchasePromoInfo promoInfo;
  private List<PurchaseGift> gifts;
  /**
   * Rows passed in through createPurchase before start; loadInitialData loads them only when this
   * list is non-empty.
   */
  private List<PurchaseDetail> selectedDetails;
  /**
   * Guards start so loadInitialData runs only on the first call.
   */
  private boolean started = true;
  /**
   * Search still running from the last searchDetails call, kept so the next keyword can cancel it.
   */
  private SearchTask<PurchaseDetail> searchTask;

  public PurchaseAddPresenter() {
    // inject must run before getPurchase so the services exist; getPurchase finds bill null here
    // and builds a fresh header through createBill.
    ARouter.getInstance().inject(this);
    bill = getPurchase();
    details = new ArrayList();
  }

  static BaseData<OrderPromoRule> findBestMatch(
      BaseData<OrderPromoRule> orderRules, BaseData<GoodsPromoRule> goodsRules) throws Exception {
    return orderRules;
  }

  /**
   * Copies originalPrice and goodsCategoryID from the priced list onto the matching gift rows by
   * goodsID and returns the same gift list, mutated. Example: a price info for goods 7 with
   * originalPrice 3.5 sets 3.5 on every gift row for goods 7; gift rows with no match keep their
   * values, and if priceInfos repeats a goodsID the later entry wins.
   */
  static List<PurchaseGift.GiftInfo> mergeGiftInfo(
      List<PurchaseGift.GiftInfo> giftInfos, List<PurchaseGift.GiftInfo> priceInfos) throws Exception {
    Map map = new HashMap();
    Iterator iterator = priceInfos.iterator();

    PurchaseGift.GiftInfo info;
    while (iterator.hasNext()) {
      info = (PurchaseGift.GiftInfo) iterator.next();
      map.put(info.getGoodsID(), info);
    }

    iterator = giftInfos.iterator();

    while (iterator.hasNext()) {
      info = (PurchaseGift.GiftInfo) iterator.next();
      PurchaseGift.GiftInfo priceInfo = (PurchaseGift.GiftInfo) map.get(info.getGoodsID());
      if (priceInfo != null) {
        info.setOriginalPrice(priceInfo.getOriginalPrice());
        info.setGoodsCategoryID(priceInfo.getGoodsCategoryID());
      }
    }

    return giftInfos;
  }

  /**
   * Fills a detail that came from outside (see addDetails) with the current bill's supplier and
   * execute date. It inherits allot org from the last row, or from the logged-in org when there is
   * no last row. Unlike createDetail, it does not set template fields or BillExecuteDateTime.
   */
  private PurchaseDetail initDetail(PurchaseDetail detail, PurchaseDetail lastDetail) {
    // The goods promotion rule is applied before supplier and allot fields are set, so the row
    // carries its promotion data from the moment it enters the list.
    GoodsUtils.applyPromoRule(detail, PromoRuleManager.getGoodsPromoRule(detail));
    detail.setSupplierID(String.valueOf(this.bill.getSupplierID()));
    detail.setSupplierName(this.bill.getSupplierName());
    detail.setBillExecuteDate(this.bill.getBillExecuteDate());
    if (lastDetail == null) {
      detail.setAllotName(UserConfig.getOrgName());
      detail.setAllotID(String.valueOf(UserConfig.getOrgID()));
      detail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
    } else {
      detail.setAllotName(lastDetail.getAllotName());
      detail.setAllotID(lastDetail.getAllotID());
      detail.setOrgCode(lastDetail.getOrgCode());
    }

    return detail;
  }

  /**
   * Factory that builds the presenter and registers the view in one step, so callers never hold an
   * unregistered instance.
   */
  public static PurchaseAddPresenter newPresenter(PurchaseAddContract.IPurchaseAddView view) {
    PurchaseAddPresenter presenter = new PurchaseAddPresenter();
    presenter.register(view);
    return presenter;
  }

  /**
   * Overwrites the unit, ordering-limit, batch and image fields of an existing row with fresh
   * goods data; quantities and prices on the row are left as they were.
   */
  private void copyGoodsInfo(Goods goods, PurchaseDetail detail) {
    detail.setGoodsDesc(goods.getGoodsDesc());
    detail.setPurchaseUnit(goods.getPurchaseUnit());
    detail.setStandardUnit(goods.getStandardUnit());
    detail.setUnitper(goods.getPurchaseUnitper());
    detail.setPurchaseUnitper(goods.getPurchaseUnitper());
    detail.setAuditLevel(goods.getAuditLevel());
    detail.setSubjectCode(goods.getSubjectCode());
    detail.setProductionDate(goods.getProductionDate());
    detail.setIsBatch(goods.getIsBatch());
    detail.setIsShelfLife(goods.getIsShelfLife());
    detail.setIsCombination(goods.getIsCombination());
    detail.setGoodsImgPath(goods.getGoodsImgPath());
    detail.setOrderedMultiple(goods.getOrderedMultiple());
    detail.setSingleMaxOrdered(goods.getSingleMaxOrdered());
    detail.setSingleMinOrdered(goods.getSingleMinOrdered());
    detail.setOrderUnitper(goods.getOrderUnitper());
    detail.setOrderUnit(goods.getOrderUnit());
    detail.setAuxiliaryUnit(goods.getAssistUnit());
    detail.setAssistUnitper(goods.getAssistUnitper());
  }

  // 过滤供应商；连锁门店在首位插入配送中心
  private BaseData<ShopSupply> filterSupplies(BaseData<ShopSupply> data) {
    // Edits data in place and also returns it; an empty or null record list passes through
    // untouched. Rows with supplier code "-1" go first, then the kept types depend on the shop.
    // Example for a chain shop with multi-distribution and records [A type 4 with the demand org
    // ID, B type 4, C type 24, D type 7]: A is dropped by the ID check, D by type, leaving [B, C],
    // and the synthetic entry makes it [demand org, B, C].
    if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
      Iterator<ShopSupply> iterator = data.getRecords().iterator();

      while (iterator.hasNext()) {
        ShopSupply s = iterator.next();
        if (TextUtils.equals("-1", s.getSupplierCode())) {
          iterator.remove();
        }
      }

      List<ShopSupply> list = new ArrayList<>();
      if (!UserConfig.isChainShop()) {
        for (ShopSupply supply : data.getRecords()) {
          // Outside chain shops only supplier type 24 survives; types are compared as raw numbers.
          if (supply.getSupplierType() == 24) {
            list.add(supply);
          }
        }
      } else {
        if (UserConfig.isMultiDistribution()) {
          for (ShopSupply supply : data.getRecords()) {
            // Excluding the demand org here keeps it from appearing twice, since the synthetic
            // entry added below already stands for it.
            if ((supply.getSupplierType() == 4 || supply.getSupplierType() == 24)
                && supply.getSupplierID().longValue() != UserConfig.getDemandOrgID()) {
              list.add(supply);
            }
          }
        } else {
          for (ShopSupply supply : data.getRecords()) {
            if (supply.getSupplierType() == 24) {
              list.add(supply);
            }
          }
        }

        ShopSupply distribution = new ShopSupply();
        distribution.setSupplierType(4);
        distribution.setSupplierID(UserConfig.getDemandOrgID());
        distribution.setSupplierName(UserConfig.getDemandOrgName());
        list.add(0, distribution);
      }

      data.setRecords(list);
    }

    return data;
  }

  private PurchaseDetail createDetail(Goods goods, PurchaseDetail lastDetail) {
    // Unlike initDetail, this row is built from Goods, so it also takes template fields and
    // BillExecuteDateTime from the bill.
    PurchaseDetail detail = PurchaseDetail.createByGoods(goods);
    GoodsUtils.applyPromoRule(detail, PromoRuleManager.getGoodsPromoRule(detail));
    detail.setSupplierID(String.valueOf(this.bill.getSupplierID()));
    detail.setSupplierName(this.bill.getSupplierName());
    detail.setTemplateID(goods.getTemplateID());
    detail.setTemplateCode(goods.getTemplateCode());
    detail.setBillExecuteDate(this.bill.getBillExecuteDate());
    detail.setBillExecuteDateTime(this.bill.getBillExecuteDateTime());
    // A goods quantity of exactly 0 keeps whatever quantity createByGoods gave the row.
    if (goods.getGoodsNum() != 0.0D) {
      detail.setGoodsNum(goods.getGoodsNum());
    }

    // With no previous row the allot org falls back to the logged-in org; otherwise each new row
    // copies the allot org of the last existing row.
    if (lastDetail == null) {
      detail.setAllotName(UserConfig.getOrgName());
      detail.setAllotID(String.valueOf(UserConfig.getOrgID()));
      detail.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
    } else {
      detail.setAllotName(lastDetail.getAllotName());
      detail.setAllotID(lastDetail.getAllotID());
      detail.setOrgCode(lastDetail.getOrgCode());
    }
    return detail;
  }

  /**
   * Writes stock balances onto rows keyed by the goods ID as a string, matching the response keys.
   * Every row is first cleared to null, so rows the response omits show no stock rather than an
   * old value. If two rows share a goodsID, only the last one in the list is in the map and
   * receives the value.
   */
  public static void applyStockBalance(
      List<StockBalanceResp.StockBalanceBean> stockBalanceBeanList, List<PurchaseDetail> list) {
    if (!CommonUitls.isCollectionEmpty(list)) {
      Map map = new HashMap();
      Iterator iteratorPurchaseDetail = list.iterator();

      while (iteratorPurchaseDetail.hasNext()) {
        PurchaseDetail purchaseDetail = (PurchaseDetail) iteratorPurchaseDetail.next();
        purchaseDetail.setStockBalanceNum2(null);
        map.put(String.valueOf(purchaseDetail.getGoodsID()), purchaseDetail);
      }

      if (!CommonUitls.isCollectionEmpty(stockBalanceBeanList)) {
        Iterator iteratorStockBalance = stockBalanceBeanList.iterator();

        while (iteratorStockBalance.hasNext()) {
          StockBalanceResp.StockBalanceBean stockBalanceBean =
              (StockBalanceResp.StockBalanceBean) iteratorStockBalance.next();
          if (map.containsKey(stockBalanceBean.getKey())) {
            PurchaseDetail purchaseDetail1 =
                (PurchaseDetail) map.get(stockBalanceBean.getKey());
            if (purchaseDetail1 != null) {
              purchaseDetail1.setStockBalanceNum2(stockBalanceBean.getValue());
            }
          }
        }
      }
    }
  }

  /**
   * Only rows whose existRules is true are sent; if none qualify, or stock display is off, the
   * list is returned unchanged without a network call. Otherwise the same list is returned after
   * applyStockBalance has written into its rows.
   */
  public static Observable<List<PurchaseDetail>> queryStock(List<PurchaseDetail> list) {
    if (UserConfig.isAllotBillShowStock() && !CommonUitls.isCollectionEmpty(list)) {
      StockBalanceReq request = new StockBalanceReq();
      request.setBillType("2");

      List<StockBalanceReq.GoodsBean> goodsBeans = new ArrayList();

      for (PurchaseDetail purchaseDetail : list) {
        if (purchaseDetail.getExistRules() != null && purchaseDetail.getExistRules()) {
          goodsBeans.add(
              new StockBalanceReq.GoodsBean(
                  purchaseDetail.getAgentRules(),
                  String.valueOf(purchaseDetail.getGoodsID()),
                  purchaseDetail.getHouseID()));
        }
      }

      if (CommonUitls.isCollectionEmpty(goodsBeans)) {
        return Observable.just(list);
      }
      request.setHouseGoodsList(goodsBeans);
      return NewApiServiceProvider.getNewApiService()
          .queryStockBalance(request)
          .map(Precondition::checkSuccess)
          .map(Precondition::getData)
          .map(resp -> {
            applyStockBalance(resp.getStockBalanceMap(), list);
            return list;
          });
    }
    return Observable.just(list);
  }

  /**
   * 按供应商类型刷新品项价格、U8余额和库存
   */
  private void refreshPrices(List<PurchaseDetail> selectDetails) {
    // Edit mode chains distribution prices, then the queryU8Prices order quantities, then stock,
    // each step passing the list on; other modes use supplier purchase prices only.
    Observable<List<PurchaseDetail>> triggerObservable;
    if (isEditMode()) {
      triggerObservable = this.queryDistributionPrices(selectDetails).flatMap(this::queryU8Prices)
          .flatMap(PurchaseAddPresenter::queryStock);
    } else {
      triggerObservable = this.queryPurchasePrices(selectDetails);
    }

    triggerObservable
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(d -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(
            new DefaultObserver<List<PurchaseDetail>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(List<PurchaseDetail> data) {
                // Shows the whole details field, not just the refreshed subset, then reapplies row
                // promotions before totals are recomputed.
                view.showChangedDetails(details);
                applyPromotion();
                calculate();
              }
            });
  }

  /**
   * Bill date is today and execute date is tomorrow, both as yyyyMMdd. With estimate-time control
   * on, the execute date-time is that 8-digit date plus "000000".
   */
  private PurchaseBill createBill() {
    PurchaseBill bill2 = new PurchaseBill();
    bill2.setTraceID(TraceIDUtils.getTraceID());
    bill2.setAllotID(UserConfig.getOrgID());
    bill2.setAllotName(UserConfig.getOrgName());
    bill2.setBillCreateBy(UserConfig.getUserId());
    Calendar instance = Calendar.getInstance();
    bill2.setBillDate(CalendarUtils.format(instance.getTime(), "yyyyMMdd"));
    instance.add(Calendar.DATE, 1);
    bill2.setBillExecuteDate(CalendarUtils.format(instance.getTime(), "yyyyMMdd"));
    if (UserConfig.isOpenBillControlEstimateTime()) {
      bill2.setBillExecuteDateTime(bill2.getBillExecuteDate() + "000000");
    }
    bill2.setDemandType(0);
    bill2.setBillType(2);
    // Chain shops deliver through the demand org; other shops use their own org as the
    // distribution org.
    if (UserConfig.isChainShop()) {
      bill2.setDistributionID(UserConfig.getDemandOrgID());
      bill2.setDistributionName(UserConfig.getDemandOrgName());
    } else {
      bill2.setDistributionID(UserConfig.getOrgID());
      bill2.setDistributionName(UserConfig.getOrgName());
    }
    return bill2;
  }

  /**
   * Returns the list unchanged when the balance feature is off or the list is empty. Otherwise
   * results are matched to rows by goodsID and only orderGoodsNum is written; rows with no result
   * keep their old value, and an empty result leaves every row as it was.
   */
  private Observable<List<PurchaseDetail>> queryU8Prices(List<PurchaseDetail> purchaseDetailList) {
    return UserConfig.isOpenU8CBalance()
        ? (!CommonUitls.isCollectionEmpty(purchaseDetailList)
            ? NewApiServiceProvider.getNewApiService()
                .queryBalanceNumBatch(VPurchasePricePresenter.buildBalanceRequest(purchaseDetailList))
                .map(result -> {
                  List records = (List) result.getRecords();
                  if (CommonUitls.isCollectionEmpty(records)) {
                    return purchaseDetailList;
                  }
                  Map map = new HashMap();
                  for (BalanceRsp rsp : (List<BalanceRsp>) records) {
                    map.put(rsp.getGoodsID(), rsp);
                  }
                  for (PurchaseDetail detail : purchaseDetailList) {
                    BalanceRsp rsp = (BalanceRsp) map.get(detail.getGoodsID());
                    if (rsp != null) {
                      detail.setOrderGoodsNum(rsp.getOrderGoodsNum());
                    }
                  }
                  return purchaseDetailList;
                })
            : Observable.just(purchaseDetailList))
        : Observable.just(purchaseDetailList);
  }

  /**
   * Prices the gift goods before saving. The price date is the order date when order-date pricing
   * is on, else the execute date, the same choice the other price queries make; goods IDs are sent
   * comma-joined.
   */
  private Observable<List<PurchaseGift.GiftInfo>> queryGiftPromotion(List<PurchaseGift.GiftInfo> goodsList) {
    if (CommonUitls.isCollectionEmpty(goodsList)) {
      return Observable.just(goodsList);
    }
    String billExecuteDate =
        UserConfig.isOrderDatePrice() ? bill.getBillDate() : bill.getBillExecuteDate();

    return PromoRuleManager.getInstance()
        .queryGoodsWithPrice(
            CommonUitls.joinWith(goodsList, ",", PurchaseGift.GiftInfo::getGoodsID),
            bill.getDemandID(),
            bill.getSupplierID(),
            bill.getAllotID(),
            bill.getAllotType(),
            billExecuteDate)
        .map(priceInfos -> mergeGiftInfo(goodsList, priceInfos));
  }

  /**
   * Enriches the rows handed to createPurchase with goods data, then prices them through the same
   * mode-dependent chain as refreshPrices.
   */
  private void loadSelectedDetails() {
    queryGoodsDetails(selectedDetails)
        .flatMap(
            goodsList -> {
              Observable<List<PurchaseDetail>> result;
              if (isEditMode()) {
                result =
                    queryDistributionPrices(goodsList)
                        .flatMap(this::queryU8Prices)
                        .flatMap(PurchaseAddPresenter::queryStock);
              } else {
                result = queryPurchasePrices(goodsList);
              }

              return result;
            })
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(d -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(
            new DefaultObserver<List<PurchaseDetail>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(List<PurchaseDetail> data) {
                // Replaces details with only the rows the goods lookup found, so selected rows
                // whose goods no longer exist are dropped here.
                details = data;
                // Promotion runs before totals because calculate sums the tax and discount
                // amounts that applyPromotion writes.
                applyPromotion();
                calculate();
                view.showChangedDetails(details);
              }
            });
  }

  /**
   * Searches goods by the comma-joined IDs and returns only rows whose goods were found, after
   * copying goods data onto them; an empty search result yields an empty list.
   */
  private Observable<List<PurchaseDetail>> queryGoodsDetails(List<PurchaseDetail> list) {
    return mGoodsService
        .queryShopGoodsBySearchKey(CommonUitls.joinWith(list, ",", PurchaseDetail::getGoodsID))
        .map(data -> {
          List<PurchaseDetail> foundDetails = new ArrayList<>();
          if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
            Map map = new HashMap();
            Iterator iterator = data.getRecords().iterator();

            while (iterator.hasNext()) {
              Goods item = (Goods) iterator.next();
              map.put(item.getGoodsID(), item);
            }

            iterator = list.iterator();

            while (iterator.hasNext()) {
              PurchaseDetail detail = (PurchaseDetail) iterator.next();
              Goods goods = (Goods) map.get(detail.getGoodsID());
              if (goods != null) {
                copyGoodsInfo(goods, detail);
                foundDetails.add(detail);
              }
            }
          }
          return foundDetails;
        });
  }

  /**
   * An empty input returns a new empty list without calling the service. The demand org, logged-in
   * org and bill supplier decide the price source.
   */
  private Observable<List<PurchaseDetail>> queryPurchasePrices(List<PurchaseDetail> details) {
    return CommonUitls.isCollectionEmpty(details)
        ? Observable.just(new ArrayList<>())
        : mGoodsService.queryPurchasePriceBySupply(
            details,
            UserConfig.getDemandOrgID(),
            UserConfig.getOrgID(),
            UserConfig.isOrderDatePrice() ? bill.getBillDate() : bill.getBillExecuteDate(),
            bill.getSupplierID());
  }

  /**
   * zip waits for every query to emit once and passes only the supplier data on; the promotion and
   * category results are used for their side effects, with categoryTypes cached by
   * queryCategoryTypes.
   */
  private void loadInitialData() {
    Observable<BaseData<ShopSupply>> triggerObservable;
    if (UserConfig.isOpenPromotion()) {
      triggerObservable =
          Observable.zip(
              queryOrderPromo(), queryGoodsPromo(), queryCategoryTypes(), querySuppliers(),
              (orderRules, goodsRules, types, supplies) -> supplies);
    } else {
      triggerObservable = Observable.zip(queryCategoryTypes(), querySuppliers(), (types, supplies) -> supplies);
    }

    triggerObservable
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(d -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(
            new DefaultObserver<BaseData<ShopSupply>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(BaseData<ShopSupply> data) {
                shopSupplies = data.getRecords();
                ShopSupply shopSupply;
                // A supplier already on the bill, for example one restored from createPurchase, is
                // matched by ID; if no entry matches, setSupply is not called and the bill keeps
                // its supplier.
                if (bill.getSupplierID() != 0) {
                  if (CommonUitls.isCollectionEmpty(shopSupplies)) {
                    setSupply(null);
                  } else {
                    Iterator iterator1 = shopSupplies.iterator();
                    while (true) {
                      if (iterator1.hasNext()) {
                        shopSupply = (ShopSupply) iterator1.next();
                        if (shopSupply.getSupplierID() == bill.getSupplierID()) {
                          setSupply(shopSupply);
                          break;
                        }
                        continue;
                      }
                      break;
                    }
                  }
                } else if (CommonUitls.isCollectionEmpty(shopSupplies)) {
                  setSupply(null);
                } else {
                  // Without a preset supplier the first entry is chosen, which for chain shops is
                  // the demand-org entry that filterSupplies puts at index 0.
                  shopSupply = (ShopSupply) shopSupplies.get(0);
                  setSupply(shopSupply);
                }

                // The category is matched by item code; with no preset category the first loaded
                // type is used.
                if (bill.getBillCategory() != null) {
                  Iterator iterator2 = categoryTypes.iterator();
                  while (iterator2.hasNext()) {
                    PurchaseCategoryType p = (PurchaseCategoryType) iterator2.next();
                    if (p.getItemCode().equals(bill.getBillCategory())) {
                      setCategoryType(p);
                      break;
                    }
                  }
                }

                if (bill.getBillCategory() == null) {
                  PurchaseAddPresenter.this.setCategoryType(categoryTypes.get(0));
                }

                // Selected rows load only after supplier and category are set, because their price
                // queries read the bill's supplier and dates.
                loadHasDetails();
                if (!CommonUitls.isCollectionEmpty(selectedDetails)) {
                  loadSelectedDetails();
                }

                view.showPurchase(bill);
              }
            });
  }

  /**
   * Skipped entirely when UserConfig.isZhouHeiYa is true, so the bill keeps its delivery fields
   * unchanged in that case.
   */
  private void loadDeliveryTypes() {
    if (!UserConfig.isZhouHeiYa()) {
      fetchDeliveryTypes()
          .compose(ApiScheduler.getObservableScheduler())
          .doOnSubscribe(d -> view.showLoading())
          .doFinally(view::hideLoading)
          .subscribe(
              new DefaultObserver<List<DeliveryType>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                  view.showDialog(e);
                }

                @Override
                protected void onSuccess(List<DeliveryType> data) {
                  deliveryTypes = data;
                  if (!deliveryTypes.isEmpty()) {
                    // A delivery type already on the bill only gets its display name filled from
                    // the list; without one the first listed type becomes the default. Each path
                    // ends by showing the bill once.
                    if (!TextUtils.isEmpty(bill.getDeliveryTypeID())) {
                      Iterator iterator1 = deliveryTypes.iterator();
                      while (true) {
                        if (iterator1.hasNext()) {
                          DeliveryType type = (DeliveryType) iterator1.next();
                          if (type
                              .getDeliveryChargeTypeID()
                              .equals(bill.getDeliveryTypeID())) {
                            bill.setDeliveryChargeTypeName(type.getDeliveryName());
                            break;
                          }
                          continue;
                        }

                        view.showPurchase(bill);
                        return;
                      }
                    } else {
                      bill.setDeliveryTypeID(
                          deliveryTypes.get(0).getDeliveryChargeTypeID());
                      bill.setDeliveryChargeTypeName(deliveryTypes.get(0).getDeliveryName());
                    }
                  }

                  view.showPurchase(bill);
                }
              });
    }
  }

  /**
   * Row and order promotions are computed locally only in edit mode with promotion switched on;
   * otherwise calculate just sums tax amounts.
   */
  private boolean isPromotionEnabled() {
    return isEditMode() && UserConfig.isOpenPromotion();
  }

  /**
   * Runs only when check-in is required; the view gets the records only when the response has at
   * least one.
   */
  private void loadHasDetails() {
    if (!UserConfig.isNeedCheckIn()) {
      return;
    }
    BaseReq<String, Object> req =
        BaseReq.newBuilder()
            .put("billType", 2)
            .put("groupID", String.valueOf(UserConfig.getGroupID()))
            .put("orgID", UserConfig.getOrgID())
            .put("orgName", UserConfig.getOrgName())
            .create();
    NewApiServiceProvider.getNewApiService()
        .getHasDetailDateV3(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(Precondition::checkSuccess)
        .map(Precondition::getData)
        .doOnSubscribe(d -> view.showLoading())
        .doFinally(view::hideLoading)
        .subscribe(
            new DefaultObserver<BaseData<HasDetailsResp>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(BaseData<HasDetailsResp> data) {
                if (!CommonUitls.isCollectionEmpty(data.getRecords())) {
                  view.showDetailResults(data.getRecords());
                }
              }
            });
  }

  /**
   * Reuses the cached list when it has entries; a null record list from the service becomes an
   * empty list, so callers can test isEmpty safely.
   */
  private Observable<List<DeliveryType>> fetchDeliveryTypes() {
    return !CommonUitls.isCollectionEmpty(deliveryTypes)
        ? Observable.just(deliveryTypes)
        : mDictService
            .queryDeliveryChargeTypeByShop(
                UserConfig.getGroupID(),
                UserConfig.getDemandOrgID(),
                UserConfig.getOrgID())
            .map(data -> data.getRecords() == null ? new ArrayList<>() : data.getRecords());
  }

  private Observable<BaseData<GoodsPromoRule>> queryGoodsPromo() {
    return PromoRuleManager.getInstance().queryCurrentGoodsPromo();
  }

  private Observable<BaseData<OrderPromoRule>> queryOrderPromo() {
    return PromoRuleManager.getInstance().queryCurrentOrderPromo();
  }

  private void reloadPromotion() {
    // zip emits once both promotion queries have emitted; onSuccess then recomputes row promotions
    // and totals from the current details rather than from the emitted value.
    Observable.zip(queryOrderPromo(), queryGoodsPromo(), PurchaseAddPresenter::findBestMatch)
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(d -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(
            new DefaultObserver<BaseData<OrderPromoRule>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(BaseData<OrderPromoRule> data) {
                applyPromotion();
                calculate();
                view.showChangedDetails(details);
              }
            });
  }

  /**
   * Caches the result in categoryTypes as a side effect, which loadInitialData and loadCategoryTypes
   * depend on.
   */
  private Observable<List<PurchaseCategoryType>> queryCategoryTypes() {
    // Returns the list unchanged; the field assignment is the only extra step.
    return mBillService
        .queryPurchaseCategoryType(UserConfig.getGroupID())
        .map(
            list -> {
              categoryTypes = list;
              return list;
            });
  }

  /**
   * With the convenient router on, no supplier request is made and an empty BaseData is returned.
   */
  private Observable<BaseData<ShopSupply>> querySuppliers() {
    return UserConfig.isOpenConvenientRouter()
        ? Observable.just(new BaseData<>())
        : mOrgService.querySupAndOrgByShop(UserConfig.getOrgID()).map(data -> {
          filterSupplies(data);
          return data;
        });
  }

  /**
   * "1" is the isCheckDeliveryFee value sent by this path.
   */
  private void submitBill() {
    savePurchase("1");
  }

  /**
   * Asks the server to recompute promotions for the whole bill before saving. Each row's local
   * promotion is cleared first. With the convenient router on, only rows whose agentRules is
   * non-empty and not "2" are sent, each with its own demand org as the distribution org.
   */
  private void submitWithPromotion() {
    ElkLog.log(new OperationLog(PurchaseAddActivity.TAG, "提交采购单-刷新营销"));
    List<PromoReqDetail> purchaseDetails = new ArrayList<>();

    for (PurchaseDetail pd : details) {
      PromoUtils.clearPromo(pd);
      PromoReqDetail req = PromoReqDetail.createByPurchaseDetail(pd);
      if (UserConfig.isOpenConvenientRouter()) {
        if (!TextUtils.isEmpty(pd.getAgentRules()) && !TextUtils.equals("2", pd.getAgentRules())) {
          req.setDistributionID(pd.getDemandID());
          req.setDistributionName(pd.getDemandName());
        } else {
          continue;
        }
      }

      purchaseDetails.add(req);
    }

    // When no row qualifies there is nothing to price, so the bill is saved directly.
    if (CommonUitls.isCollectionEmpty(purchaseDetails)) {
      submitBill();
    } else {
      BaseReq<String, Object> req = BaseReq.newBuilder()
          .put("billDate", getPurchase().getBillDate())
          .put("demandID", getPurchase().getAllotID())
          .put("demandName", getPurchase().getAllotName())
          .put("details", purchaseDetails)
          .put(
              "distributionID",
              getPurchase().getSupplierID() == 0
                  ? UserConfig.getDemandOrgID()
                  : getPurchase().getSupplierID())
          .put(
              "distributionName",
              TextUtils.isEmpty(getPurchase().getSupplierName())
                  ? UserConfig.getDemandOrgName()
                  : getPurchase().getSupplierName())
          .put("groupID", UserConfig.getGroupID())
          .put("otherSumDiscountAmount", 0)
          .put("otherSumTotalAmount", 0)
          .create();
      if (UserConfig.isOpenConvenientRouter()) {
        req.put("distributionID", purchaseDetails.get(0).getDistributionID());
        req.put("distributionName", purchaseDetails.get(0).getDistributionName());
      }

      NewApiServiceProvider.getNewApiService()
          .getPromotionInfo(req)
          .map(Precondition::checkSuccess)
          .map(Precondition::getData)
          .compose(ApiScheduler.getObservableScheduler())
          .doOnSubscribe(d -> view.showLoading())
          .doFinally(view::hideLoading)
          .subscribe(
              new DefaultObserver<PromoData>() {
                @Override
                protected void onSuccess(PromoData data) {
                  // Order results and row results are merged and applied to rows by goodsID. If
                  // two rows share a goodsID, only the last row in details is in the map and gets
                  // the result.
                  List promoList = new ArrayList();
                  promoList.addAll(data.getOrderResults());
                  promoList.addAll(data.getDetails());
                  if (!CommonUitls.isCollectionEmpty(promoList)) {
                    promoInfo = data.getSumInfo();
                    gifts = data.getGiftInfos();
                    HashMap purchaseMap = new HashMap();

                    for (PurchaseDetail pd : details) {
                      purchaseMap.put(pd.getGoodsID(), pd);
                    }

                    for (PromoDetail pd : (List<PromoDetail>) promoList) {
                      PurchaseDetail pd2 = (PurchaseDetail) purchaseMap.get(pd.getGoodsID());
                      if (pd2 != null) {
                        PromoUtils.applyPromo(pd2, pd);
                      }
                    }
                    int totalQuantity = details.size();
                    view.showPromotion(totalQuantity, promoInfo, gifts, false);
                    view.showChangedDetails(details);
                    // After showing the server result the flow stops so the user can review it;
                    // only when promotion amounts are hidden does it continue straight to saving.
                    // An empty result list also goes straight to saving.
                    if (!UserConfig.isHidePromotionAmount()) {
                      return;
                    }
                  }
                  submitBill();
                }

                @Override
                protected void onFailure(UseCaseException e) {
                  view.showDialog(e);
                }
              });
    }
  }

  @Override
  public void selectDeliveryType() {
    if (!CommonUitls.isCollectionEmpty(deliveryTypes)) {
      view.showDeliveryTypes(deliveryTypes);
    } else {
      fetchDeliveryTypes()
          .compose(ApiScheduler.getObservableScheduler())
          .doOnSubscribe(d -> view.showLoading())
          .doFinally(view::hideLoading)
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
          .subscribe(
              new DefaultObserver<List<DeliveryType>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                  view.showDialog(e);
                }

                @Override
                protected void onSuccess(List<DeliveryType> data) {
                  deliveryTypes = data;
                  view.showDeliveryTypes(deliveryTypes);
                }
              });
    }
  }

  /**
   * 计算合计金额及订单营销信息
   */
  @Override
  public void calculate() {
    // Without promotion the total is the sum of row tax amounts, shown with the last flag set to
    // true. Example: rows with tax amounts 30 and 20 give totalPrice 50, and gifts is reset to
    // empty.
    double totalTaxPrice;
    int size = details.size();
    PurchasePromoInfo promoInfoTemp;
    if (!isPromotionEnabled()) {
      promoInfo = new PurchasePromoInfo();
      gifts = new ArrayList();
      totalTaxPrice = 0.0D;

      PurchaseDetail pd;
      for (Iterator<PurchaseDetail> iterator = details.iterator(); iterator.hasNext(); totalTaxPrice += pd.getTaxAmount()) {
        pd = iterator.next();
      }

      promoInfo.setTotalPrice(totalTaxPrice);
      view.showPromotion(size, promoInfo, gifts, true);
    } else {
      // With no order rule both exclusion lists are empty, so every row counts toward the order
      // threshold.
      OrderPromoRule orderPromoRule = PromoRuleManager.getOrderPromoRule();
      List exclusiveGoodsCategoryList = null;
      List exclusiveGoodsList = null;
      if (orderPromoRule == null) {
        exclusiveGoodsCategoryList = new ArrayList();
        exclusiveGoodsList = new ArrayList();
      } else {
        exclusiveGoodsCategoryList = orderPromoRule.getExclusiveGoodsCategoryList();
        exclusiveGoodsList = orderPromoRule.getExclusiveGoodsList();
      }

      gifts = new ArrayList();
      StringJoiner stringJoiner = new StringJoiner(",");
      totalTaxPrice = 0.0D;
      double totalOriginalPrice = 0.0D;
      double totalDiscountPrice = 0.0D;

      PurchaseDetail pd;
      for (Iterator<PurchaseDetail> iterator = details.iterator(); iterator.hasNext(); totalDiscountPrice += pd.getDiscountAmount()) {
        pd = iterator.next();
        // Rows whose ruleType is "0" carry a goods gift, collected here so the order gift can be
        // appended below.
        if ("0".equals(pd.getRuleType()) && pd.getGift() != null) {
          gifts.add(pd.getGift());
        }

        totalOriginalPrice += pd.getOriginalAmount();
        // Original amounts and discounts are summed for every row, but only rows outside the
        // excluded categories and goods add their tax amount to the threshold total; excluded
        // goods IDs are joined for the server.
        if (!exclusiveGoodsCategoryList.contains(pd.getGoodsCategoryID())
            && !exclusiveGoodsList.contains(pd.getGoodsID())) {
          totalTaxPrice += pd.getTaxAmount();
        } else {
          stringJoiner.add(String.valueOf(pd.getGoodsID()));
        }
      }

      // The order rule is matched against the eligible tax total only. An order rule of type 0
      // adds an order-level gift; other types only contribute their discount amount.
      ConditionRule orderRule = PromoRuleManager.matchOrderRule(totalTaxPrice);
      if (orderRule != null && orderPromoRule != null) {
        promoInfo =
            PurchasePromoInfo.createByRule(PromoRuleManager.getOrderPromoRule());
        promoInfo.setOrderDiscountPrice(orderRule.getAmount());
        if (PromoRuleManager.getOrderPromoRule().getRuleType() == 0) {
          gift =
              new PurchaseGift(
                  orderPromoRule.getId(),
                  orderPromoRule.getSubject(),
                  Long.valueOf(0L),
                  "订单满赠",
                  2,
                  orderRule.getTargetNum(),
                  orderRule.getTarget(),
                  orderPromoRule.getRuleName(),
                  String.valueOf(orderPromoRule.getRuleType()));
          gifts.add(gift);
        } else {
          gift = null;
        }

        promoInfo.setConditionsRuleHit(JsonUtils.toJson(orderRule));
      } else {
        promoInfo = new PurchasePromoInfo();
      }

      // Example: original amounts total 100, row discounts 10 and an order discount of 5 give
      // discountPrice 15, promotionPrice 85 and totalPrice 100.
      promoInfo.setExceptionGoodsIDs(stringJoiner.toString());
      promoInfoTemp = promoInfo;
      promoInfoTemp.setDiscountPrice(promoInfo.getOrderDiscountPrice() + totalDiscountPrice);
      promoInfoTemp = promoInfo;
      promoInfoTemp.setPromotionPrice(totalOriginalPrice - promoInfo.getDiscountPrice());
      promoInfo.setTotalPrice(totalOriginalPrice);
      view.showPromotion(size, promoInfo, gifts, false);
    }
  }

  /**
   * Delivery scheduling applies only in edit mode and when enabled in config.
   */
  @Override
  public boolean isDeliverySchedule() {
    return UserConfig.isDeliverySchedule() && isEditMode();
  }

  /**
   * Bill control edits are allowed only when orders are controlled and the bill is in edit mode.
   */
  @Override
  public boolean isEditable() {
    return BillControlManager.isOrderControlled() && isEditMode();
  }

  @Override
  public void submit(boolean showPromotion) {
    // An empty bill stops here with an error dialog; nothing is sent.
    if (CommonUitls.isCollectionEmpty(details)) {
      ElkLog.log(new OperationLog(PurchaseAddActivity.TAG, "提交采购单-提交订单数量为0"));
      view.showDialog(new UseCaseException(UseCaseException.Level.ERROR, "001", "请添加品项"));
    } else {
      // The && binds tighter than ||, so the execute date is cleared under delivery scheduling
      // alone, or when editable and the category needs bill control.
      if (isDeliverySchedule() || isEditable() && BillControlManager.needsBillControl(bill.getBillCategory())) {
        bill.setBillExecuteDate(null);
      }

      // showPromotion false with mall promotion on first asks the server for promotions; a true
      // flag, or mall promotion off, saves at once.
      if (!showPromotion && UserConfig.isOpenMallPromotion()) {
        submitWithPromotion();
      } else {
        submitBill();
      }
    }
  }

  @Override
  public void createPurchase(
      long supplierID,
      String supplierName,
      String purchaseSupplierType,
      String billCategory,
      String billRemark,
      List<PurchaseDetail> detailList,
      String deliveryTypeName,
      String deliveryTypeId) {

    // Sets the header from values passed in before start; the stored detail list is loaded later
    // by loadInitialData.
    bill.setSupplierID(supplierID);
    bill.setSupplierName(supplierName);
    bill.setPurchaseSupplierType(purchaseSupplierType);
    bill.setBillCategory(billCategory);
    bill.setBillRemark(billRemark);
    DeliveryType type = new DeliveryType();
    type.setDeliveryChargeTypeID(deliveryTypeId);
    type.setDeliveryName(deliveryTypeName);
    setDeliveryType(type);
    // Purchase supplier type "1" makes the supplier the demand org; any other value makes the
    // logged-in org the demand org. setSupply applies the same rule.
    if (TextUtils.equals("1", bill.getPurchaseSupplierType())) {
      bill.setDemandID(supplierID);
      bill.setDemandName(supplierName);
    } else {
      bill.setDemandID(UserConfig.getOrgID());
      bill.setDemandName(UserConfig.getOrgName());
    }
    selectedDetails = detailList;
    // When promotions are in use each incoming row loses its old promotion data, so prices and
    // discounts are worked out again after loading.
    if (selectedDetails != null && UserConfig.isUsePromotion()) {
      Iterator iterator1 = selectedDetails.iterator();
      while (iterator1.hasNext()) {
        PurchaseDetail pd = (PurchaseDetail) iterator1.next();
        PromoUtils.clearPromo(pd);
      }
    }
  }

  @Override
  public void setCategoryType(PurchaseCategoryType type) {
    // Outside editable mode only the category fields change; the plan-driven dates below apply
    // only when isEditable is true.
    bill.setBillCategory(type.getItemCode());
    bill.setBillCategoryName(type.getItemvalue());
    if (this.isEditable()) {
      BillPlan plan = BillControlManager.getBillPlan(bill.getBillCategory());
      // The plan's estimate time is copied only for categories that do not need bill control.
      if (!BillControlManager.needsBillControl(bill.getBillCategory())) {
        this.getPurchase().setEstimateTime(BillPlan.getEstimateTime(plan));
      }

      // setArrivalDate rewrites the execute date on the bill and every row, and refreshes prices
      // unless order-date pricing is on.
      planDate = BillPlan.getBillExecuteDate(plan);
      setArrivalDate(planDate);
      Rx.runOnUiThread(() -> view.showPurchase(bill));

    }
  }

  /**
   * 删除品项后刷新列表
   */
  @Override
  public void removeDetail(PurchaseDetail detail) {
    // indexOf uses PurchaseDetail equality; an unknown row removes nothing but the list and totals
    // are still refreshed.
    int index = details.indexOf(detail);
    if (index >= 0) {
      details.remove(index);
    }
    view.showChangedDetails(details);
    calculate();
  }

  /**
   * Only the bill's two delivery fields are set; the cached deliveryTypes list is not touched.
   */
  @Override
  public void setDeliveryType(DeliveryType type) {
    bill.setDeliveryChargeTypeName(type.getDeliveryName());
    bill.setDeliveryTypeID(type.getDeliveryChargeTypeID());
  }

  @Override
  public void searchDetails(String keyword) {
    if (this.searchTask != null) {
      this.searchTask.cancel(true);
    }

    boolean freshAndCookedFood = UserConfig.isFreshAndCookedFood();
    this.searchTask =
        new SearchTask<>(
            this.details,
            view::showWarnedDetails,
            new SearchTask.OnCompareWrapper<PurchaseDetail>() {
              @Override
              public boolean isFirstMatchEnabled() {
                return freshAndCookedFood;
              }

              @Override
              public boolean matchesFirst(PurchaseDetail detail, String key) {
                return GoodsUtils.containsText(detail.getBarcode(), key);
              }

              @Override
              public boolean isSecondMatchEnabled() {
                return true;
              }

              @Override
              public boolean matchesSecond(PurchaseDetail detail, String key) {
                return GoodsUtils.matchesPurchaseKeyword(detail, key);
              }
            });
    this.searchTask.execute(new String[]{keyword});
  }

  @Override
  public void addGoods(Collection<Goods> goodsList) {
    // Each goods becomes a new row that copies the allot org of the current last row, or of the
    // logged-in org when the list is empty.
    if (!CommonUitls.isCollectionEmpty(goodsList)) {
      List<PurchaseDetail> newDetails = new ArrayList<>();
      PurchaseDetail lastDetail = null;
      if (this.details.size() > 0) {
        lastDetail = this.details.get(this.details.size() - 1);
      }

      Goods goods;
      for (Iterator<Goods> iterator = goodsList.iterator(); iterator.hasNext(); newDetails.add(this.createDetail(goods, lastDetail))) {
        goods = iterator.next();
      }

      // New rows equal to existing ones, by PurchaseDetail equality, are dropped, so only truly
      // new rows are added and sent for pricing.
      newDetails.removeAll(this.details);
      this.details.addAll(newDetails);
      this.refreshPrices(newDetails);
    }
  }

  @Override
  public void updateDetail(PurchaseDetail detail) {
    // Replaces the row and copies its allot org onto it and every later row; earlier rows keep
    // theirs. Example: updating index 2 in a list of 5 rewrites rows 2, 3 and 4.
    int index = this.details.indexOf(detail);
    this.details.set(index, detail);

    for (int i = index; i < this.details.size(); ++i) {
      PurchaseDetail item = this.details.get(i);
      item.setAllotID(detail.getAllotID());
      item.setAllotName(detail.getAllotName());
      item.setOrgCode(detail.getOrgCode());
    }

    view.showChangedDetails(this.details);
    calculate();
  }

  @Override
  public void register(PurchaseAddContract.IPurchaseAddView view) {
    this.view = view;
  }

  /**
   * Merges incoming rows by goodsID. A goods already present has the quantities added, for example
   * 3 existing plus 2 incoming gives 5, set without sync. New goods are filled by initDetail and
   * appended.
   */
  @Override
  public void addDetails(Collection<PurchaseDetail> newDetails) {
    if (!CommonUitls.isCollectionEmpty(newDetails)) {
      HashMap map = new HashMap();
      Iterator<PurchaseDetail> iterator = this.details.iterator();

      while (iterator.hasNext()) {
        PurchaseDetail detail = iterator.next();
        map.put(detail.getGoodsID(), detail);
      }

      List<PurchaseDetail> addedDetails = new ArrayList<>();
      PurchaseDetail lastDetail = null;
      if (this.details.size() > 0) {
        lastDetail = this.details.get(this.details.size() - 1);
      }

      iterator = newDetails.iterator();

      while (iterator.hasNext()) {
        PurchaseDetail item = iterator.next();
        if (map.containsKey(item.getGoodsID())) {
          PurchaseDetail existing = (PurchaseDetail) map.get(item.getGoodsID());
          GoodsUtils.setPurchaseGoodsNumNoSync(existing, existing.getGoodsNum() + item.getGoodsNum());
        } else {
          this.initDetail(item, lastDetail);
          addedDetails.add(item);
        }
      }

      // Only new rows need server prices; when every incoming row merged into an existing one,
      // promotions and totals are recomputed locally and no request is made.
      if (!CommonUitls.isCollectionEmpty(addedDetails)) {
        this.details.addAll(addedDetails);
        this.refreshPrices(addedDetails);
      } else {
        this.applyPromotion();
        this.calculate();
        view.showChangedDetails(this.details);
      }
    }
  }

  @Override
  public void removeEmptyDetails() {
    // Rows with a zero quantity are removed and the list is redrawn.
    Iterator<PurchaseDetail> iterator = this.details.iterator();

    while (iterator.hasNext()) {
      PurchaseDetail detail = iterator.next();
      if (CommonUitls.isZero(detail.getGoodsNum())) {
        iterator.remove();
      }
    }
    view.showChangedDetails(this.details);
  }

  @Override
  public void setOrderDate(Date date) {
    this.bill.setBillDate(CalendarUtils.formatDate(date));
    if (UserConfig.isOrderDatePrice()) {
      this.refreshPrices(this.details);
    }
  }

  @Override
  public void setGifts(List<PurchaseGift> gifts) {
    this.gifts = gifts;
    view.showPromotion(this.details.size(), this.promoInfo, this.gifts, false);
  }

  @Override
  public void savePurchase(final String isCheckDeliveryFee) {
    ElkLog.log(new OperationLog(PurchaseAddActivity.TAG, "提交采购单-调用采购单提交接口"));
    final PurchaseReq request = new PurchaseReq();
    // Under the convenient router the request is flagged so the server does not require a supplier
    // to be chosen.
    if (UserConfig.isOpenConvenientRouter()) {
      request.setFlagList(Collections.singletonList("NOT_SELECT_SUPPLIER"));
    }

    // Sets drop repeated template values before they are comma-joined onto the header. Source
    // templates and their IDs are collected only from rows with a non-empty source template; type
    // codes and names are collected from every row.
    HashSet sourceTemplates = new HashSet();
    HashSet sourceTemplateIDs = new HashSet();
    HashSet templateTypeCodes = new HashSet();
    HashSet templateTypeNames = new HashSet();

    PurchaseDetail detail;
    for (Iterator<PurchaseDetail> iterator = this.details.iterator(); iterator.hasNext(); templateTypeNames.add(detail.getTemplateTypeName())) {
      detail = iterator.next();
      if (!TextUtils.isEmpty(detail.getSourceTemplate())) {
        sourceTemplates.add(detail.getSourceTemplate());
        sourceTemplateIDs.add(detail.getSourceTemplateID());
      }

      templateTypeCodes.add(detail.getTemplateTypeCode());
      // With purchase-show-order on, goodsNum is recomputed from transNum and purchaseUnitper
      // through CommonUitls.calculateNum, with 20 as the last argument.
      if (UserConfig.isPurchaseShowOrder()) {
        detail.setGoodsNum(
            CommonUitls.calculateNum(detail.getTransNum(), detail.getPurchaseUnitper(), 20).doubleValue());
      }

      // Rows with no gift and no discount have applyPromoRule run with a null rule before sending.
      if (this.isPromotionEnabled()
          && detail.getGift() == null
          && detail.getDiscountAmount() == 0.0D) {
        GoodsUtils.applyPromoRule(detail, (GoodsPromoRule) null);
      }
    }
    bill.setSourceTemplate(CommonUitls.joinToString(sourceTemplates, ","));
    this.bill.setSourceTemplateID(CommonUitls.joinToString(sourceTemplateIDs, ","));
    this.bill.setTemplateTypeCode(CommonUitls.joinToString(templateTypeCodes, ","));
    this.bill.setTemplateTypeName(CommonUitls.joinToString(templateTypeNames, ","));
    this.bill.setIsCheckDeliveryFee(isCheckDeliveryFee);
    request.setPurchaseDetail(this.details);
    request.setPurchase(this.bill);
    request.setGiftInfos(this.gifts);
    request.setSumInfo(this.promoInfo);
    // Goods from every chosen gift are flattened into one list so they can be priced in a single
    // request before the bill is inserted.
    List<PurchaseGift.GiftInfo> giftInfos = new ArrayList<>();
    if (gifts != null) {
      Iterator<PurchaseGift> giftIterator = this.gifts.iterator();
      while (giftIterator.hasNext()) {
        PurchaseGift purchaseGift = giftIterator.next();
        giftInfos.addAll(purchaseGift.getGifts());
      }
    }

    // The bill is inserted only after gift pricing completes; the bill's trace ID is sent with the
    // request so server logs can be matched to the operation log.
    this.queryGiftPromotion(giftInfos).flatMap(
            goodsList ->
                NewApiServiceProvider.getNewApiService().insertPurchaseBill(request, request.getPurchase().getTraceID())
                    .map(AddPurchaseRespChecker.INSTANCE))
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(d -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new PurchaseAddObserver(details) {
          @Override
          protected void onSuccess(AddPurchaseResp data) {
            view.showMessage(data.getBillIDs());
            // With template control on, the cart is cleared and a sticky refresh event is posted
            // on success.
            if (UserConfig.isOpenPurchaseTemplateControl()) {
              PurchaseCartManager.INSTANCE.clearCart();
              EventBus.getDefault().postSticky(new RefreshActionEvent());
            }
            ElkLog.log(new OperationLog(PurchaseAddActivity.TAG, "新增采购单成功: " + data.getBillIDs(), data.getTraceID()));
          }

          @Override
          public void showWarning(List<PurchaseDetail> details, String title) {
            if (CommonUitls.isCollectionEmpty(details)) {
              view.showDialog(details, title);
              view.showDetails(details);
              view.showChangedDetails(PurchaseAddPresenter.this.details);
            } else {
              // Each failing row is shown as a goods code and goods name pair under the two column
              // titles.
              List<String[]> rows = new ArrayList<>();
              Iterator<PurchaseDetail> iterator = details.iterator();

              while (iterator.hasNext()) {
                PurchaseDetail item = iterator.next();
                rows.add(new String[]{item.getGoodsCode(), item.getGoodsName()});
              }

              this.showDetailErrors(new String[]{"编码", "品项"}, rows, details, title);
            }
          }

          @Override
          public void showDetailErrors(String[] errorTitle, List<String[]> errors, List<PurchaseDetail> details, String title) {
            view.showErrorTable(title, errorTitle, errors);
            view.showDetails(details);
            view.showChangedDetails(PurchaseAddPresenter.this.details);
            ElkLog.log(new OperationLog(PurchaseAddActivity.TAG, "新增采购单失败", request.getPurchase().getTraceID()));
          }

          @Override
          public void onPurchaseError(UseCaseException e) {
            // One error code shows the message as a remark; another attaches a retry action that
            // reloads promotions. All other errors show a dialog.
            if (TextUtils.equals(e.getCode(), "0011611100020042")) {
              view.showRemark(e.getMsg());
            } else {
              if ("00116111000900001".equals(e.getCode())) {
                e.setAction(() -> reloadPromotion());
              }
              view.showDialog(e);
              view.showChangedDetails(PurchaseAddPresenter.this.details);
              ElkLog.log(new OperationLog(PurchaseAddActivity.TAG, "新增采购单失败", e.getTraceID()));
            }
          }
        });
  }

  /**
   * An empty input returns an empty list without calling the service; the price date uses the same
   * order-date switch as queryPurchasePrices.
   */
  public Observable<List<PurchaseDetail>> queryDistributionPrices(List<PurchaseDetail> detailList) {
    return CommonUitls.isCollectionEmpty(detailList)
        ? Observable.just(new ArrayList())
        : mGoodsService.queryPurchasePriceByDistribution(
            detailList,
            bill.getDemandID(),
            bill.getSupplierID(),
            bill.getSupplierName(),
            bill.getAllotID(),
            bill.getAllotType(),
            UserConfig.isOrderDatePrice() ? bill.getBillDate() : bill.getBillExecuteDate());
  }

  /**
   * 获取到货日期
   */
  @Override
  public Date getOrderDate() {
    // Parses the bill's execute date in yyyyMMdd form.
    return CalendarUtils.parse(this.bill.getBillExecuteDate(), "yyyyMMdd");
  }

  /**
   * 按品项营销规则计算每个品项的赠品、优惠金额和含税价
   */
  public void applyPromotion() {
    // Does nothing unless isPromotionEnabled is true. Each row first gets its goods rule, then the
    // matched condition decides between a gift and a discount.
    if (isPromotionEnabled()) {
      for (PurchaseDetail detail : this.details) {
        GoodsPromoRule goodsPromoRule = PromoRuleManager.getGoodsPromoRule(detail);
        GoodsUtils.applyPromoRule(detail, goodsPromoRule);
        ConditionRule rule = PromoRuleManager.matchGoodsRule(detail);
        if (rule != null) {
          // Rule type "0" gives a gift, so the row keeps its original price and no discount.
          if ("0".equals(detail.getRuleType())) {
            PurchaseGift gift =
                new PurchaseGift(
                    detail.getPromotionID(),
                    detail.getSubject(),
                    Long.valueOf(detail.getGoodsID()),
                    detail.getGoodsName(),
                    1,
                    rule.getTargetNum(),
                    rule.getTarget(),
                    detail.getRuleName(),
                    detail.getRuleType());
            detail.setGift(gift);
            detail.setDiscountAmount(0.0D);
            detail.setTaxPrice(detail.getOriginalPrice());
            detail.setTaxAmount(
                detail.getOriginalAmount());
          } else {
            // Other matched rules set the discount. Example: an original amount of 100 and a rule
            // amount of 12 give a tax amount of 88, with the tax price taken from the rule.
            detail.setGift(null);
            detail.setDiscountAmount(rule.getAmount());
            detail.setTaxPrice(rule.getPrice());
            detail.setTaxAmount(
                detail.getOriginalAmount() - rule.getAmount());
          }

          detail.setConditionsRuleHit(JsonUtils.toJson(rule));
        } else {
          // With no matching condition the row goes back to its original price and amount, and the
          // hit record is cleared to an empty string.
          detail.setGift(null);
          detail.setDiscountAmount(0.0D);
          detail.setTaxPrice(detail.getOriginalPrice());
          detail.setTaxAmount(detail.getOriginalAmount());
          detail.setConditionsRuleHit("");
        }
      }
    }
  }

  @Override
  public void setSupply(ShopSupply supply) {
    // A null supplier under the convenient router makes the logged-in org the demand org and picks
    // the first delivery type, loading the list if none is cached.
    if (supply == null && UserConfig.isOpenConvenientRouter()) {
      bill.setDemandID(UserConfig.getOrgID());
      bill.setDemandName(UserConfig.getOrgName());
      if (!CommonUitls.isCollectionEmpty(deliveryTypes)) {
        bill.setDeliveryTypeID(deliveryTypes.get(0).getDeliveryChargeTypeID());
        bill.setDeliveryChargeTypeName(deliveryTypes.get(0).getDeliveryName());
      } else {
        this.loadDeliveryTypes();
      }
    } else if (supply.getSupplierID() == bill.getSupplierID()) {
      Rx.runOnUiThread(() -> view.showPurchase(PurchaseAddPresenter.this.bill));
    } else if (supply.getSupplierType() == 24
        || bill.getBillDate().equals(CalendarUtils.formatDate(new Date()))) {
      bill.setSupplierID(supply.getSupplierID());
      bill.setSupplierName(supply.getSupplierName());
      bill.setSupplierLinkMan(supply.getLinkMan());
      bill.setSupplierLinkTel(supply.getLinkManTel());
      bill.setSupplyKey(supply.getPlateSupplierKey());
      // Supplier type 24 gives purchase supplier type "0", and any other type gives "1", which
      // also switches isEditMode on.
      bill.setPurchaseSupplierType(
          supply.getSupplierType() == 24 ? "0" : "1");

      if (TextUtils.equals("1", bill.getPurchaseSupplierType())) {
        bill.setDemandID(supply.getSupplierID());
        bill.setDemandName(supply.getSupplierName());
      } else {
        bill.setDemandID(UserConfig.getOrgID());
        bill.setDemandName(UserConfig.getOrgName());
      }

      // Outside edit mode the delivery type is cleared; in edit mode it defaults to the first
      // cached type, or the list is loaded.
      if (!this.isEditMode()) {
        bill.setDeliveryTypeID("");
        bill.setDeliveryChargeTypeName("");
      } else if (CommonUitls.isCollectionEmpty(deliveryTypes)) {
        this.loadDeliveryTypes();
      } else {
        bill.setDeliveryTypeID(deliveryTypes.get(0).getDeliveryChargeTypeID());
        bill.setDeliveryChargeTypeName(deliveryTypes.get(0).getDeliveryName());
      }

      Rx.runOnUiThread(() -> view.showPurchase(PurchaseAddPresenter.this.bill));
    } else {
      view.showDialog(new UseCaseException("001", "订货日期非当日，供应商不能修改到配送中心"));
    }
  }

  @Override
  public void setArrivalDate(Date date) {
    ElkLog.log(
        new OperationLog(
            PurchaseAddActivity.TAG, "提交采购单-设置到货日期" + CalendarUtils.formatDate(date)));
    // The execute date becomes 8 digits; with estimate-time control the date-time adds the 4-digit
    // estimate time, or "0000" when none is set, plus "00". Example: an empty estimate time gives
    // the 8-digit date followed by "000000".
    bill.setBillExecuteDate(CalendarUtils.format(date, "yyyyMMdd"));

    if (UserConfig.isOpenBillControlEstimateTime()) {
      String estimateTime =
          !TextUtils.isEmpty(bill.getEstimateTime()) ? bill.getEstimateTime() : "0000";
      bill.setBillExecuteDateTime(bill.getBillExecuteDate() + estimateTime + "00");
    }

    // Every row gets the new execute date and date-time so row-level requests carry the same date
    // as the header.
    Iterator it = details.iterator();

    while (it.hasNext()) {
      PurchaseDetail pd = (PurchaseDetail) it.next();
      pd.setBillExecuteDate(bill.getBillExecuteDate());
      pd.setBillExecuteDateTime(bill.getBillExecuteDateTime());
    }

    // Prices follow the execute date when order-date pricing is off, so every row is priced again
    // in that case.
    if (!UserConfig.isOrderDatePrice()) {
      this.refreshPrices(details);
    }
  }

  @Override
  public PurchaseBill getPurchase() {
    // Creates the header lazily; the constructor's call is the one that normally builds it.
    if (bill == null) {
      bill = createBill();
    }
    return bill;
  }

  @Override
  public void setRemark(String remark) {
    bill.setBillRemark(remark);
  }

  @Override
  public List<PurchaseDetail> getDetails() {
    return details;
  }

  @Override
  public boolean isEmpty() {
    return CommonUitls.isCollectionEmpty(details);
  }

  @Override
  public boolean hasEmptyDetails() {
    boolean hasZeroNum = false;

    PurchaseDetail detail;
    // Marks each row editable only when its quantity is non-zero, so this check also changes row
    // state; it returns true if at least one row has a zero quantity.
    for (Iterator<PurchaseDetail> iterator = details.iterator(); iterator.hasNext(); detail.setEdit(!CommonUitls.isZero(detail.getGoodsNum()))) {
      detail = iterator.next();
      if (CommonUitls.isZero(detail.getGoodsNum())) {
        hasZeroNum = true;
      }
    }
    return hasZeroNum;
  }

  @Override
  public void setDeadline(Date date) {
    // Stores the date in planDate, the field that getArrivalDate returns.
    planDate = date;
  }

  @Override
  public void loadAddress(String addressId) {
    // Shows the address for the given ID, or a dialog when the request fails.
    AddressManager.getInstance()
        .queryAddressById(addressId)
        .map(Precondition::checkSuccess)
        .map(Precondition::getData)
        .subscribe(
            new DefaultObserver<AddressBean>() {
              @Override
              protected void onSuccess(AddressBean data) {
                view.showAddress(data);
              }

              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }
            });
  }

  @Override
  public void loadCategoryTypes() {
    // Shows the cached categories at once; otherwise queryCategoryTypes fills categoryTypes before
    // onSuccess reads it.
    if (!CommonUitls.isCollectionEmpty(categoryTypes)) {
      view.showCategories(categoryTypes);
    } else {
      queryCategoryTypes()
          .compose(ApiScheduler.getObservableScheduler())
          .doOnSubscribe(d -> view.showLoading())
          .doFinally(view::hideLoading)
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
          .subscribe(
              new DefaultObserver<List<PurchaseCategoryType>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                  view.showDialog(e);
                }

                @Override
                protected void onSuccess(List<PurchaseCategoryType> data) {
                  view.showCategories(categoryTypes);
                }
              });
    }
  }

  /**
   * 到货日期
   */
  @Override
  public Date getArrivalDate() {
    // Returns planDate, set by setCategoryType or setDeadline; it may be null before either runs.
    return planDate;
  }

  @Override
  public Date getDeadline() {
    // Parses the bill date, the order date, in yyyyMMdd form.
    return CalendarUtils.parse(bill.getBillDate(), "yyyyMMdd");
  }

  @Override
  public void loadSupplies() {
    // Shows the cached supplier list when it has entries; otherwise suppliers are requested again.
    if (!CommonUitls.isCollectionEmpty(shopSupplies)) {
      view.showSupplies(shopSupplies);
    } else {
      querySuppliers()
          .compose(ApiScheduler.getObservableScheduler())
          .doOnSubscribe(d -> view.showLoading())
          .doFinally(view::hideLoading)
          .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
          .subscribe(
              new DefaultObserver<BaseData<ShopSupply>>() {
                @Override
                protected void onFailure(UseCaseException e) {
                  view.showDialog(e);
                }

                @Override
                protected void onSuccess(BaseData<ShopSupply> data) {
                  view.showSupplies(shopSupplies);
                }
              });
    }
  }

  @Override
  public void clearDetails() {
    // Each row is reset to not edited with zero quantities before the list is emptied, so
    // references to these row objects kept outside this list also see zero.
    for (PurchaseDetail pd : details) {
      pd.setEdit(false);
      pd.setGoodsNum(0.0D);
      pd.setTransNum(0.0D);
    }
    details.clear();
  }

  @Override
  public boolean isEditMode() {
    // Edit mode is on for purchase supplier type "1" or whenever the convenient router is on; it
    // decides which price chain runs and whether promotions apply.
    return TextUtils.equals("1", bill.getPurchaseSupplierType()) || UserConfig.isOpenConvenientRouter();
  }

  @Override
  public boolean isStockShown() {
    return UserConfig.isPurchaseTemplateOnly() && isEditMode();
  }

  @Override
  public void start() {
    // The flag makes repeated start calls harmless; initial data loads once per presenter.
    if (started) {
      started = false;
      loadInitialData();
    }
  }

  @Override
  @RequiresApi(api = 24)
  public void loadDefaultAddress() {
    // Searches all addresses, filters the defaults and shows the first; an empty result leaves the
    // view unchanged.
    AddressManager.getInstance()
        .searchAddresses(null, null)
        .map(result -> AddressManager.getInstance().filterDefaultAddresses(result.getRecords()))
        .subscribe(
            new DefaultObserver<List<AddressBean>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              @Override
              protected void onSuccess(List<AddressBean> data) {
                if (!data.isEmpty()) {
                  view.showAddress(data.get(0));
                }
              }
            });
  }
}
