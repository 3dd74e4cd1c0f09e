/*
 * Fills DAllFragmentPresenter's fields through ARouter. inject casts the target to the presenter
 * and sets mGoodsService to the provider found at path /basic/goods. ARouter.inject in the
 * presenter's constructor reaches this class.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.all;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class DAllFragmentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    DAllFragmentPresenter substitute = (DAllFragmentPresenter)target;
    substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
  }
}
