/*
 * Fills PayLoadingTipsDialog's @Autowired payment service when ARouter.inject is called on a
 * dialog instance, as the dialog's constructor does.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IPayService;

public class PayLoadingTipsDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayLoadingTipsDialog substitute = (PayLoadingTipsDialog)target;
    // The service is resolved by the route path "/app/pay" and cast to IPayService; assigning it
    // this way needs the field to be non-private and in this package.
    substitute.mPayService = (IPayService) ARouter.getInstance().build("/app/pay").navigation();
  }
}
