/*
 * When inject is called with a presenter, fills that presenter's route-annotated field with the
 * service registered at the ARouter path "/basic/goods".
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class ScanCheckInPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanCheckInPresenter substitute = (ScanCheckInPresenter)target;
    // The target must be a ScanCheckInPresenter, or the cast throws ClassCastException.
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();

  }
}
