/*
 * Fills ConsumeTrendPresenter's business service by building the "/main/business" route through
 * ARouter; ARouter.inject in the presenter's constructor runs this injector.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.consume;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class ConsumeTrendPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target has to be a ConsumeTrendPresenter, or this cast throws.
    ConsumeTrendPresenter substitute = (ConsumeTrendPresenter)target;
    substitute.mBusinessService = (IBusinessService) ARouter.getInstance().build("/main/business").navigation();
  }
}
