/*
 * Sends the save and reload requests for an order board detail and reports the results to the
 * registered view. updateBillDetail wraps the detail in a one-row batch under the user's group ID.
 * loadBillDetail fetches the whole bill by its ID and copies the matching goods line's adjusted
 * price and amount into the given detail before showing it. Both requests show loading on
 * subscribe, hide it when the stream ends, and pass failures to showDialog; register must come
 * before either.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateBillDetailBatchReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.UpdateBillDetailBatchReq.BillDetailBatch;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.List;

public class BillBoardDetailPresenter implements BillBoardDetailContract.IBillBoardDetailPresenter {

  private BillBoardDetailContract.IBillBoardDetailView view;

  /**
   * Instances come only from newInstance.
   */
  private BillBoardDetailPresenter() {
  }

  @Override
  public void start() {

  }

  @Override
  public void register(BillBoardDetailContract.IBillBoardDetailView view) {
    // Every callback below uses this view, so a request made before register would fail on the
    // null view.
    CommonUitls.checkNotNull(view);
    this.view = view;
  }

  public static BillBoardDetailPresenter newInstance(){
    return new BillBoardDetailPresenter();
  }

  @Override
  public void updateBillDetail(BillBoardDetail detail) {
    // The batch always holds exactly one row, built from the edited detail.
    UpdateBillDetailBatchReq req = new UpdateBillDetailBatchReq();
    req.setGroupID(UserConfig.getGroupID());

    List<BillDetailBatch> details = new ArrayList<>();
    BillDetailBatch detailBatch = BillDetailBatch.createByBillBoardDetail(detail);
    details.add(detailBatch);

    req.setDetails(details);

    // doFinally hides the loading view after success, after failure and on disposal alike.
    NewApiServiceProvider.getNewApiService().updateBillDetailBatch(req)
        .map(BillboardSuccessChecker.instance)
        .compose(ApiScheduler.getObservableScheduler())
        .doOnSubscribe(disposable -> this.view.showLoading())
        .doFinally(this.view::hideLoading)
        .subscribe(new DefaultObserver<BaseResp<Object>>() {
          @Override
          protected void onFailure(UseCaseException e) {
            BillBoardDetailPresenter.this.view.showDialog(e);
          }

          @Override
          protected void onSuccess(BaseResp<Object> data) {
            BillBoardDetailPresenter.this.view.onUpdateSuccess();
          }
        });

  }

  @Override
  public void loadBillDetail(BillBoardDetail billDetail) {
    // Only the bill ID is sent; the reply lists every line of that bill.
    BaseReq<String, Object> baseReq = BaseReq.newBuilder()
        .put("billID", Long.valueOf(billDetail.getBillID()))
        .create();

    NewApiServiceProvider.getNewApiService().queryBillDetail(baseReq)
          .map(BillboardSuccessChecker.instance())
          .map(Precondition::getData)
          .compose(ApiScheduler.getObservableScheduler())
          .doOnSubscribe(disposable -> this.view.showLoading())
          .doFinally(this.view::hideLoading)
          .subscribe(new DefaultObserver<Bill>() {
            @Override protected void onSuccess(Bill data) {
              for (BillDetail detail : data.getRecords()) {
                // The first line with the same goodsID is used. If none matches, the detail is
                // shown unchanged, keeping the supplier and agent rule the activity set.
                if (detail.getGoodsID() == billDetail.getGoodsID()) {
                  billDetail.setAdjustmentPrice(detail.getAdjustmentPrice());
                  // The amount is stored as text, trimmed to at most 8 decimals.
                  billDetail.setAdjustmentAmount(CommonUitls.formatTrimmedNumber(detail.getAdjustmentAmount(), 8));
                  break;
                }
              }

              BillBoardDetailPresenter.this.view.showBillDetail(billDetail);
            }

            @Override protected void onFailure(UseCaseException e) {
              BillBoardDetailPresenter.this.view.showDialog(e);
            }
          });

  }
}
