/*
 * Looks up two services through ARouter by path and stores them on a PurDcPresenter:
 * "/basic/goods" goes into mGoodsService and "/basic/org" into mOrgService. The presenter's
 * constructor starts this by calling ARouter.getInstance().inject(this), so both fields are filled
 * before create returns.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IGoodsService;
import com.pelvatix.supplychain.base.provider.IOrgService;

public class PurDcPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PurDcPresenter substitute = (PurDcPresenter)target;
        substitute.mGoodsService = (IGoodsService) ARouter.getInstance().build("/basic/goods").navigation();
        substitute.mOrgService = (IOrgService) ARouter.getInstance().build("/basic/org").navigation();
    }
}
