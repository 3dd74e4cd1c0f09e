/*
 * Runs the two network requests behind the template screen and reports back through the registered
 * view. loadTemplates fetches templates for the current group and organisation and hands them to
 * showTemplates. submitTemplates fetches the goods of the chosen templates, filters semi-finished
 * goods and, when configured, keeps only goods linked to the given suppliers. It then posts them
 * as a sticky AddHouseGoods event and closes the view. Both calls show loading while running and
 * skip view updates once the view reports it is inactive.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.template;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.bean.event.add.AddHouseGoods;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.util.CalendarUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class VoucherTemplateListPresenter implements VoucherTemplateListContract.IVoucherTemplateListPresenter {

  VoucherTemplateListContract.IVoucherTemplateListView view;

  /**
   * The view is registered at construction, so the load and submit calls can be made right after
   * new.
   */
  public VoucherTemplateListPresenter(VoucherTemplateListContract.IVoucherTemplateListView view) {
    register(view);
  }

  @Override
  public void register(VoucherTemplateListContract.IVoucherTemplateListView iVoucherTemplateListView) {
    this.view = iVoucherTemplateListView;
  }
      @Override
  public void loadTemplates() {
         // The request asks for templateType "6" for the current UserConfig group and
         // organisation. Loading shows on subscribe, and doFinally hides it after success, failure
         // or disposal.
         NewApiServiceProvider.getNewApiService().queryPurchaseTemplates(BaseReq.newBuilder()
              .put("groupID", UserConfig.getGroupID())
              .put("demandID", UserConfig.getOrgID())
              .put("templateType", "6")
              .create()
         )
              .map(Precondition::checkSuccess)
              .map(Precondition::getRecordList)
              .compose(ApiScheduler.getObservableScheduler())
              .doOnSubscribe(disposable -> view.showLoading())
              .doFinally(view::hideLoading)
              .subscribe(new DefaultObserver<List<PurchaseTemplate>>() {
             @Override
             protected void onFailure(UseCaseException e) {
               // Results that arrive after the screen has gone away are dropped instead of
               // touching its views.
               if (!view.isActive()) {
                 return;
               }
               view.showDialog(e);
             }

             @Override
             protected void onSuccess(List<PurchaseTemplate> purchaseTemplates) {
               if (!view.isActive()) {
                 return;
               }
               view.showTemplates(purchaseTemplates);
             }
           });
  }

  @Override
  public void submitTemplates(String templateIDs, String supplierIDs) {
    NewAPIService service = NewApiServiceProvider.getNewApiService();
    // When the process node is hidden, isSemifinished is sent empty instead of "0", and
    // filterSemifinished likewise leaves the list untouched. billDate is today's date.
    service.queryTemplateGoods(BaseReq.newBuilder()
        .put("groupID", UserConfig.getGroupID())
        .put("demandID", UserConfig.getOrgID())
        .put("isOrdered", "1")
        .put("isSemifinished", UserConfig.isProceseNodeHidden() ? "" : "0")
        .put("isSuppositionalGoods", UserConfig.isNeedTrans() ? "1" : "0")
        .put("templateIDs", templateIDs)
        .put("billDate", CalendarUtils.formatDate(new Date()))
        .create())
        .map(Precondition::checkSuccess)
        .map(Precondition::getRecordList)
        .map(VoucherTemplateListPresenter::filterSemifinished)
        .flatMap(goodsList -> {
          // The supplier filter is skipped when no supplier IDs were given or the relation setting
          // is off, and the goods pass on unchanged.
          if (TextUtils.isEmpty(supplierIDs) || !UserConfig.isUseSupGoodsRelation()){
            return Observable.just(goodsList);
          }else {
            return  service.queryRelationBySupplier(BaseReq.newBuilder().put("groupID",UserConfig.getGroupID()).put("supplierIDs",supplierIDs).create()).map(Precondition::checkSuccess).map(Precondition::getData).map(response ->{
                   List<Goods> resultGoods = new ArrayList<>();
              String goodstrIDs = response.getGoodsIDs();
              // An empty relation answer keeps no goods at all, not all of them.
              if (TextUtils.isEmpty(goodstrIDs)){
                return resultGoods;
              }
              String[] goodsIds = goodstrIDs.split(",");
              if (goodsIds.length == 0){
                return resultGoods;
              }
              // A set makes each lookup constant-time, and goods keep their server order. Relation
              // IDs "5,7" with goods 5, 6 and 7 give goods 5 and 7.
              Set<String> goodIdsSet = new HashSet<>(Arrays.asList(goodsIds));
              for(Goods goods: goodsList){
                if (!goodIdsSet.contains(String.valueOf(goods.getGoodsID()))){
                  continue;
                }
                resultGoods.add(goods);
              }

              return resultGoods;
            });
          }
        })
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(view::hideLoading)
        .subscribe(new com.pelvatix.supplychain.base.domain.DefaultObserver<List<Goods>>() {
          @Override
          protected void onFailure(UseCaseException e) {
            if (!view.isActive()) {
              return;
            }
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(List<Goods> goodsList) {
            if (!view.isActive()) {
              return;
            }
            AddHouseGoods goods = new AddHouseGoods();
            goods.setGoodsList(goodsList);
            // Sticky, so a subscriber that registers after this screen closes still receives the
            // goods list.
            EventBus.getDefault().postSticky(goods);
            view.close();
          }
        });
  }

  // Drops semi-finished goods unless the process node is shown
  static List<Goods> filterSemifinished(List<Goods> list) throws Exception {
    // Removal happens in place through the iterator, so the list given must support removal. Only
    // items whose flag equals "1" are taken out.
    if (UserConfig.isProceseNodeHidden()) {
      return list;
    }
    Iterator<Goods> iterator = list.iterator();
    while (iterator.hasNext()) {
      if (!"1".equals(iterator.next().getIsSemifinished())) {
        continue;
      }
      iterator.remove();
    }
    return list;
  }

  @Override
  public void start() {

  }
}
