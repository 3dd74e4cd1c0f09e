/*
 * Fills ARouter's path table for the app group with one payment service and the take-order map
 * screen, each keyed by the same path its RouteMeta carries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.mendianbao.app.mall.map.TakeOrderMapActivity;
import com.pelvatix.supplychain.mendianbao.source.PayService;

import java.util.Map;

/**
 * Registers the "app" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // PROVIDER means a lookup of this path returns a PayService object, while the ACTIVITY
        // entry below starts TakeOrderMapActivity instead.
        atlas.put("/app/pay", RouteMeta.build(RouteType.PROVIDER, PayService.class, "/app/pay", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/TakeOrderMapActivity", RouteMeta.build(RouteType.ACTIVITY, TakeOrderMapActivity.class, "/app/TakeOrderMapActivity", "app", null, -1, Integer.MIN_VALUE));
    }
}
