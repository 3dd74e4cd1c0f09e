/*
 * Indexes MallService under the mall-service interface name with its /mall/mall path, so a caller
 * that knows only the interface from the base provider package reaches the mall module's
 * implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.mdb_mall.provider.MallService;

import java.util.Map;

/**
 * The services of the mdbmall module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$mdbmall implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.pelvatix.supplychain.base.provider.IMallService", RouteMeta.build(RouteType.PROVIDER, MallService.class, "/mall/mall", "mall", null, -1, Integer.MIN_VALUE));
    }
}
