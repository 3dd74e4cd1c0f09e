/*
 * Runs when PromoRuleManager's constructor calls ARouter's inject. After looking up the
 * serialization service, it resolves the /basic/goods route and stores the result in
 * mGoodsService, which queryGoodsWithPrice calls twice.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class PromoRuleManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PromoRuleManager substitute = (PromoRuleManager)target;
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
