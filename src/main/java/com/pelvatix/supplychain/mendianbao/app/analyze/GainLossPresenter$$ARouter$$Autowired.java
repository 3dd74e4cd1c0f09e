/*
 * Fills the business service field of GainLossPresenter by looking up the ARouter route named in
 * the field's @Autowired annotation. The presenter's constructor calls inject on itself to run
 * this.
 */
package com.pelvatix.supplychain.mendianbao.app.analyze;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class GainLossPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GainLossPresenter substitute = (GainLossPresenter)target;
    // The path must match the annotation's name. An object registered at that path that is not an
    // IBusinessService would make this cast throw.
    substitute.mBusinessService = (com.pelvatix.supplychain.base.provider.IBusinessService) ARouter.getInstance().build("/main/business").navigation();
  }
}
