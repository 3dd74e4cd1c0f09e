/*
 * Fills a HomeWidgetStockPresenter's mHomeService by asking ARouter for the provider at the
 * "/main/home" route. The presenter's constructor calls ARouter.getInstance().inject(this), so the
 * service is set before any load method runs.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.stock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IHomeService;

public class HomeWidgetStockPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a HomeWidgetStockPresenter; any other object fails this cast.
    HomeWidgetStockPresenter substitute = (HomeWidgetStockPresenter)target;
    substitute.mHomeService = (IHomeService) ARouter.getInstance().build("/main/home").navigation();
  }
}
