/*
 * RxJava BiFunction that takes a List and a BaseData, hands both to
 * PurchaseAddPresenter.access$7100, and emits that same BaseData; one stateless shared instance is
 * built in the static block.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class BaseDataMerger
  implements BiFunction {
  public static final BaseDataMerger instance;

  private BaseDataMerger() {}

  @Override
  public final Object apply(Object first, Object second) throws Exception {
    List list = (List)first;
    BaseData baseData = (BaseData)second;
    PurchaseAddPresenter.access$7100(list, baseData);
    return baseData;
  }
  
  static
  {
    BaseDataMerger merger = new BaseDataMerger();
    instance = merger;
  }
}
