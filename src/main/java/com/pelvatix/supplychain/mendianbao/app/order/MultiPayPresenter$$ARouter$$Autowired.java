/*
 * Fills the IPayService field of a MultiPayPresenter: inject casts the target, fetches ARouter's
 * SerializationService into a field, and assigns mPayService from ARouter navigation of the
 * "/app/pay" path, cast to IPayService.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IPayService;

public class MultiPayPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiPayPresenter substitute = (MultiPayPresenter)target;
    substitute.mPayService = (com.pelvatix.supplychain.base.provider.IPayService) ARouter.getInstance().build("/app/pay").navigation();;
  }
}
