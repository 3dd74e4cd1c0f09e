package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.bean.pay.PaymentInfoRes;

import io.reactivex.functions.Function;

/**
 * Stateless pass-through for an Rx chain: lets PayLoadingTipsDialog.checkPaymentState inspect the
 * response, then returns the same object.
 */
public final class PaymentInfoMapper implements Function<PaymentInfoRes, PaymentInfoRes> {

  /**
   * Shared singleton; the private constructor keeps it the only instance.
   */
  public static final PaymentInfoMapper INSTANCE = new PaymentInfoMapper();

  private PaymentInfoMapper() {
  }

  @Override
  public PaymentInfoRes apply(PaymentInfoRes res) throws Exception {
    // Any exception thrown here propagates as an error in the Rx stream instead of emitting res.
    PayLoadingTipsDialog.checkPaymentState(res);
    return res;
  }
}
