/*
 * Fills the presenter's business service field when ARouter injects it. Injection looks up the
 * provider routed at "/main/business" and casts it to IBusinessService. The serialization service
 * is fetched but not used for this field.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class BusinessDataDetailsPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessDataDetailsPresenter substitute = (BusinessDataDetailsPresenter)target;
    substitute.mBusinessService = (IBusinessService) ARouter.getInstance().build("/main/business").navigation();
  }
}
