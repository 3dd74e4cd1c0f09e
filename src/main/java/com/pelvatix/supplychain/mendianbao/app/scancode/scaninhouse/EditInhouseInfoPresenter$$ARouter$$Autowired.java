/*
 * Injects the presenter's route-annotated org service: inject casts the target to
 * EditInhouseInfoPresenter and assigns what ARouter returns for the route "/basic/org", so passing
 * any other target type makes the cast throw.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class EditInhouseInfoPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditInhouseInfoPresenter substitute = (EditInhouseInfoPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
