/*
 * Sets the presenter's two service fields from ARouter routes. ScanSepInvPresenter.register
 * triggers this through ARouter.inject, so the services can be used only after register has run.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;

/**
 * Fills the presenter's autowired services by looking up the "/basic/org" and "/basic/goods"
 * routes.
 */
public class ScanSepInvPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ScanSepInvPresenter, and its service fields must not be private,
    // because they are assigned directly here.
    ScanSepInvPresenter substitute = (ScanSepInvPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
