/*
 * Fills RechargeActivity's IPayService field by navigating the "/app/pay" route and casting the
 * result.
 */
package com.pelvatix.supplychain.mendianbao.app.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IPayService;

/**
 * Injector for RechargeActivity that ARouter finds by name when inject(this) runs.
 */
public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    // Assigns the field directly, so it must not be private; the route string matches the
    // @Autowired name on the field.
    substitute.mPayService = (IPayService) ARouter.getInstance().build("/app/pay").navigation();
  }
}
