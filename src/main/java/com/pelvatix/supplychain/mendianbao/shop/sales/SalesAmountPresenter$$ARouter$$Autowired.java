/*
 * Fills the @Autowired field of SalesAmountPresenter: inject casts the target to that presenter
 * and assigns mBusinessService from the provider ARouter resolves for /main/business.
 */
package com.pelvatix.supplychain.mendianbao.shop.sales;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class SalesAmountPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SalesAmountPresenter substitute = (SalesAmountPresenter)target;
    substitute.mBusinessService = (IBusinessService) ARouter.getInstance().build("/main/business").navigation();
  }
}
