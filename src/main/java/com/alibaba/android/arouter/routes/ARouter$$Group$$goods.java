/*
 * Registers two search paths in the goods group, both leading to DOrderSearchActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.mendianbao.standardmain.order.search.DOrderSearchActivity;

import java.util.Map;

/**
 * Registers the "goods" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$goods implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The D and V entries differ only in their path, so both start the same activity with
        // identical route data, and removing one leaves the other path working.
        atlas.put("/goods/D/search", RouteMeta.build(RouteType.ACTIVITY, DOrderSearchActivity.class, "/goods/D/search", "goods", null, -1, Integer.MIN_VALUE));
        atlas.put("/goods/V/search", RouteMeta.build(RouteType.ACTIVITY, DOrderSearchActivity.class, "/goods/V/search", "goods", null, -1, Integer.MIN_VALUE));
    }
}
