/*
 * Gives a PurTemplatePresenter its goods service: inject casts the target and assigns
 * mGoodsService from ARouter's "/basic/goods" route, so the presenter can only call that service
 * after inject has run on it.
 */
package com.pelvatix.supplychain.mendianbao.app.data.template;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class PurTemplatePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurTemplatePresenter substitute = (PurTemplatePresenter)target;
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
