/*
 * Fills a scan stock-in presenter's goods-service field by resolving the "/basic/goods" route
 * through ARouter, which the presenter's constructor triggers by calling ARouter.inject on itself.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class ScanInhousePresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScanInhousePresenter substitute = (ScanInhousePresenter)target;
        // The routed object is cast to IGoodsService, so a route that resolves to another type
        // fails here with a ClassCastException.
        substitute.mGoodsService = (com.pelvatix.supplychain.base.provider.IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
    }
}
