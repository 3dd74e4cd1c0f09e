/*
 * Fills a TurnOverPresenter's mHomeService by navigating the ARouter path "/main/home" and casting
 * the result to IHomeService. It runs when the presenter calls ARouter inject.
 */
package com.pelvatix.supplychain.mendianbao.shop.turnover;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IHomeService;

public class TurnOverPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so passing anything other than a TurnOverPresenter
    // throws ClassCastException.
    TurnOverPresenter substitute = (TurnOverPresenter)target;
    substitute.mHomeService = (com.pelvatix.supplychain.base.provider.IHomeService) ARouter.getInstance().build("/main/home").navigation();
  }
}
