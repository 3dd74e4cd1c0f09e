/*
 * Fills a HomePresenter's mUserService by resolving the "/auth/user" route through ARouter and
 * casting the result to IUserService. It also fetches the serialization service, and the target
 * must be a HomePresenter or the cast fails.
 */
package com.pelvatix.supplychain.mendianbao.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IUserService;

public class HomePresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePresenter substitute = (HomePresenter)target;
    substitute.mUserService = (IUserService) ARouter.getInstance().build("/auth/user").navigation();
  }
}
