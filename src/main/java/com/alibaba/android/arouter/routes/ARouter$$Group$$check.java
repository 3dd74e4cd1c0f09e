/*
 * Fills the check group's path table with three screens, DeliveryListActivity, AllVoucherActivity
 * and OutBoundActivity, each an ACTIVITY route, so a lookup by path starts that screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvatix.supplychain.mendianbao.app.delivery.DeliveryListActivity;
import com.pelvatix.supplychain.mendianbao.app.outbound.OutBoundActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;

import java.util.Map;

/**
 * Registers the "check" route group; every path here belongs to that group.
 */
public class ARouter$$Group$$check implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key ends in its activity's class name, but only as text: renaming an activity
        // updates the class literal and leaves the path string unchanged, so callers keep using
        // the old path unless both are changed together.
        atlas.put("/check/DeliveryListActivity", RouteMeta.build(RouteType.ACTIVITY, DeliveryListActivity.class, "/check/DeliveryListActivity", "check", null, -1, Integer.MIN_VALUE));
        atlas.put("/check/AllVoucherActivity", RouteMeta.build(RouteType.ACTIVITY, AllVoucherActivity.class, "/check/AllVoucherActivity", "check", null, -1, Integer.MIN_VALUE));
        atlas.put("/check/OutBoundActivity", RouteMeta.build(RouteType.ACTIVITY, OutBoundActivity.class, "/check/OutBoundActivity", "check", null, -1, Integer.MIN_VALUE));
    }
}
