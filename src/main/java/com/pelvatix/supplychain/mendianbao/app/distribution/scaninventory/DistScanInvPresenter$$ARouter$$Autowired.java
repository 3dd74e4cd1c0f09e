/*
 * Injects the goods service into a DistScanInvPresenter: inject looks up the provider registered
 * at path /basic/goods through ARouter and assigns it to the presenter's mGoodsService field,
 * after also fetching ARouter's SerializationService into a field.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.scaninventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class DistScanInvPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DistScanInvPresenter substitute = (DistScanInvPresenter)target;
    substitute.mGoodsService = (IGoodsService)ARouter.getInstance().build("/basic/goods").navigation();
  }
}
