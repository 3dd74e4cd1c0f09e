/*
 * Fills the mall group's path table with MallService as a provider and the order and after-sales
 * screens as activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.mdb_mall.aftersales.AfterSalesActivity;
import com.pelvatix.mdb_mall.order.OrderActivity;
import com.pelvatix.mdb_mall.provider.MallService;

import java.util.Map;

/**
 * Registers the "mall" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$mall implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The route type decides what a lookup returns: this PROVIDER entry yields a MallService
        // object, while the two ACTIVITY entries start OrderActivity or AfterSalesActivity; keys
        // are matched exactly, so callers must write /mall/after_sales with its underscore.
        atlas.put("/mall/mall", RouteMeta.build(RouteType.PROVIDER, MallService.class, "/mall/mall", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/order", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/mall/order", "mall", null, -1, Integer.MIN_VALUE));
        atlas.put("/mall/after_sales", RouteMeta.build(RouteType.ACTIVITY, AfterSalesActivity.class, "/mall/after_sales", "mall", null, -1, Integer.MIN_VALUE));
    }
}
