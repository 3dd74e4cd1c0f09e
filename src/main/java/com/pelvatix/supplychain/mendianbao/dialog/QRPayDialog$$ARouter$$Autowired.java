/*
 * Fills QRPayDialog's mPayService with the provider ARouter returns for the "/app/pay" path.
 * QRPayDialog's constructor triggers this through ARouter.inject, so the service is set before any
 * polling starts.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IPayService;

public class QRPayDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRPayDialog substitute = (QRPayDialog)target;
    substitute.mPayService = (IPayService)ARouter.getInstance().build("/app/pay").navigation();
  }
}
