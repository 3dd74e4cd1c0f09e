/*
 * Fills the mUserService field of a RightUtils instance with the object ARouter returns for the
 * "/auth/user" path when RightUtils asks ARouter to inject itself.
 */
package com.pelvatix.supplychain.base.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IUserService;

public class RightUtils$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a RightUtils.
    RightUtils substitute = (RightUtils)target;
    substitute.mUserService = (IUserService) ARouter.getInstance().build("/auth/user").navigation();
  }
}
