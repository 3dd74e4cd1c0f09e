/*
 * Fills the mGoodsService field of a ScanTransferOutPresenter with the provider that ARouter
 * resolves for the path "/basic/goods". The presenter's constructor starts this by calling ARouter
 * inject.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scantransfer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class ScanTransferOutPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ScanTransferOutPresenter, or this cast throws.
    ScanTransferOutPresenter substitute = (ScanTransferOutPresenter)target;
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
