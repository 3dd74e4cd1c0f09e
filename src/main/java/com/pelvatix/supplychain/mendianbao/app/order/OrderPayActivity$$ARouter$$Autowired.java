/*
 * Fills OrderPayActivity's pay service when ARouter inject is called on it. The target is cast to
 * OrderPayActivity, and mPayService is set to the provider found at route /app/pay, so injection
 * must run before that field is used.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IPayService;

/**
 * Injector for OrderPayActivity that ARouter finds by name when inject(this) runs.
 */
public class OrderPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPayActivity substitute = (OrderPayActivity)target;
    substitute.mPayService = (IPayService) ARouter.getInstance().build("/app/pay").navigation();
  }
}
