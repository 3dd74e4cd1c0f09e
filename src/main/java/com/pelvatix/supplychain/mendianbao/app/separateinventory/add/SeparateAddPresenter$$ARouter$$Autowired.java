/*
 * ARouter injector for SeparateAddPresenter: inject looks up the provider registered at
 * "/basic/org" and stores it in mOrgService. The presenter triggers it through
 * ARouter.getInstance().inject in register.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class SeparateAddPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeparateAddPresenter substitute = (SeparateAddPresenter)target;
    // The cast throws ClassCastException if the route resolves to an object that is not an
    // IOrgService.
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
