/*
 * Fills the @Autowired field of IncreaseTrendPresenter: inject casts the target to that presenter
 * and sets mBusinessService to the provider ARouter resolves for the path /main/business.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.increase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class IncreaseTrendPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IncreaseTrendPresenter, or this cast throws ClassCastException.
    IncreaseTrendPresenter substitute = (IncreaseTrendPresenter)target;
    substitute.mBusinessService = (IBusinessService) ARouter.getInstance().build("/main/business").navigation();
  }
}
