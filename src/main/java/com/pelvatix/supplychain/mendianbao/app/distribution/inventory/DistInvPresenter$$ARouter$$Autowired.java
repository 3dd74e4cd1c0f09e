/*
 * Fills DistInvPresenter's @Autowired field: inject casts the target and sets mOrgService to the
 * IOrgService that ARouter navigation returns. The presenter's constructor starts this through
 * ARouter.getInstance().inject(this).
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inventory;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class DistInvPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DistInvPresenter substitute = (DistInvPresenter)target;
    substitute.mOrgService = ARouter.getInstance().navigation(IOrgService.class);
  }
}
