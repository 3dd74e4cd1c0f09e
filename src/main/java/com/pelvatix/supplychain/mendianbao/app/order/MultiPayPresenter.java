/*
 * Presenter for paying several bills in one go. After register and setBill, start loads the pay
 * methods once, choosing between a mall endpoint and the online pay service by the head bill's
 * seller type, and hands them to the view as BankDetail lists. submitPayment builds one request
 * from the head bill's pay record plus one detail per bill, posts it, and passes the enriched
 * PaymentRes to the view to launch payment. Both the view and checkBill must be set before start
 * or submitPayment, since every path reads them. The pay service itself is filled in by ARouter
 * when the presenter is constructed.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.BankDetail;
import com.pelvatix.supplychain.base.bean.pay.MallPayWay;
import com.pelvatix.supplychain.base.bean.pay.MultiPayDetail;
import com.pelvatix.supplychain.base.bean.pay.MultiPayReq;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.provider.IPayService;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.util.GoodsUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiPayPresenter implements MultiPayContract.IMultiPayPresenter {

  /**
   * Bill being paid: getBill() gives the head bill that drives the pay record and seller type, and
   * getBillList() gives the bills that each become a payment detail.
   */
  private CheckBillRes checkBill;

  private MultiPayContract.IMultiPayView view;

  /**
   * Lets start load pay ways only on its first call, so repeated starts do not reload the list or
   * show loading again.
   */
  private boolean firstStart = true;

  /**
   * Not set by a constructor argument; ARouter injection in the constructor assigns it from the
   * "/app/pay" route.
   */
  @Autowired(name = "/app/pay")
  IPayService mPayService;

  /**
   * Private so instances come only from newInstance, and injection runs here so mPayService is
   * present before any online load.
   */
  private MultiPayPresenter() {
    ARouter.getInstance().inject(this);
  }

  public static MultiPayPresenter newInstance() {
    return new MultiPayPresenter();
  }

  /**
   * Needs a non-empty bill list, because the mall supplier code is read from the first bill; group
   * and allot IDs come from the head bill.
   */
  private void loadMallPayWays() {
    view.showLoading();
    BaseReq baseReq = BaseReq.newBuilder()
        .put("groupID", checkBill.getBill().getGroupID())
        .put("allotID", checkBill.getBill().getAllotID())
        .put("shopMallSupplierID", checkBill.getBillList().get(0).getMallSellerCode())
        .put("isFromPc", "0")
        .create();
    // The call is asynchronous and both callbacks hide the loading indicator before showing either
    // an error dialog or the converted list.
    RetrofitServiceFactory.create(APIService.class)
        .getShopMallPayWays(baseReq, UserConfig.accessToken())
        .enqueue(new ScmCallback<HttpRecords<MallPayWay>>() {
          @Override
          public void onError(UseCaseException e) {
            view.hideLoading();
            view.showDialog(e);
          }

          @Override
          public void onSuccess(HttpResult<HttpRecords<MallPayWay>> t) {
            view.hideLoading();
            // mall pay ways are shown as bank details with fixed commission settings
            List<BankDetail> bankDetails = new ArrayList<>();
            for (MallPayWay way : t.getData().getRecords()) {
              BankDetail bankDetail = new BankDetail();
              bankDetail.setBankName(way.getPayMethodName());
              bankDetail.setPaymentWay(way.getPaymentWay());
              bankDetail.setPaymentWayName(way.getPaymentWayName());
              bankDetail.setStatus(-1);
              bankDetail.setCommissionModel(2);
              bankDetail.setCommissionRate(10.0);
              bankDetail.setBankID("0");
              bankDetails.add(bankDetail);
            }
            view.showBankDetails(bankDetails);
          }
        });
  }

  /**
   * Only a seller type equal to "mall" takes the mall path; any other value, null included, uses
   * the online pay service.
   */
  public void loadPayWays() {
    if (TextUtils.equals("mall", checkBill.getBill().getSellerType())) {
      loadMallPayWays();
    } else {
      loadOnlinePayWays();
    }
  }

  @Override
  public void register(MultiPayContract.IMultiPayView view) {
    this.view = view;
  }

  @Override
  public void setBill(CheckBillRes checkBill) {
    this.checkBill = checkBill;
  }

  /**
   * Loading is shown on subscribe and hidden in doFinally, so it disappears after success, failure
   * or disposal alike; the org ID and the two account flags come from UserConfig.
   */
  public void loadOnlinePayWays() {
    mPayService
        .getOnLinePayWay(UserConfig.getDemandOrgID(), UserConfig.isMultiDistribution(), UserConfig.isGroupAccount())
        .doOnSubscribe(disposable -> view.showLoading())
        .doFinally(view::hideLoading)
        .subscribe(new DefaultObserver<BaseData<BankDetail>>() {
          @Override
          protected void onFailure(UseCaseException e) {
            view.showDialog(e);
          }

          @Override
          protected void onSuccess(BaseData<BankDetail> data) {
            view.showBankDetails(data.getRecords());
          }
        });
  }

  /**
   * Every detail and the head record carry the same paymentWay; pay type "2" and the pay code URI
   * are fixed values for each request.
   */
  @Override
  public void submitPayment(final int paymentWay) {
    MultiPayReq multiPayReq = new MultiPayReq();
    multiPayReq.setChainBillPayRecord(GoodsUtils.toMultiPayRecord(checkBill.getBill()));
    multiPayReq.getChainBillPayRecord().setPaymentWay(paymentWay);
    multiPayReq.getChainBillPayRecord().setPayType("2");
    multiPayReq.getChainBillPayRecord().setPayCode("mendianbao://pay.success");
    List<MultiPayDetail> details = new ArrayList<>();
    for (Bill bill : checkBill.getBillList()) {
      MultiPayDetail detail = GoodsUtils.toMultiPayDetail(bill);
      detail.setPaymentWay(paymentWay);
      details.add(detail);
    }
    multiPayReq.setChainBillPayDetailList(details);
    view.showLoading();
    RetrofitServiceFactory.create(APIService.class)
        .addBillPayRecord(multiPayReq, UserConfig.accessToken())
        .enqueue(new ScmCallback<PaymentRes>() {
          @Override
          public void onError(UseCaseException e) {
            // The response can arrive after the view is gone, so both callbacks return early and
            // touch nothing when the view is no longer active.
            if (!view.isActive()) {
              return;
            }
            view.hideLoading();
            view.showDialog(e);
          }

          @Override
          public void onSuccess(HttpResult<PaymentRes> t) {
            if (!view.isActive()) {
              return;
            }
            view.hideLoading();
            PaymentRes paymentRes = t.getData();
            paymentRes.setPayWay(paymentWay);
            paymentRes.setPayOrderNo(paymentRes.getPayOrderNo());
            // Amount and bill ID come from the request's pay record built by GoodsUtils, not from
            // the response; the bill ID is turned into a string.
            paymentRes.setPaymentAmount(multiPayReq.getChainBillPayRecord().getPaymentAmount());
            paymentRes.setMultiPay(true);
            paymentRes.setBillID(String.valueOf(multiPayReq.getChainBillPayRecord().getBillID()));
            view.startPayment(paymentRes);
          }
        });
  }

  @Override
  public void start() {
    if (firstStart) {
      firstStart = false;
      loadPayWays();
    }
  }
}
