/*
 * Indexes the basic module's three services by interface name, for lookups by interface class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvatix.supplychain.basic.provider.DictService;
import com.pelvatix.supplychain.basic.provider.GoodsService;
import com.pelvatix.supplychain.basic.provider.OrgService;

import java.util.Map;

/**
 * The services of the basic module by interface name, for ARouter.getInstance().navigation(Interface.class).
 */
public class ARouter$$Providers$$basic implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The interfaces sit in the base provider package while the implementations sit in the
        // basic module, so a caller needs only the interface. Each entry repeats the path its
        // basic group table uses, so either lookup reaches the same class, and keys are plain
        // strings matched exactly.
        providers.put("com.pelvatix.supplychain.base.provider.IDictService", RouteMeta.build(RouteType.PROVIDER, DictService.class, "/basic/dict", "basic", null, -1, Integer.MIN_VALUE));
        providers.put("com.pelvatix.supplychain.base.provider.IGoodsService", RouteMeta.build(RouteType.PROVIDER, GoodsService.class, "/basic/goods", "basic", null, -1, Integer.MIN_VALUE));
        providers.put("com.pelvatix.supplychain.base.provider.IOrgService", RouteMeta.build(RouteType.PROVIDER, OrgService.class, "/basic/org", "basic", null, -1, Integer.MIN_VALUE));
    }
}
