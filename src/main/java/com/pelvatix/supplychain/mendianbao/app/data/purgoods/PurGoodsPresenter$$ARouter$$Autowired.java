/*
 * Fills PurGoodsPresenter's autowired goods-service field. inject casts the target and assigns the
 * provider that ARouter returns for the "/basic/goods" path, after first fetching the
 * serialization service.
 */
package com.pelvatix.supplychain.mendianbao.app.data.purgoods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class PurGoodsPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PurGoodsPresenter substitute = (PurGoodsPresenter)target;
        substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
    }
}
