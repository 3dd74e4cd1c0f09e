/*
 * Fills a VOrderPresenter's service fields through ARouter: inject resolves the org, goods and
 * bill providers by route path and writes them into the presenter's fields. It must run before the
 * presenter uses those fields.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VOrderPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // VOrderPresenter.
    VOrderPresenter substitute = (VOrderPresenter)target;
    substitute.mOrgService = (com.pelvatix.supplychain.base.provider.IOrgService) ARouter.getInstance().build("/basic/org").navigation();
    substitute.mGoodsService = (com.pelvatix.supplychain.base.provider.IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
    substitute.mBillService = (com.pelvatix.supplychain.base.provider.IBillService) ARouter.getInstance().build("/bill/bill").navigation();
  }
}
