/*
 * Sets the presenter's goods service when ARouter injects it: inject casts the target to
 * DTemplatePresenter and assigns the provider found at the "/basic/goods" route.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.template;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class DTemplatePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires a DTemplatePresenter as the target, which its constructor supplies by
    // calling ARouter.inject(this).
    DTemplatePresenter substitute = (DTemplatePresenter)target;
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
