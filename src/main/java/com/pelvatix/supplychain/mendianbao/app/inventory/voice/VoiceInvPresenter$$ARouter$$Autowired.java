/*
 * ARouter injection helper for VoiceInvPresenter: inject casts the target to VoiceInvPresenter and
 * fills its mOrgService field by navigating to the "/basic/org" route and casting the result to
 * IOrgService.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory.voice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class VoiceInvPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Passing any other object type throws ClassCastException here.
    VoiceInvPresenter substitute = (VoiceInvPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
