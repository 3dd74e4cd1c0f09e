/*
 * When ARouter injects a GoodsPresenter, this casts the target and sets its mGoodsService field
 * from the provider registered at path /basic/goods.
 */
package com.pelvatix.supplychain.mendianbao.app.data.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;

public class GoodsPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast means inject accepts only a GoodsPresenter, and any other target throws
        // ClassCastException.
        GoodsPresenter substitute = (GoodsPresenter)target;
        substitute.mGoodsService = (IGoodsService)ARouter.getInstance().build("/basic/goods").navigation();
    }
}
