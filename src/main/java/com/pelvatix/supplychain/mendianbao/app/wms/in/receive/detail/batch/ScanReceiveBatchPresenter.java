/*
 * Loads the batch rows for one goods code on a bill and submits the received batches, each as one
 * call to the WMS scan service. register must come first, because both request methods use view
 * for loading state, lifecycle and results. Every response passes ResponseValidator before getData
 * unwraps it. Subscriptions end with the view owner's lifecycle. Failures are shown as a dialog.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail.batch;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveBatchItem;
import com.pelvatix.supplychain.mendianbao.bean.receive.ScanReceiveReq;
import com.pelvatix.supplychain.mendianbao.http.ScanServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.List;

public class ScanReceiveBatchPresenter implements ScanReceiveBatchContract.IScanReceivePresenter {
  /**
   * This stays null until register runs; view.getOwner() is evaluated while the chain is built, so
   * calling a request method before that throws a NullPointerException.
   */
  private ScanReceiveBatchContract.IScanReceiveView view;

  @Override
  public void register(ScanReceiveBatchContract.IScanReceiveView view) {
    this.view = view;
  }

  public void queryBatchList(String billId, String billNo, String goodsCode) {
    // Group and org ids are turned into strings; the org name and the three arguments go in as
    // given.
    BaseReq<String, String> baseReq = BaseReq.newBuilder()
        .put("groupID", String.valueOf(UserConfig.getGroupID()))
        .put("orgId", String.valueOf(UserConfig.getOrgID()))
        .put("orgName", UserConfig.getOrgName())
        .put("billId", billId)
        .put("billNo", billNo)
        .put("goodsCode", goodsCode)
        .create();
    // The success check has to run before getData, so the data of a failed response is never
    // unwrapped.
    ScanServiceProvider.getWmsScanService().queryBatchList(baseReq)
        .compose(ApiScheduler.getObservableScheduler())
        .map(ResponseValidator.instance())
        .map(Precondition::getData)
        .flatMap(items -> {
          if (!CommonUitls.isCollectionEmpty(items)) {
            // Hide the purchase unit when it is the same as the standard unit
            for (ScanReceiveBatchItem item : items) {
              // TextUtils.equals also counts two nulls as equal. For example, "box" and "box"
              // blank the purchase unit, but "box" and "piece" keep it.
              if (TextUtils.equals(item.getPurchaseUnit(), item.getStandardUnit())) {
                item.setPurchaseUnit("");
              }
            }
          }
          return Observable.just(items);
        })
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<List<ScanReceiveBatchItem>>(){
          // A failure only shows a dialog; the current list on screen is left as it was.
          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(List<ScanReceiveBatchItem> items) {
            // These rows already have matching purchase units blanked.
            view.showList(items);
          }
        });
  }

  /**
   * Unlike queryBatchList, this request carries no bill number; detailList is set on the request
   * as given.
   */
  public void submitReceive(String billId, String goodsCode, List<ScanReceiveBatchItem> detailList) {
    ScanReceiveReq req = new ScanReceiveReq();
    req.setGroupID(String.valueOf(UserConfig.getGroupID()));
    req.setOrgId(String.valueOf(UserConfig.getOrgID()));
    req.setOrgName(UserConfig.getOrgName());
    req.setBillId(billId);
    req.setGoodsCode(goodsCode);
    req.setDetailList(detailList);
    // Whatever data the response holds is not used; a validated success only triggers
    // onReceiveSuccess.
    ScanServiceProvider.getWmsScanService().submitReceipt(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(ResponseValidator.instance())
        .map(Precondition::getData)
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(view::hideLoading)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<Object>(){

          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(Object o) {
            view.onReceiveSuccess();
          }
        });
  }

  @Override
  public void start() {
    PresenterHelper.attach(this);
  }
}
