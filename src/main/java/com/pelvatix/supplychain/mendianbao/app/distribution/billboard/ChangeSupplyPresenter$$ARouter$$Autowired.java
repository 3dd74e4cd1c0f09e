/*
 * Fills ChangeSupplyPresenter's mOrgService by looking up the IOrgService provider through ARouter
 * when inject runs, which the presenter's constructor triggers through ARouter.inject; it also
 * looks up the serialization service.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class ChangeSupplyPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChangeSupplyPresenter, or this cast throws.
    ChangeSupplyPresenter substitute = (ChangeSupplyPresenter)target;
    substitute.mOrgService = ARouter.getInstance().navigation(IOrgService.class);
  }
}
