/*
 * ARouter injector for TemplatePresenter: inject first looks up the serialization service, then
 * fills the presenter's mGoodsService field by navigating the "/basic/goods" route.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplatePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TemplatePresenter substitute = (TemplatePresenter)target;
    // Writing the package-private field directly relies on this class sharing the presenter's
    // package; a route object that is not an IGoodsService makes this cast throw
    // ClassCastException.
    substitute.mGoodsService = (com.pelvatix.supplychain.base.provider.IGoodsService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/basic/goods").navigation();
  }
}
