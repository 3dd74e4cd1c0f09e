/*
 * Fills the two service fields of a ManagerPresenter through ARouter: inject casts its target to
 * ManagerPresenter and assigns mBusinessService from the "/main/business" route and mHomeService
 * from "/main/home". It must run before the presenter uses either field, and a target of any other
 * type throws ClassCastException.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.base.provider.IHomeService;

public class ManagerPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManagerPresenter substitute = (ManagerPresenter)target;
    substitute.mBusinessService = (IBusinessService) ARouter.getInstance().build("/main/business").navigation();
    substitute.mHomeService = (IHomeService) ARouter.getInstance().build("/main/home").navigation();
  }
}
