/*
 * Registers BillService under /bill/bill in the bill group's path table; the mdbbill provider
 * index gives the same path for the bill-service interface, so lookup by path and lookup by
 * interface reach one class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.mdb_bill.provider.BillService;

import java.util.Map;

/**
 * Registers the "bill" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$bill implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/bill/bill", RouteMeta.build(RouteType.PROVIDER, BillService.class, "/bill/bill", "bill", null, -1, Integer.MIN_VALUE));
    }
}
