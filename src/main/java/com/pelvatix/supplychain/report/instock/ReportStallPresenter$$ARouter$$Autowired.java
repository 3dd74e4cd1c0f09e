/*
 * Fills a ReportStallPresenter's mOrgService by looking up the "/basic/org" route through ARouter;
 * ARouter.inject in the presenter's constructor runs this.
 */
package com.pelvatix.supplychain.report.instock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class ReportStallPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportStallPresenter substitute = (ReportStallPresenter)target;
    // The route result is cast to IOrgService, so the route has to resolve to that service type.
    substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
  }
}
