/*
 * Fills the four service fields of a PurchaseAddPresenter by looking each one up through ARouter
 * by its route path. inject must run before the presenter uses these services. A target that is
 * not a PurchaseAddPresenter fails the cast with a ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBillService;
import com.pelvatix.supplychain.base.provider.IDictService;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class PurchaseAddPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseAddPresenter substitute = (PurchaseAddPresenter)target;
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
    substitute.mDictService = (IDictService) ARouter.getInstance().build("/basic/dict").navigation();
    substitute.mBillService = (IBillService) ARouter.getInstance().build("/bill/bill").navigation();
  }
}
