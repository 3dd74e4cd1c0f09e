/*
 * Loads a store's goods records for a date range, warehouse, goods, supplier and batch from the
 * API, filters them by keyword, and turns returned items into Goods lines. A successful load
 * replaces goodsList, which searchGoods filters and getGoodsList exposes, so searching does
 * nothing until a load has returned records. Every method reaches the view, so register must run
 * first, which create does. The view and records fields are package-private so
 * ShopGoodsPresenterClosure2 can read the view and fill records.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.bean.HomeGrossShopResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.mendianbao.util.SearchTask;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsPresenter implements ShopGoodsContract.IShopGoodsPresenter {

  ShopGoodsContract.IShopGoodsView view;
  /**
   * Holds the latest keyword search so a new query or a cleared box can cancel the previous one
   * before its results reach the view.
   */
  private SearchTask<DeliveryGoods> searchTask;
  private List<DeliveryGoods> goodsList = new ArrayList<>();
  /**
   * Written only by ShopGoodsPresenterClosure2 when its request succeeds.
   */
  List<HomeGrossShopResp.RecordsBean> records;

  /**
   * Binds the view before returning, so callers never get a presenter whose view is null.
   */
  public static ShopGoodsPresenter create(ShopGoodsContract.IShopGoodsView view) {
    ShopGoodsPresenter presenter = new ShopGoodsPresenter();
    presenter.register(view);
    return presenter;
  }

  public List<DeliveryGoods> getGoodsList() {
    return goodsList;
  }

  // Returns null when an item with an assist unit has no auxiliary quantity.
  public List<Goods> buildReturnGoods(List<DeliveryGoods> datas) {
    // Items with a return count of zero are skipped, so an empty input or all-zero counts gives an
    // empty list, not null.
    List<Goods> list = new ArrayList<>();
    for (DeliveryGoods data: datas) {
      if (data.getReturnNum() != 0) {
        Goods goods = new Goods();
        goods.setGoodsID(data.getGoodsID());
        goods.setGoodsName(data.getGoodsName());
        goods.setGoodsDesc(data.getGoodsDesc());
        goods.setTaxPrice(data.getTaxPrice());
        goods.setDetailRemark("");
        goods.setStandardUnit(data.getGoodsUnit());
        // Quantities are negated for the return: a return count of 3 becomes a goods count of -3.
        goods.setGoodsNum(-data.getReturnNum());
        goods.setGoodsCode(data.getGoodsCode());
        goods.setAssistUnit(data.getAssistUnit());
        goods.setGoodsNumEnable(false);
        goods.setRateValue(data.getRateValue());
        if (data.getAuxiliaryNum() != null) {
          // Negated as well and stored as text, so 2.0 becomes "-2.0"; a null auxiliary count
          // leaves the field unset.
          goods.setAuxiliaryNum("" + (-data.getAuxiliaryNum()));
        }
        goods.setPretaxPrice(data.getPrice());
        // Price times the positive return count, concatenated as text: a price of 2.5 and a count
        // of 3 give "7.5".
        goods.setPretaxAmount("" + (Double.valueOf(data.getPrice()) * data.getReturnNum()));
        goods.setBatchNumber(data.getBatchNumber());
        goods.setIsBatch(data.getIsBatch());
        goods.setIsShelfLife(data.getIsShelfLife());
        goods.setProductionDate(data.getProductionDate());
        goods.setVoucherDetailID(data.getVoucherDetailID());
        goods.setFifoID(data.getFifoID());
        goods.setGoodsCategoryID(data.getGoodsCategoryID());
        // This check runs after the Goods is built, so one failing item throws away every line
        // already collected and the caller gets null after the toast.
        if(!TextUtils.isEmpty(data.getAssistUnit())){
          if(data.getAuxiliaryNum() == null||data.getAuxiliaryNum().doubleValue()== 0.0||data.getAuxiliaryNum().doubleValue()== 0){
            view.showToast(data.getGoodsName()+"数量非零，辅助数量不允许为零或空");
            return null;
          }
        }
        list.add(goods);

      }
    }
    return list;
  }

  public void searchGoods(String text) {
    // With nothing loaded there is nothing to filter, and the view is left as it is.
    if (CommonUitls.isCollectionEmpty(goodsList)) {
      return;
    }
    if (TextUtils.isEmpty(text)) {
      // Cancelling here keeps a slow earlier search from overwriting the full list just shown.
      if (searchTask != null) {
        searchTask.cancel(true);
      }
      view.showGoodsList(goodsList);
      return;
    }
    if (searchTask != null) {
      searchTask.cancel(true);
    }
    // The task filters goodsList with GoodsUtils.matchesDeliveryKeyword and hands its results to
    // view.showGoodsList.
    searchTask = new SearchTask<>(goodsList, view::showGoodsList, new SearchTask.OnCompareWrapper<DeliveryGoods>() {
      @Override
      public boolean isFirstMatchEnabled() {
        return true;
      }

      @Override
      public boolean matchesFirst(DeliveryGoods data, String text) {
        return GoodsUtils.matchesDeliveryKeyword(data, text);
      }
    });
    searchTask.execute(text);
  }

  public void loadShopGoods(String startDate,String endDate,String houseId,String goodsId,String supplierId ,String batchNumber) {
    BaseReq.Builder builder = BaseReq.newBuilder();

    // Every argument goes into the request as given; the group ID comes from the logged-in user's
    // config.
    builder
        .put("groupID", UserConfig.getGroupID())
        .put("houseID",houseId)
        .put("startDate",startDate)
        .put("endDate",endDate)
        .put("goodsID",goodsId)
        .put("supplierID",supplierId)
        .put("batchNumber",batchNumber);

    // Loading is shown when the request subscribes and hidden when it finishes, and AutoDispose
    // ties the request to the view owner's lifecycle.
    NewApiServiceProvider.getNewApiService().queryShopGoods(builder.create())
        .map(DataUnwrapper.unwrap)
        .map(Precondition::getRecords)
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<BaseData<DeliveryGoods>>() {
          @Override protected void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.hideLoading();
              view.showDialog(e);
            }
          }

          @Override protected void onSuccess(BaseData<DeliveryGoods> data) {
            if (view.isActive()) {
              view.hideLoading();
              // Replacing goodsList here is what later keyword searches filter.
              goodsList = data.getRecords();
              view.showGoodsList(data.getRecords());
            }
          }
        });
  }

  @Override public void register(ShopGoodsContract.IShopGoodsView view) {
    this.view = view;
  }

  @Override public void start() {
    PresenterHelper.attach(this);
  }
}
