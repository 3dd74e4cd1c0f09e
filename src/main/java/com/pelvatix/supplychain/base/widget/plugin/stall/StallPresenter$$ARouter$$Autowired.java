/*
 * Runs when StallPresenter's constructor calls ARouter inject. It casts the target to
 * StallPresenter, so any other type throws ClassCastException, then assigns the provider
 * registered at /basic/org straight into the service field.
 */
package com.pelvatix.supplychain.base.widget.plugin.stall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class StallPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallPresenter substitute = (StallPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
