/*
 * Fills ScanInvPresenter's service fields through ARouter. inject first looks up the
 * SerializationService, then resolves the org and goods providers by their route paths and assigns
 * them to the target, which must be a ScanInvPresenter or the cast fails.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class ScanInvPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanInvPresenter substitute = (ScanInvPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
