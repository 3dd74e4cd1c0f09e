/*
 * ARouter injector for StandardMain2Presenter. inject fetches the SerializationService and fills
 * the presenter's mUserService with the provider routed at "/auth/user". The cast means any other
 * target type fails with a ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IUserService;

public class StandardMain2Presenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StandardMain2Presenter substitute = (StandardMain2Presenter)target;
    substitute.mUserService = (IUserService) ARouter.getInstance().build("/auth/user").navigation();
  }
}
