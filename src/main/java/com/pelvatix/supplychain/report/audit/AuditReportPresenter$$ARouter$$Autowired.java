/*
 * Fills the presenter's business-service field when ARouter injection runs: inject casts its
 * target to AuditReportPresenter and assigns whatever the "/main/business" route path resolves to.
 */
package com.pelvatix.supplychain.report.audit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IBusinessService;

public class AuditReportPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other object.
    AuditReportPresenter substitute = (AuditReportPresenter)target;
    substitute.mBusinessService = (IBusinessService) ARouter.getInstance().build("/main/business").navigation();
  }
}
