/*
 * Fills the @Autowired field of a CheckStorePresenter. inject first looks up ARouter's
 * SerializationService, then resolves the "/auth/user" route, casts the result to IUserService and
 * stores it in mUserService. ARouter runs it when the presenter's constructor calls inject(this).
 */
package com.pelvatix.supplychain.mendianbao.app.personal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IUserService;

public class CheckStorePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckStorePresenter substitute = (CheckStorePresenter)target;
    substitute.mUserService = (com.pelvatix.supplychain.base.provider.IUserService) ARouter.getInstance().build("/auth/user").navigation();
  }
}
