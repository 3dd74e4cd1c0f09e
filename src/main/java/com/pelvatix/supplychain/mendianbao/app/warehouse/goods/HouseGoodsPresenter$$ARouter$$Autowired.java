/*
 * Fills the injectable fields of a HouseGoodsPresenter. inject first looks up the serialization
 * service through ARouter. It then resolves the "/basic/goods" route and assigns the result to the
 * presenter's mGoodsService field.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class HouseGoodsPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HouseGoodsPresenter substitute = (HouseGoodsPresenter)target;
        // If the route resolves to a type other than IGoodsService, this cast throws
        // ClassCastException.
        substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
    }
}
