/*
 * ARouter runs this class when inject is called on a DOrderSearchPresenter. It looks up the
 * IGoodsService provider by type and writes it into the presenter's package-visible mGoodsService
 * field.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class DOrderSearchPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DOrderSearchPresenter substitute = (DOrderSearchPresenter)target;
    substitute.mGoodsService = ARouter.getInstance().navigation(IGoodsService.class);
  }
}
