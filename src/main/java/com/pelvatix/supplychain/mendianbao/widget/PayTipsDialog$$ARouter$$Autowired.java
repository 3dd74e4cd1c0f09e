/*
 * Injects the pay service into a PayTipsDialog. inject looks up the route "/app/pay" through
 * ARouter, casts the result to IPayService and stores it in the dialog's mPayService. The dialog's
 * constructor triggers this through ARouter.inject.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.provider.IPayService;

public class PayTipsDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PayTipsDialog substitute = (PayTipsDialog)target;
        substitute.mPayService = (IPayService) ARouter.getInstance().build("/app/pay").navigation();
    }
}
