/*
 * Fills RisTemplateInvAddPresenter's routed dependency when ARouter.inject runs from the presenter
 * constructor. mOrgService becomes the service found at the /basic/org route, and the
 * SerializationService is looked up and kept in a field.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class RisTemplateInvAddPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RisTemplateInvAddPresenter substitute = (RisTemplateInvAddPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
