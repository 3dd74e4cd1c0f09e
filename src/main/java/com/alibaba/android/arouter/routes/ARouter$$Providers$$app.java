/*
 * Fills ARouter's provider index, keyed by interface name, with the app module's home, business
 * and pay services, so a lookup by interface class returns an object of the implementing class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.supplychain.mendianbao.source.BusinessService;
import com.pelvatix.supplychain.mendianbao.source.HomeService;
import com.pelvatix.supplychain.mendianbao.source.PayService;

import java.util.Map;

/**
 * The services of the app module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // HomeService and BusinessService carry paths in the main group even though this module
        // indexes them, and IPayService reuses /app/pay from the app group. The keys are plain
        // strings, so renaming an interface still compiles but leaves its lookup unmatched.
        providers.put("com.pelvatix.supplychain.base.provider.IHomeService", RouteMeta.build(RouteType.PROVIDER, HomeService.class, "/main/home", "main", null, -1, Integer.MIN_VALUE));
        providers.put("com.pelvatix.supplychain.base.provider.IBusinessService", RouteMeta.build(RouteType.PROVIDER, BusinessService.class, "/main/business", "main", null, -1, Integer.MIN_VALUE));
        providers.put("com.pelvatix.supplychain.base.provider.IPayService", RouteMeta.build(RouteType.PROVIDER, PayService.class, "/app/pay", "app", null, -1, Integer.MIN_VALUE));
    }
}
