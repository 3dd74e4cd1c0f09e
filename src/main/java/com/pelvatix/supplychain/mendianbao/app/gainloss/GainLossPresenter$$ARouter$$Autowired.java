/*
 * Fills GainLossPresenter's mBusinessService when ARouter.inject is called on it, looking the
 * service up by the "/main/business" path.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class GainLossPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GainLossPresenter substitute = (GainLossPresenter)target;
    // The field is package-private, which lets this class in the same package assign it directly.
    substitute.mBusinessService = (com.pelvatix.supplychain.base.provider.IBusinessService)ARouter.getInstance().build("/main/business").navigation();
  }
}
