/*
 * Raw RxJava BiFunction that joins a delivery order with a dictionary response. apply hands both
 * to ZhyAddDeliveryPresenter.fillReasonCodes and passes the same order object downstream.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrder;
import com.pelvatix.supplychain.mendianbao.model.scrap.QueryDictionaryRes;

import io.reactivex.functions.BiFunction;

public final class DeliveryOrderMerger implements BiFunction {

  /**
   * The private constructor leaves this as the only instance.
   */
  public static final DeliveryOrderMerger INSTANCE = new DeliveryOrderMerger();

  private DeliveryOrderMerger() {
  }

  @Override
  public final Object apply(Object o, Object o2) throws Exception {
    // Raw casts, so mismatched inputs throw ClassCastException.
    DeliveryOrder order = (DeliveryOrder) o;
    ZhyAddDeliveryPresenter.fillReasonCodes(order, (QueryDictionaryRes) o2);
    return order;
  }
}
