/*
 * Runs the goods searches requested by the search screen and reports results through the
 * registered IOrderSearchView. The goods service is injected by ARouter in the constructor.
 * register must be called before either search, because both use the view without a null check.
 * searchGoods goes through an RxJava chain bound to the view's lifecycle owner.
 * searchTemplateGoods uses a repository callback and checks that the view is still active before
 * calling it.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.mendianbao.manager.PromoRuleManager;
import com.pelvatix.supplychain.mendianbao.model.TemplateGoodsReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DOrderSearchPresenter implements OrderSearchContract.IOrderSearchPresenter {
  /**
   * Filled by ARouter through the generated Autowired class, which is why it is package-visible
   * and not private.
   */
  @Autowired IGoodsService mGoodsService;

  private OrderSearchContract.IOrderSearchView view;
  private String type;
  private String shopCustom;

  public static DOrderSearchPresenter create(String type) {
    return new DOrderSearchPresenter(type);
  }

  private DOrderSearchPresenter(String type) {
    this.type=type;
    // Injection happens here, so mGoodsService is set before create returns.
    ARouter.getInstance().inject(this);
  }

  @Override public void register(OrderSearchContract.IOrderSearchView view) {
    // Rejects a null view at once instead of failing later inside a search.
    CommonUitls.checkNotNull(view);
    this.view = view;
  }

  @Override public void start() {

  }

  public void searchGoods(String key) {
    // onSearchStart runs on subscription, and doFinally runs onSearchEnd after success, failure or
    // disposal. AutoDispose ends the subscription with the lifecycle of the view's owner.
    mGoodsService.queryGoodsSearchList(key, 50, 1)
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(disposable -> view.onSearchStart())
        .doFinally(view::onSearchEnd)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<BaseData<Goods>>() {
          @Override protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override protected void onSuccess(BaseData<Goods> data) {
            // Only the records of the returned page reach the list.
            view.showList(data.getRecords());
          }
        });
  }

  public void searchTemplateGoods(String key) {
    TemplateGoodsReq request = new TemplateGoodsReq();
    // The same organisation id fills both the demand and the distribution field.
    request.setDemandID(UserConfig.getOrgID());
    request.setDistributionID(UserConfig.getOrgID());
    request.setIsSuppositionalGoods("1");
    request.setIsInStorage("1");
    request.setSearchKey(key);
    // Called directly, because the repository callback offers no subscription hook.
    view.onSearchStart();
    HomeRepository.getInstance().queryTemplateGoods(request, new Callback<List<Goods>>() {
      @Override public void onLoaded(List<Goods> list) {
        // A view that is no longer active gets neither onSearchEnd nor the results.
        if (view.isActive()) {
          view.onSearchEnd();
          view.showList(list);
        }
      }

      @Override public void onError(UseCaseException e) {
        if (view.isActive()) {
          view.onSearchEnd();
          view.showDialog(e);
        }
      }
    });
  }

  public void setShopCustom(String shopCustom) {
    this.shopCustom=shopCustom;
  }

  private static List<PurchaseDetail> buildPurchaseDetails(Collection<Goods> list){
    List<PurchaseDetail> details = new ArrayList<>();
    if (CommonUitls.isCollectionEmpty(list)) return details;
    ShopSupply supplier = PurchaseCartManager.INSTANCE.getSupply();
    for (Goods goods : list) {
      PurchaseDetail order = PurchaseDetail.createByGoods(goods);
      GoodsUtils.applyPromoRule(order, PromoRuleManager.getGoodsPromoRule(order));
      order.setEdit(false);
      order.setSupplierID(String.valueOf(supplier.getSupplierID()));
      order.setSupplierName(supplier.getSupplierName());
      order.setAllotName(UserConfig.getOrgName());
      order.setAllotID(String.valueOf(UserConfig.getOrgID()));
      order.setOrgCode(String.valueOf(UserConfig.getOrgCode()));
      details.add(order);
    }
    return details;
  }

  private class PriceCallback implements Callback<List<PurchaseDetail>> {

    @Override public void onLoaded(List<PurchaseDetail> data) {
      if (view.isActive()) {
        view.showList(data);
      }
    }

    @Override public void onError(UseCaseException e) {
      if (view.isActive()) {
        view.showDialog(e);
      }
    }
  }

}
