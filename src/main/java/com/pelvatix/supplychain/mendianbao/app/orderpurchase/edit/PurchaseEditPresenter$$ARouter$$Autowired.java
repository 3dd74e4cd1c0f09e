/*
 * Fills PurchaseEditPresenter's service fields through ARouter: inject casts the target to the
 * presenter, then looks up mGoodsService at route "/basic/goods" and mBillService at "/bill/bill".
 * It must run before the presenter uses either service, and any other target type fails the cast.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class PurchaseEditPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseEditPresenter substitute = (PurchaseEditPresenter)target;
    substitute.mGoodsService = (IGoodsService)ARouter.getInstance().build("/basic/goods").navigation();
    substitute.mBillService = (IBillService)ARouter.getInstance().build("/bill/bill").navigation();
  }
}
