/*
 * Fills in ScanBillPresenter's dependencies through ARouter. inject casts the target and sets
 * mGoodsService to the object ARouter returns for the path /basic/goods. ScanBillPresenter's
 * constructor calls ARouter.getInstance().inject(this), which sets the service before search can
 * use it.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class ScanBillPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ScanBillPresenter, or this cast throws ClassCastException.
    ScanBillPresenter substitute = (ScanBillPresenter)target;
    substitute.mGoodsService = (com.pelvatix.supplychain.base.provider.IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
