/*
 * Fills the presenter's route-wired fields through ARouter. inject looks up the serialization
 * service, casts the target to MyGoodsListPresenter, and sets its mGoodsService to the provider
 * found at the "/basic/goods" route.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class MyGoodsListPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;


  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyGoodsListPresenter substitute = (MyGoodsListPresenter)target;
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
