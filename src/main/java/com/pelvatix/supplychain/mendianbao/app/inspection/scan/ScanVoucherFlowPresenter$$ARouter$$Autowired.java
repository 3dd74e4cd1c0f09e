/*
 * Gives the presenter its goods service: when inject receives a presenter, it looks up ARouter's
 * serialization service and assigns the provider registered at "/basic/goods" to the presenter's
 * package-visible field.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class ScanVoucherFlowPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanVoucherFlowPresenter substitute = (ScanVoucherFlowPresenter)target;
    // The provider is looked up by route path and cast, so the path must match the one in the
    // presenter's Autowired annotation.
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
