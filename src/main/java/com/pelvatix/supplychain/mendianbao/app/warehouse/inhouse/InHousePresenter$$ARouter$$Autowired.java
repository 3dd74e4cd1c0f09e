/*
 * Sets the InHousePresenter's mOrgService by looking up the "/basic/org" route through ARouter
 * whenever ARouter injects into that presenter.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class InHousePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    
    InHousePresenter substitute = (InHousePresenter)target;
    // The target must be an InHousePresenter, and the route result is cast to IOrgService.
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
