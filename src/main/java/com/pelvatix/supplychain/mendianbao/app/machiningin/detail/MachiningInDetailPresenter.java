/*
 * Sends the detail screen's requests for one voucher and reports the results back to the
 * registered view. Each request carries the voucher id set by setVoucherId plus the current group
 * id, runs through the shared scheduler and passes SuccessChecker before its data is extracted.
 * Each one shows loading while it is in flight, hides it on completion or error, and is disposed
 * with the view's lifecycle owner. Failures go to showDialog; loadDetail answers with showVoucher,
 * delete with onDeleted, and the other actions with onActionSuccess, which makes the activity call
 * start again.
 */
package com.pelvatix.supplychain.mendianbao.app.machiningin.detail;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherItemDetail;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class MachiningInDetailPresenter implements MachiningInDetailContract.IMachiningInDetailPresenter {

  private MachiningInDetailContract.IMachiningInDetailView view;
  /**
   * Set to false on the first start; loading does not depend on it.
   */
  private boolean firstRun = true;
  /**
   * Null until setVoucherId is called, and sent as it is.
   */
  private String voucherId;

  /**
   * Returns a presenter already registered to the view, so a presenter built this way never runs a
   * request with a null view.
   */
  public static MachiningInDetailPresenter create(MachiningInDetailContract.IMachiningInDetailView view) {
    MachiningInDetailPresenter p = new MachiningInDetailPresenter();
    p.register(view);
    return p;
  }

  /**
   * Like the action calls, this request is bound to the view lifecycle through AutoDispose.
   */
  private void loadDetail() {
    // The detail query sends the id under the singular voucherID key.
    BaseReq<String, Object> req = BaseReq.newBuilder()
        .put("voucherID", voucherId)
        .put("groupID", String.valueOf(UserConfig.getGroupID()))
        .create();
    NewApiServiceProvider.getNewApiService()
        .queryVoucherByID(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(SuccessChecker.instance())
        .map(Precondition::getData)
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(() -> view.hideLoading())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<VoucherItemDetail>() {
          @Override
          protected void onSuccess(VoucherItemDetail data) {
            // Passes the voucher header and its line list to the view.
            view.showVoucher(data.getRecord(), data.getRecords());
          }

          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }
        });
  }

  public void antiAudit() {
    // Anti-audit, audit and delete send the single id under the plural voucherIDs key.
    BaseReq<String, Object> req = BaseReq.newBuilder()
        .put("voucherIDs", voucherId)
        .put("groupID", String.valueOf(UserConfig.getGroupID()))
        .create();

    NewApiServiceProvider.getNewApiService()
        .antiCheckVoucher(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(SuccessChecker.instance())
        .map(Precondition::getData)
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(() -> view.hideLoading())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<Object>() {
          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(Object data) {
            view.onActionSuccess();
          }
        });
  }

  public void setVoucherId(String voucherId) {
    this.voucherId = voucherId;
  }

  public void deduct() {
    // Deduct uses the singular voucherID key, like loadDetail.
    BaseReq<String, Object> req = BaseReq.newBuilder()
        .put("voucherID", voucherId)
        .put("groupID", String.valueOf(UserConfig.getGroupID()))
        .create();

    NewApiServiceProvider.getNewApiService()
        .subtractBuckleLibrary(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(SuccessChecker.instance())
        .map(Precondition::getData)
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(() -> view.hideLoading())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<Object>() {
          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(Object data) {
            view.onActionSuccess();
          }
        });
  }

  @Override
  public void register(MachiningInDetailContract.IMachiningInDetailView view) {
    this.view = view;
  }

  public void audit() {
    BaseReq<String, Object> req = BaseReq.newBuilder()
        .put("voucherIDs", voucherId)
        .put("groupID", String.valueOf(UserConfig.getGroupID()))
        .create();

    NewApiServiceProvider.getNewApiService()
        .auditVoucher(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(SuccessChecker.instance())
        .map(Precondition::getData)
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(() -> view.hideLoading())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(
            new DefaultObserver<BaseData<BillStockResp>>() {
              @Override
              protected void onFailure(UseCaseException e) {
                view.showDialog(e);
              }

              // The stock response from audit is not read; only the success is reported.
              @Override
              protected void onSuccess(BaseData<BillStockResp> data) {
                view.onActionSuccess();
              }
            });
  }

  public void delete() {
    BaseReq<String, Object> req = BaseReq.newBuilder()
        .put("voucherIDs", voucherId)
        .put("groupID", String.valueOf(UserConfig.getGroupID()))
        .create();

    NewApiServiceProvider.getNewApiService()
        .deleteVoucher(req)
        .compose(ApiScheduler.getObservableScheduler())
        .map(SuccessChecker.instance())
        .map(Precondition::getData)
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(() -> view.hideLoading())
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
        .subscribe(new DefaultObserver<Object>() {
          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(Object data) {
            // A deletion closes the screen instead of reloading it.
            view.onDeleted();
          }
        });
  }

  @Override
  public void start() {
    // The flag is cleared on the first call, but every call reloads the detail.
    if (firstRun) {
      firstRun = false;
    }
    loadDetail();
  }
}
