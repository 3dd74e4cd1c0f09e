/*
 * Fills VoiceInspectionPresenter.mOrgService from the ARouter route "/basic/org". ARouter runs
 * inject when the presenter's constructor calls ARouter.getInstance().inject(this).
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class VoiceInspectionPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoiceInspectionPresenter substitute = (VoiceInspectionPresenter)target;
    // The provider found at that route is cast to IOrgService, so a route bound to another type
    // throws ClassCastException here.
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
